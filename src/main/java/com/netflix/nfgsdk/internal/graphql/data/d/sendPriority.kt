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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard as JSONException
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries as NetworkError
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard as NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data as ParseError

class sendPriority {
    object ParseErrorAdapter : Adapter<ParseError> {
        private val names = listOf("ngpLeaderboard")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ParseError {
            var jsonException: JSONException? = null
            // Fields are read in the order of names, and the loop stops at the first name outside
            // the list. A missing field leaves the result null.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // Buffering with obj(true) is what lets the nested adapters call rewind() on
                    // this object; without it, the second pass over the fields would fail.
                    0 -> jsonException = JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ParseError(
                jsonException,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError,
        ) {
            writer.name("ngpLeaderboard")
            // The key is always written; a null value is written as JSON null rather than omitted.
            JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }
    }

    object NetworkErrorAdapter : Adapter<NetworkError> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NetworkError {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If there is no __typename, this throws IllegalStateException instead of building a
            // partial result.
            check(__typename != null) {
                "__typename was not found"
            }
            // Rewinding lets the fragment read the same object again from its first field,
            // including __typename.
            reader.rewind()
            return NetworkError(
                __typename,
                com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.readConnection(reader, customScalarAdapters),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its own fields into this object after __typename, so nothing is
            // nested under a new name.
            com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.writeConnection(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }

    object JSONExceptionAdapter : Adapter<JSONException> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): JSONException {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(__typename != null) {
                "__typename was not found"
            }
            reader.rewind()
            return JSONException(
                __typename,
                // The leaderboard fields are only read when the type matches NGPLeaderboard
                if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
                    NoConnectionErrorAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null leaderboard part writes only __typename, so round-tripping a non-matching
            // type keeps it null.
            value.onNGPLeaderboard?.let { NoConnectionErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
        private val names = listOf("name", "moreEntries")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NoConnectionError {
            var name: String? = null
            var moreEntries: NetworkError? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> moreEntries = NetworkErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NoConnectionError(
                name!!,
                moreEntries,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError,
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            NetworkErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }

}
