/*
 * Converts the JSON for the leaderboard "more entries forward" query to and from its Data model
 * and back again. DataAdapter reads the top-level ngpLeaderboard field and hands it to
 * NgpLeaderboardAdapter. That adapter reads __typename, rewinds, and lets OnNGPLeaderboardAdapter
 * read name and moreEntries only when the type is NGPLeaderboard. MoreEntriesAdapter likewise
 * reads __typename, rewinds, and has the fragment's ConnectionAdapter read the entries from the
 * same object. Each rewind depends on the caller wrapping the adapter with obj(true), which
 * buffers the object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.MoreEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery.Data

/**
 * Only groups the adapters as nested objects and holds no state of its own.
 */
class sendPriority {
    object DataAdapter : Adapter<Data> {
        /**
         * selectName returns a position in this list, so its order must match the branches of the
         * when below.
         */
        private val names = listOf("ngpLeaderboard")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            var ngpLeaderboard: NgpLeaderboard? = null
            // Any result other than 0 ends the loop, so ngpLeaderboard stays null when the field
            // is missing.
            loop@ while (true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the nested object so NgpLeaderboardAdapter can rewind it,
                    // and nullable() turns a JSON null into a Kotlin null.
                    0 -> ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Data(
                ngpLeaderboard,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            // The surrounding braces are written by whatever obj wrapper calls this adapter, not
            // here.
            writer.name("ngpLeaderboard")
            NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }
    }

    object MoreEntriesAdapter : Adapter<MoreEntries> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): MoreEntries {
            var __typename: String? = null
            // This first pass looks only for __typename and leaves the other fields for the reads
            // after the rewind.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without __typename throws IllegalStateException here.
            check(__typename != null) {
                "__typename was not found"
            }
            // rewind() goes back to the start of the buffered object, so ConnectionAdapter sees
            // every field again.
            reader.rewind()
            return MoreEntries(
                __typename,
                com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.readConnection(reader, customScalarAdapters),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MoreEntries,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The connection fields are written into the same object, right after __typename.
            com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.writeConnection(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }

    object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpLeaderboard {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename stops the read here, before the type check below that needs it.
            check(__typename != null) {
                "__typename was not found"
            }
            reader.rewind()
            return NgpLeaderboard(
                __typename,
                // The leaderboard fields are only read when the type matches NGPLeaderboard
                if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
                    // Reads from the rewound reader, so name and moreEntries are still available
                    // even though the first pass skipped over them.
                    OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    // For any other type, for example "OtherBoard", onNGPLeaderboard is null and
                    // only __typename is kept.
                    null
                },
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpLeaderboard,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // When onNGPLeaderboard is null, only __typename is written, which matches what
            // fromJson keeps for other types.
            value.onNGPLeaderboard?.let { OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
        /**
         * Index 0 is name and index 1 is moreEntries in the when below.
         */
        private val names = listOf("name", "moreEntries")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): OnNGPLeaderboard {
            var name: String? = null
            var moreEntries: MoreEntries? = null
            loop@ while (true) {
                when (reader.selectName(names)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> moreEntries = MoreEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // name!! throws NullPointerException when the object has no name, while a missing
            // moreEntries simply stays null.
            return OnNGPLeaderboard(
                name!!,
                moreEntries,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPLeaderboard,
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            // A null moreEntries is written as a JSON null under its name rather than being left
            // out.
            MoreEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }

}
