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
    object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError) {
            write(writer, customScalarAdapters, value)
        }

        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError {
            var leaderboard: com.netflix.nfgsdk.internal.graphql.data.JSONException.NetworkError? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.NoConnectionError.responseNames)) {
                    // obj(true) buffers the object so AuthFailureError.parse can call rewind() and
                    // make a second pass over the same fields. An unbuffered wrapper would not
                    // allow that second pass.
                    0 -> leaderboard = com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.AuthFailureError
                        .obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response with no ngpLeaderboard key produces a NoConnectionError that holds null.
            return com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError(leaderboard)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError) {
            writer.name("ngpLeaderboard")
            // ngpLeaderboard is written even when it is null, as JSON null.
            com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.AuthFailureError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ParseError)
        }

        private val responseNames: List<String> = listOf("ngpLeaderboard")
    }

    object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.NetworkError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.NetworkError {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.NetworkError) {
            write(writer, customScalarAdapters, value)
        }

        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.NetworkError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.AuthFailureError.responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Type-conditional parsing depends on __typename, so a missing __typename throws
            // IllegalStateException rather than falling back to a default.
            check(__typename != null) {
                "__typename was not found"
            }

            // Read the same object again for the type-conditional fields
            reader.rewind()
            // evaluate is true only when __typename is NGPLeaderboard. Any other type gives a null
            // fragment, and write then emits only __typename. After the rewind, NetworkError.parse
            // meets __typename again and skips it, because that name is not in its responseNames.
            val leaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
                NetworkError.parse(reader, customScalarAdapters)
            } else {
                null
            }

            return com.netflix.nfgsdk.internal.graphql.data.JSONException.NetworkError(
                __typename,
                leaderboard
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.NetworkError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError)
            // Skipping the null fragment keeps write symmetric with parse, so a non-leaderboard
            // type round-trips as just __typename.
            if (value.AuthFailureError != null) {
                NetworkError.write(writer, customScalarAdapters, value.AuthFailureError)
            }
        }

        private val responseNames: List<String> = listOf("__typename")
    }

    object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException) {
            write(writer, customScalarAdapters, value)
        }

        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException {
            var name: String? = null
            var currentPlayerEntry: com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError? = null
            while (true) {
                // This returns straight from the loop when selectName reports no more names. A
                // missing name makes name!! throw NullPointerException. A missing or null
                // currentPlayerEntry stays null.
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.ResourceLocationType.NetworkError.responseNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This is buffered for the same reason: ParseError.parse rewinds to read the
                    // entry fragment.
                    1 -> currentPlayerEntry = ParseError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> return com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException(
                        name!!,
                        currentPlayerEntry
                    )
                }
            }
        }

        /**
         * Both keys are always written. The nullable wrapper writes a null currentPlayerEntry as
         * JSON null rather than omitting it.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.JSONException) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError)
            writer.name("currentPlayerEntry")
            ParseError.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError)
        }

        private val responseNames: List<String> = listOf("name", "currentPlayerEntry")
    }

    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError) {
            write(writer, customScalarAdapters, value)
        }

        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError {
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
            // The same rule as in AuthFailureError applies here. The entry fragment is parsed only
            // for NGPLeaderboard_Entry; for any other type it is null and is left out on write.
            val eventSender = if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), __typename)) {
                com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.NoConnectionError.ParseError(reader, customScalarAdapters)
            } else {
                null
            }

            return com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError(
                __typename,
                eventSender
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.JSONException.ParseError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError)
            // The fragment writes its fields into the same object, after __typename.
            if (value.JSONException != null) {
                com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.NoConnectionError.ParseError(writer, customScalarAdapters, value.JSONException)
            }
        }

        private val responseNames: List<String> = listOf("__typename")
    }
}
