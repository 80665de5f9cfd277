/*
 * Converts the SubmitStatsBatchMutation response between JSON and its model classes.
 * StatValuesAdapter reads the ngpStat_submitStatValues array and hands each element to
 * SampleAdapter. SampleAdapter takes __typename first, then rewinds so ShouldSampleAdapter can
 * read the fragment fields from the same element. Writing follows the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object getCurrentTimeInMs {
  object StatValuesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data> {
    private val NAMES: List<String> = listOf(
      "ngpStat_submitStatValues"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data {
      var ngpStat_submitStatValues: List<com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue>? = null
      // ngpStat_submitStatValues is required: if it never appears, the !! below throws
      // NullPointerException.
      while (reader.selectName(NAMES) == 0) {
        // list() reads the JSON array one element at a time, and an empty array gives an empty
        // list. obj(true) buffers each element so SampleAdapter can rewind within it.
        ngpStat_submitStatValues = SampleAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data(
        ngpStat_submitStatValues!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.Data) {
      writer.name("ngpStat_submitStatValues")
      SampleAdapter.obj(
          true).list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValues)
    }
  }

  object SampleAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue> {
    private val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue {
      var __typename: String? = null
      while (reader.selectName(NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // An element without __typename throws IllegalStateException, and that fails the parse of
      // the whole batch.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is read from the start of the buffered object
      reader.rewind()
      // The rewind above depends on the obj(true) buffering that StatValuesAdapter applies to each
      // element.
      val statValue = com.netflix.nfgsdk.internal.graphql.data.fragment.ShouldSampleAdapters.ShouldSampleAdapter.read(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue(__typename,
          statValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation.NgpStat_submitStatValue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written straight after __typename, inside the same element object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.ShouldSampleAdapters.ShouldSampleAdapter.write(writer, customScalarAdapters,
          value.statOutcome)
    }
  }
}
