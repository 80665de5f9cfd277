/*
 * Reads and writes the Data of NoConnectionError, whose single field is the required string
 * createAutoLoginToken. NetworkError.read walks the object's names with selectName and keeps only
 * that field. write emits just that name and value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class JSONException {
    object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.Data> {
        private val fieldNames = listOf("createAutoLoginToken")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.Data {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.Data
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.Data {
            var createAutoLoginToken: String? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    // Any other names in the object are skipped by selectName. If
                    // createAutoLoginToken appears more than once, the last value read wins.
                    0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the object never contains createAutoLoginToken, the !! below throws
            // NullPointerException rather than building Data.
            return com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.Data(
                createAutoLoginToken!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.Data) {
            writer.name("createAutoLoginToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
        }
    }
}
