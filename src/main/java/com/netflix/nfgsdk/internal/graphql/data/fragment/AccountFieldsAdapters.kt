/*
 * Converts AccountFields to and from GraphQL JSON using Apollo adapters. AccountFieldsAdapter
 * reads the top-level fields by name and passes each element of profiles to ProfileAdapter, which
 * is wrapped so every element is read as a buffered object and the results are collected into a
 * list. ProfileAdapter reads __typename, then rewinds and gives the same JSON object to
 * ProfileFieldsAdapter, so the fragment's fields come from the object read a second time. Writing
 * mirrors this order, emitting each name before delegating its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class AccountFieldsAdapters {
  object AccountFieldsAdapter : Adapter<AccountFields> {
    /**
     * The order of this list matters: selectName returns a name's index here, and the when
     * branches below are keyed to those indexes.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "ownerGuid",
      "profiles"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AccountFields = readAccountFields(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AccountFields) {
      writeAccountFields(writer, adapters, value)
    }

    fun readAccountFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
      var ownerGuid: String? = null
      var profiles: List<AccountFields.Profile>? = null

      while (true) {
        // The loop ends when selectName returns an index outside this list, which the else branch
        // treats as done.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads each element as a buffered object, so ProfileAdapter's rewind can
          // work; list() keeps the elements in JSON order.
          1 -> profiles = ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required: if either was absent from the JSON, its !! throws a
      // NullPointerException.
      return AccountFields(
        ownerGuid = ownerGuid!!,
        profiles = profiles!!
      )
    }

    fun writeAccountFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)

      writer.name("profiles")
      // The same wrapped adapter as on the read side, so each profile is written as its own object
      // inside a JSON array.
      ProfileAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
    }
  }

  object ProfileAdapter : Adapter<AccountFields.Profile> {
    private val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AccountFields.Profile = readProfile(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AccountFields.Profile) {
      writeProfile(writer, adapters, value)
    }

    fun readProfile(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields.Profile {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A profile object without __typename fails here with an IllegalStateException, before any
      // fragment field is read.
      check(__typename != null) { "__typename was not found" }
      // Read the same object again for the fragment fields
      reader.rewind()
      // ProfileFieldsAdapter selects its own names from the rewound object, so fields already read
      // above may be read again.
      val profileFields = ProfileFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AccountFields.Profile(
        __typename = __typename,
        profileFields = profileFields
      )
    }

    fun writeProfile(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields.Profile) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields land in the same JSON object
      // as __typename, matching how they were read.
      ProfileFieldsAdapter.toJson(writer, customScalarAdapters, value.profileFields)
    }
  }
}
