/*
 * Converts the JSON of the leaderboard query response to and from Request.Data,
 * Request.NgpLeaderboard and Request.OnNGPLeaderboard. DataAdapter reads the top-level
 * ngpLeaderboard key and hands its object to NgpLeaderboardAdapter. That adapter scans for
 * __typename, rewinds, and only when the type is NGPLeaderboard lets OnNGPLeaderboardAdapter read
 * name and totalPlayerEntries from the same object. Writing follows the same path in reverse and
 * puts the fragment's fields into the leaderboard object next to __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Request

// Response adapters for the leaderboard query
class LeaderboardResponseAdapter {
    object DataAdapter : Adapter<Request.Data> {
        private val RESPONSE_NAMES = listOf("ngpLeaderboard")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Request.Data {
            // Stays null when the key is absent or its value is JSON null, and Request.Data is
            // then built with a null leaderboard.
            var data: Request.NgpLeaderboard? = null

            while (true) {
                // Index 0 is ngpLeaderboard and any other result ends the loop, so a repeated key
                // simply overwrites the earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which NgpLeaderboardAdapter relies on
                    // when it rewinds the reader after finding __typename; nullable() lets a JSON
                    // null pass through as Kotlin null.
                    0 -> data = com.netflix.nfgsdk.internal.graphql.data.d.LeaderboardResponseAdapter.NgpLeaderboardAdapter.obj(
                        true
                    ).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return Request.Data(
                data
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Request.Data
        ) {
            // The key is always written, so a null leaderboard is written as an explicit null
            // rather than left out.
            writer.name("ngpLeaderboard")
            com.netflix.nfgsdk.internal.graphql.data.d.LeaderboardResponseAdapter.NgpLeaderboardAdapter.obj(
                true
            ).nullable().toJson(
                writer,
                customScalarAdapters,
                value.ngpLeaderboard
            )
        }
    }

    object NgpLeaderboardAdapter : Adapter<Request.NgpLeaderboard> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Request.NgpLeaderboard {
            // This first pass picks out only __typename; other keys are not assigned here.
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename =
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // The fragment cannot be chosen without a type, so an object lacking __typename fails
            // with IllegalStateException.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }

            // Read the object again from its start for the type-conditioned fragment
            reader.rewind()
            var onNGPLeaderboard: Request.OnNGPLeaderboard? = null

            // Example: __typename "NGPLeaderboard" matches and the fragment fields are read; any
            // other typename leaves onNGPLeaderboard null while __typename is still kept.
            if (possibleTypes("NGPLeaderboard").evaluate(
                    customScalarAdapters.variables(),
                    __typename
                )) {
                onNGPLeaderboard =
                    com.netflix.nfgsdk.internal.graphql.data.d.LeaderboardResponseAdapter.OnNGPLeaderboardAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
            }

            return Request.NgpLeaderboard(
                __typename,
                onNGPLeaderboard
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Request.NgpLeaderboard
        ) {
            // Writes into the object opened by the obj() wrapper; this adapter never opens or
            // closes an object itself.
            writer.name("__typename")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.__typename
            )
            // The fragment's fields go straight into the same object, so the output stays flat; a
            // null fragment adds nothing after __typename.
            value.onNGPLeaderboard?.let { it -> com.netflix.nfgsdk.internal.graphql.data.d.LeaderboardResponseAdapter.OnNGPLeaderboardAdapter.toJson(
                writer,
                customScalarAdapters,
                it
            ) }
        }
    }

    object OnNGPLeaderboardAdapter : Adapter<Request.OnNGPLeaderboard> {
        /**
         * name maps to index 0 and totalPlayerEntries to index 1 in the selectName loop below.
         */
        private val RESPONSE_NAMES = listOf("name", "totalPlayerEntries")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Request.OnNGPLeaderboard {
            var name: String? = null
            // Stays null both when the key is missing and when its value is JSON null, since
            // NullableIntAdapter accepts null.
            var totalPlayerEntries: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name =
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    1 -> totalPlayerEntries =
                        NullableIntAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // A missing name throws NullPointerException from !!, while a missing
            // totalPlayerEntries is passed on as null.
            return Request.OnNGPLeaderboard(
                name!!,
                totalPlayerEntries
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Request.OnNGPLeaderboard
        ) {
            writer.name("name")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.name
            )
            // The key is written even when the count is null, giving an explicit JSON null.
            writer.name("totalPlayerEntries")
            NullableIntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.totalPlayerEntries
            )
        }
    }
}
