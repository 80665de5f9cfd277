/*
 * Converts a leaderboard query response, whose model types live under JSONException, between JSON
 * and Kotlin objects. Parsing runs NoConnectionError (Data) → AuthFailureError (ngpLeaderboard) →
 * NetworkError (fields only for NGPLeaderboard) → ParseError (currentPlayerEntry) → the
 * LeaderboardEntry fragment adapter. AuthFailureError and ParseError first read __typename,
 * require it, rewind, and then read their type-conditional fields only when the typename matches.
 * Their callers therefore wrap them in obj(true), which buffers the object so it can be rewound.
 * Writing follows the same path and emits conditional fields only when the model holds them.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

class ResourceLocationType {
    /**
     * Adapter for the top-level Data, whose only field is the nullable ngpLeaderboard.
     */
    object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.JSONException.Data {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: com.netflix.nfgsdk.internal.graphql.data.JSONException.Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * If ngpLeaderboard is absent or JSON null, the result is Data(null). Any other selectName
         * result ends the loop.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.JSONException.Data {
            var leaderboard: com.netflix.nfgsdk.internal.graphql.data.JSONException.NgpLeaderboard? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.NoConnectionError.responseNames)) {
                    // Buffering with obj(true) is needed because AuthFailureError.parse rewinds
                    // the reader to read the object again.
                    0 -> leaderboard = com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.AuthFailureError
                        .obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.JSONException.Data(leaderboard)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: com.netflix.nfgsdk.internal.graphql.data.JSONException.Data) {
            // The key is always written, and a null leaderboard comes out as JSON null.
            writer.name("ngpLeaderboard")
            com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.AuthFailureError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }

        private val responseNames: List<String> = listOf("ngpLeaderboard")
    }

    /**
     * Adapter for ngpLeaderboard. It pairs the typename with an onNGPLeaderboard part that is
     * present only for the NGPLeaderboard type.
     */
    object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.NgpLeaderboard> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.NgpLeaderboard {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.NgpLeaderboard) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * First pass collects __typename alone. After the check and a rewind, the object is read
         * again for the conditional fields.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.NgpLeaderboard {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.AuthFailureError.responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A leaderboard object without __typename throws IllegalStateException here.
            check(__typename != null) {
                "__typename was not found"
            }

            // Read the same object again for the type-conditional fields
            reader.rewind()
            // possibleTypes gives true only when __typename is NGPLeaderboard. For example,
            // {"__typename":"NGPLeaderboard","name":"weekly","currentPlayerEntry":null} yields
            // NgpLeaderboard("NGPLeaderboard", OnNGPLeaderboard("weekly", null)). Any other
            // typename yields NgpLeaderboard(typename, null) and leaves the other fields unread.
            val leaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
                // NetworkError.parse is called directly, not through obj(), so it reads the fields
                // of this already-open, rewound object rather than expecting a nested one.
                NetworkError.parse(reader, customScalarAdapters)
            } else {
                null
            }

            return com.netflix.nfgsdk.internal.graphql.data.JSONException.NgpLeaderboard(
                __typename,
                leaderboard
            )
        }

        /**
         * The conditional fields go straight into the same object after __typename, so a null
         * onNGPLeaderboard produces only the __typename key.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.NgpLeaderboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPLeaderboard != null) {
                NetworkError.write(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }

        private val responseNames: List<String> = listOf("__typename")
    }

    /**
     * Adapter for the fields that exist only on the NGPLeaderboard type: a required name and a
     * nullable currentPlayerEntry.
     */
    object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.OnNGPLeaderboard> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.OnNGPLeaderboard {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.OnNGPLeaderboard) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Unlike the other parse methods, this one returns from inside the loop: the first
         * selectName result other than 0 or 1 builds the model.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.OnNGPLeaderboard {
            var name: String? = null
            var currentPlayerEntry: com.netflix.nfgsdk.internal.graphql.data.JSONException.CurrentPlayerEntry? = null
            // The loop accepts name and currentPlayerEntry in either order. If the object ends
            // without a name, name!! throws NullPointerException.
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.NetworkError.responseNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the entry object because ParseError.parse rewinds it. A
                    // JSON null entry becomes null through nullable().
                    1 -> currentPlayerEntry = ParseError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> return com.netflix.nfgsdk.internal.graphql.data.JSONException.OnNGPLeaderboard(
                        name!!,
                        currentPlayerEntry
                    )
                }
            }
        }

        /**
         * Always writes both keys, with currentPlayerEntry as JSON null when absent.
         * AuthFailureError.write calls this inside the already-open leaderboard object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.OnNGPLeaderboard) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("currentPlayerEntry")
            ParseError.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
        }

        /**
         * The list order sets the indices 0 and 1 that parse matches in its when branches.
         */
        private val responseNames: List<String> = listOf("name", "currentPlayerEntry")
    }

    /**
     * Adapter for currentPlayerEntry: a typename plus an optional LeaderboardEntry fragment, both
     * read from one object.
     */
    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.CurrentPlayerEntry> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.CurrentPlayerEntry {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.CurrentPlayerEntry) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Same two-pass pattern as AuthFailureError.parse: read __typename, require it, rewind,
         * then read the fragment only for the matching type.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.CurrentPlayerEntry {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.ParseError.responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(__typename != null) {
                "__typename was not found"
            }

            // Read the same object again for the type-conditional fields
            reader.rewind()
            // Only the typename NGPLeaderboard_Entry reads the LeaderboardEntry fragment. Any
            // other typename gives CurrentPlayerEntry(typename, null).
            val eventSender = if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), __typename)) {
                com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return com.netflix.nfgsdk.internal.graphql.data.JSONException.CurrentPlayerEntry(
                __typename,
                eventSender
            )
        }

        /**
         * Fragment fields are written into the same open object after __typename, and only when
         * leaderboardEntry is non-null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.CurrentPlayerEntry) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.leaderboardEntry != null) {
                com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
            }
        }

        private val responseNames: List<String> = listOf("__typename")
    }
}
