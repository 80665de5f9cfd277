package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class ParseError {
    /**
     * Adapter for the ngpAchievements result. Unlike allocateSyntheticTests, this list is not
     * wrapped in nullable().
     */
    object NgpAchievements : Adapter<com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.JSONException> {
        private val fieldNames = listOf("ngpAchievements")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.JSONException {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.JSONException
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.JSONException {
            var ngpAchievements: List<com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.AuthFailureError_2>? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    // obj(true) buffers each element so JSONException.read can rewind it. Without
                    // nullable(), a JSON null in place of the list is rejected.
                    0 -> ngpAchievements = JSONException.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // ngpAchievements!! throws NullPointerException when the field never appeared, so the
            // result always holds a list, possibly empty.
            return com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.JSONException(
                ngpAchievements!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.JSONException) {
            writer.name("ngpAchievements")
            JSONException.obj(true).list().toJson(writer, customScalarAdapters, value.ParseError())
        }
    }

    /**
     * Adapter for one achievement. It reads __typename, then rewinds and reads the fragment fields
     * from the same object.
     */
    object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.AuthFailureError_2> {
        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.AuthFailureError_2 {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.AuthFailureError_2
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.AuthFailureError_2 {
            var typename: String? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException before the rewind, so no fragment
            // data is read.
            if (typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }
            // Read the same object again for the fragment fields
            reader.rewind()
            // This second pass depends on the element having been buffered by obj(true) at the
            // call site.
            val fragmentData = com.netflix.nfgsdk.internal.graphql.data.fragment.values.NoConnectionError.JSONException.JSONException(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.AuthFailureError_2(
                typename,
                fragmentData
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AuthFailureError.AuthFailureError_2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
            // Fragment fields are written into the same object right after __typename, matching
            // the two-pass read.
            com.netflix.nfgsdk.internal.graphql.data.fragment.values.NoConnectionError.JSONException.JSONException(writer, customScalarAdapters, value.ParseError())
        }
    }
}
