/*
 * Parses the NgpProgressReadSlotQuery response into Data, NgpProgress_slot, OnNGPProgress_Slot,
 * CurrentSnapshot and OnNGPProgress_ValidationError, and writes them back to JSON. DataAdapter
 * reads the nullable "ngpProgress_slot" object. NgpProgress_slotAdapter then reads its __typename,
 * rewinds, and fills whichever of the OnNGPProgress_Slot and OnNGPProgress_ValidationError parts
 * have a type condition that the typename meets, reading each from the same buffered object.
 * OnNGPProgress_SlotAdapter reads "slotClientId" and "currentSnapshot". CurrentSnapshotAdapter
 * reads __typename and rewinds so that the removeContext StartAdapter can parse the same object
 * into snapshot. On writing, the type-condition and fragment adapters put their fields into the
 * already open object right after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError

/**
 * Adapters for this operation's nested objects. NgpProgress_slot and CurrentSnapshot read
 * __typename first and then rewind, so they need a buffered (obj(true)) reader.
 */
class dumpEvent {
    object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES = listOf("ngpProgress_slot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            // Stays null both when the field is absent and when it is JSON null; Data accepts
            // either.
            var ngpProgressSlot: NgpProgress_slot? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object so NgpProgress_slotAdapter can rewind
                    // over it. nullable() lets "ngpProgress_slot" be null.
                    0 -> ngpProgressSlot = NgpProgress_slotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Data(
                ngpProgress_slot = ngpProgressSlot,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            writer.name("ngpProgress_slot")
            // Writes JSON null for a null ngpProgress_slot; otherwise it writes the object with
            // __typename as its first field.
            NgpProgress_slotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_slot)
        }
    }

    /**
     * Reads the fields of the NGPProgress_Slot type condition. NgpProgress_slotAdapter calls read
     * directly on the rewound reader, which already sits inside the object, so read handles field
     * names only.
     */
    object OnNGPProgress_SlotAdapter : Adapter<OnNGPProgress_Slot> {
        private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): OnNGPProgress_Slot {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPProgress_Slot,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): OnNGPProgress_Slot {
            var slotClientId: String? = null
            var currentSnapshot: CurrentSnapshot? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered for the same reason: CurrentSnapshotAdapter rewinds before handing the
                    // object to the fragment reader.
                    1 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required: if either never appeared, its !! throws
            // NullPointerException. The rewound object also holds __typename, and the loop ends
            // only once selectName returns an index outside this list.
            return OnNGPProgress_Slot(
                slotClientId = slotClientId!!,
                currentSnapshot = currentSnapshot!!,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPProgress_Slot,
        ) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)

            writer.name("currentSnapshot")
            // obj(true) gives the written currentSnapshot its own braces, while
            // CurrentSnapshotAdapter.write and StartAdapter.toJson fill in its fields.
            CurrentSnapshotAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    object NgpProgress_slotAdapter : Adapter<NgpProgress_slot> {
        /**
         * Only __typename is looked up in this first pass; the per-type adapters read the
         * remaining fields after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpProgress_slot {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgress_slot,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NgpProgress_slot {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response object without __typename fails here with IllegalStateException, because
            // the type conditions below cannot be evaluated without it.
            check(typename != null) {
                "__typename was not found"
            }

            // Each matching type condition reads the same object again from the start
            reader.rewind()
            var onNGPProgress_Slot: OnNGPProgress_Slot? = null
            // onNGPProgress_Slot is filled only when typename matches "NGPProgress_Slot"; otherwise
            // it stays null.
            if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), typename)) {
                // Example: typename "NGPProgress_Slot" gives a result with onNGPProgress_Slot set
                // and onNGPProgress_ValidationError null, unless the second condition also
                // matches. Typename "NGPProgress_ValidationError" gives the reverse, and any other
                // typename leaves both null.
                onNGPProgress_Slot = OnNGPProgress_SlotAdapter.read(reader, customScalarAdapters)
            }
            // The previous read consumed the object, so without this second rewind
            // OnNGPProgress_ValidationErrorAdapter would start past the fields it needs.
            reader.rewind()
            var onNGPProgress_ValidationError: OnNGPProgress_ValidationError? = null
            // The two conditions are checked independently, so one, both or neither of
            // onNGPProgress_Slot and onNGPProgress_ValidationError may end up set.
            if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), typename)) {
                onNGPProgress_ValidationError = OnNGPProgress_ValidationErrorAdapter.read(reader, customScalarAdapters)
            }

            // typename was checked non-null above, so this !! cannot throw.
            return NgpProgress_slot(
                __typename = typename!!,
                onNGPProgress_Slot = onNGPProgress_Slot,
                onNGPProgress_ValidationError = onNGPProgress_ValidationError,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgress_slot,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The type-condition fields go straight into the object the caller opened, after
            // __typename. A value with both parts set therefore writes both field groups into one
            // object.
            if (value.onNGPProgress_Slot != null) {
                OnNGPProgress_SlotAdapter.write(writer, customScalarAdapters, value.onNGPProgress_Slot)
            }

            if (value.onNGPProgress_ValidationError != null) {
                OnNGPProgress_ValidationErrorAdapter.write(writer, customScalarAdapters, value.onNGPProgress_ValidationError)
            }
        }
    }

    object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CurrentSnapshot {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshot,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): CurrentSnapshot {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(typename != null) {
                "__typename was not found"
            }

            // Without this rewind, StartAdapter would begin after the fields the __typename loop
            // already consumed.
            reader.rewind()
            // The object StartAdapter parses becomes snapshot; apart from __typename,
            // CurrentSnapshot keeps nothing else from this JSON object.
            val start = com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.StartAdapter.fromJson(reader, customScalarAdapters)

            return CurrentSnapshot(
                __typename = typename!!,
                snapshot = start,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshot,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // StartAdapter writes into the same open object after __typename, mirroring how read
            // hands it that same object.
            com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.StartAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }
    }

    object OnNGPProgress_ValidationErrorAdapter : Adapter<OnNGPProgress_ValidationError> {
        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): OnNGPProgress_ValidationError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPProgress_ValidationError,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): OnNGPProgress_ValidationError {
            // description is optional: an absent field and a JSON null both give null, and write
            // then emits JSON null for it.
            var description: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return OnNGPProgress_ValidationError(
                description = description,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPProgress_ValidationError,
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
