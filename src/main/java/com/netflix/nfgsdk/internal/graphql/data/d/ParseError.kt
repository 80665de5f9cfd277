/*
 * Converts the Data of AuthFailureError, a required list ngpAchievements, between JSON and its
 * data classes. NgpAchievements reads the array and, through obj(true), buffers each element for
 * JSONException. JSONException takes __typename, rewinds, and lets
 * fragment.AuthFailureErrorAdapter read the achievement fields from that same object. Writing runs
 * the chain in the same order, with each element's fragment fields written into its own object
 * after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Inside this class, JSONException resolves to the nested ParseError.JSONException below, not to
 * the top-level class of the same name.
 */
class ParseError {
    object NgpAchievements : Adapter<com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.Data> {
        private val fieldNames = listOf("ngpAchievements")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.Data {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.Data
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.Data {
            var ngpAchievements: List<com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NgpAchievement>? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    // obj(true) buffers every element so that JSONException.read can rewind. The
                    // array itself is not wrapped in nullable().
                    0 -> ngpAchievements = JSONException.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // ngpAchievements is required. If the object lacks it, the !! throws
            // NullPointerException, while an empty array gives an empty list.
            return com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.Data(
                ngpAchievements!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.Data) {
            writer.name("ngpAchievements")
            JSONException.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievements)
        }
    }

    /**
     * Adapter for one achievement element. It keeps __typename and reads the achievement fragment
     * from a second pass over the same object.
     */
    object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NgpAchievement> {
        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NgpAchievement {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NgpAchievement
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NgpAchievement {
            var typename: String? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename fails with IllegalStateException, so the fragment adapter never
            // sees an element without one.
            if (typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }
            // Read the same object again for the fragment fields
            reader.rewind()
            // After the rewind, AuthFailureErrorAdapter.read starts again from the element's first
            // field. Its result becomes the achievement value beside typename.
            val fragmentData = com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureErrorAdapter.read(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NgpAchievement(
                typename,
                fragmentData
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.NgpAchievement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The achievement is written with no name of its own, directly after __typename, so
            // its output joins the same element object.
            com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureErrorAdapter.write(writer, customScalarAdapters, value.achievement)
        }
    }
}
