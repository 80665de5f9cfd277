/*
 * Converts the JSON of LeaderboardMoreEntriesBackwardQuery to and from its data classes, with one
 * Adapter object for each nesting level. Reading starts at ParseError, which hands the
 * ngpLeaderboard object to NetworkError. NetworkError takes __typename, rewinds, and only for
 * NGPLeaderboard lets NoConnectionError read name and moreEntries. JSONException reads each
 * moreEntries object as __typename plus the fields read by sendPriority.ConnectionAdapter. Writing
 * runs the same chain in the same order. The objects hold no mutable state, and the rewinds work
 * only because each nested object is passed through obj(true) first.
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

/**
 * Only a namespace for the four stateless adapters. Inside it, a short name such as NetworkError
 * resolves to the nested EventSender.NetworkError, not to the top-level class of that name.
 */
class EventSender {
    /**
     * Adapter for the query's Data. read never calls beginObject or endObject, so the caller must
     * already be inside the top-level object, and fromJson and toJson only forward to read and
     * write.
     */
    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data> {
        /**
         * selectName returns an index into this list, so branch 0 below means ngpLeaderboard.
         * Reordering the list means renumbering the when branches.
         */
        private val fieldNames = listOf("ngpLeaderboard")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data {
            var ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard? = null
            // selectName skips names that are not in fieldNames and returns -1 once the object has
            // no more names, which breaks the loop. An absent ngpLeaderboard therefore stays null
            // rather than failing.
            while (true) {
                when(reader.selectName(fieldNames)) {
                    // obj(true) buffers the nested object so that NetworkError.read can rewind
                    // over it. nullable() turns a JSON null into a null field without calling
                    // NetworkError.
                    0 -> ngpLeaderboard = NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data(
                ngpLeaderboard
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.Data) {
            writer.name("ngpLeaderboard")
            // A null ngpLeaderboard is still written, as a JSON null under its name.
            NetworkError.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
        }
    }

    /**
     * Adapter for a MoreEntries object, which keeps __typename and also reads the whole object a
     * second time through the connection fragment adapter.
     */
    object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries> {
        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries {
            var typename: String? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename is required here. Without it the read stops with IllegalStateException
            // before any fragment field is touched.
            if (typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }
            // Read the same object again for the fragment fields
            reader.rewind()
            // After the rewind, readConnection starts again from the first field of the same
            // object. Here it reads the fragment data this adapter returns beside typename.
            val fragmentData = com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.readConnection(reader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries(
                typename,
                fragmentData
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment value is passed straight after __typename with no name of its own, so
            // writeConnection writes into the same JSON object.
            com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.ConnectionAdapter.writeConnection(writer, customScalarAdapters, value.leaderboardEntries)
        }
    }

    /**
     * Adapter for the ngpLeaderboard object. The fields specific to NGPLeaderboard are read only
     * when __typename matches that type.
     */
    object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard> {
        private val fieldNames = listOf("__typename")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
            var typename: String? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }
            // Rewinding lets NoConnectionError start from the first field. That adapter has no
            // __typename in its fieldNames, so selectName skips it.
            reader.rewind()
            var leaderboard: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard? = null
            // Leaderboard fields are only present for the NGPLeaderboard type
            if(possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
                // Example: with __typename "NGPLeaderboard" the check passes and name and
                // moreEntries are read. With any other value, such as "Foo", onNGPLeaderboard
                // stays null and those fields are never read.
                leaderboard = NoConnectionError.read(reader, customScalarAdapters)
            }

            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard(
                typename,
                leaderboard
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null onNGPLeaderboard writes __typename alone, which mirrors the type check in
            // read.
            if(value.onNGPLeaderboard != null) {
                NoConnectionError.write(writer, customScalarAdapters, value.onNGPLeaderboard)
            }
        }
    }

    /**
     * Reads the fields that exist only on NGPLeaderboard. NetworkError calls read on it directly
     * after rewinding, not through fromJson.
     */
    object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard> {
        private val fieldNames = listOf("name", "moreEntries")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
            var name: String? = null
            var moreEntries: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.MoreEntries? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // moreEntries goes through obj(true) because JSONException rewinds inside it.
                    // A JSON null yields a null moreEntries.
                    1 -> moreEntries = JSONException.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // name is required. If the object has no name field, name!! throws
            // NullPointerException, while a missing moreEntries just stays null.
            return com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard(
                name!!,
                moreEntries
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("moreEntries")
            // A null moreEntries is written as a JSON null, not left out.
            JSONException.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
        }
    }
}
