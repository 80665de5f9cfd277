/*
 * Converts the GetAggregatedStatValueQuery response between JSON and its Kotlin model, in both
 * directions. ParseError handles the top-level Data object and passes its single
 * ngpStat_aggregatedStatValue field to NoConnectionError. NoConnectionError reads __typename, then
 * hands the same JSON object to the AggregatedStatOutcome fragment adapter. Because
 * NoConnectionError rewinds the reader, ParseError wraps it with obj(true), which buffers the
 * nested object so it can be read a second time.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class Request {
    /**
     * Adapter for the aggregated stat value: the typename plus the AggregatedStatOutcome fragment,
     * both taken from one JSON object.
     */
    object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads the object in two passes. The first keeps only __typename and requires it. The
         * second, after rewinding, lets the fragment adapter read the whole object from its start.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue {
            var __typename: String? = null
            while (true) {
                // With a one-entry name list, only index 0 stores a value, and any other result
                // from selectName ends the first pass.
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.Request.NoConnectionError.responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException with this message, before any
            // fragment field is read.
            check(__typename != null) {
                "__typename was not found"
            }

            // Read the same object again through the fragment adapter
            reader.rewind()
            // After the rewind the fragment adapter starts at the top of the object, so it sees
            // every field even if __typename came later in the JSON.
            val serverError = com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome_ResponseAdapter.AggregatedStatOutcomeAdapter.fromJson(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(
                __typename,
                serverError
            )
        }

        /**
         * Writes __typename and then the fragment's fields into an object that is already open.
         * Opening and closing that object is left to the caller's obj() wrapper.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome_ResponseAdapter.AggregatedStatOutcomeAdapter.toJson(
                writer, customScalarAdapters, value.aggregatedStatOutcome)
        }

        private val responseNames: List<String> = listOf("__typename")
    }

    /**
     * Adapter for the query's top-level Data, which holds one nullable field.
     */
    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * An absent or JSON-null ngpStat_aggregatedStatValue leaves the variable null, so Data is
         * built with null instead of failing.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data {
            var aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.Request.ParseError.responseNames)) {
                    // obj(true) buffers the nested object so NoConnectionError.parse can rewind
                    // it. nullable() turns a JSON null into null without calling the inner
                    // adapter.
                    0 -> aggregatedStatValue = com.netflix.nfgsdk.internal.graphql.data.d.Request.NoConnectionError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data(aggregatedStatValue)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data) {
            // The key is always written; a null value comes out as an explicit JSON null through
            // the nullable wrapper.
            writer.name("ngpStat_aggregatedStatValue")
            com.netflix.nfgsdk.internal.graphql.data.d.Request.NoConnectionError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
        }

        private val responseNames: List<String> = listOf("ngpStat_aggregatedStatValue")
    }
}
