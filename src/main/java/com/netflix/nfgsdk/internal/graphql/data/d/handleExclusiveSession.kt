/*
 * Converts the JSON response of the save-slot mutation to and from its Kotlin data classes.
 * DataAdapter is the entry point and hands the ngpProgress_saveSlot object to
 * NgpProgress_saveSlotAdapter. That adapter reads __typename first, rewinds, and lets at most one
 * fragment adapter whose type matches fill its part, so one object yields a success, a slot
 * conflict or a validation error. Nested adapters that call rewind must be reached through
 * obj(true), which buffers the object so it can be read from its start more than once. Writing
 * mirrors reading: each adapter writes its fields into the object opened by the obj wrapper around
 * it.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshot1
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.NgpProgress_saveSlot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Slot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext

/**
 * JSON adapters for the save slot response data
 */
class handleExclusiveSession {

    /**
     * Reads a conflict's current snapshot in two passes over the same buffered object: first only
     * __typename, then, after rewinding, the snapshot fragment through removeContext.StartAdapter.
     */
    object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CurrentSnapshot {
            var __typename: String? = null
            while (true) {
              // The loop keeps only __typename and ends once selectName returns an index outside
              // RESPONSE_NAMES.
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // A response without __typename fails here with an IllegalStateException carrying this
            // message, rather than producing a snapshot with a null type name.
            checkNotNull(__typename) {
              "__typename was not found"
            }

            // The first pass consumed the object up to its end, so the reader goes back to the
            // start. This only works on the buffered reader that obj(true) supplies in
            // OnNGPProgress_SlotConflictErrorAdapter.
            reader.rewind()
            val fragment = removeContext.StartAdapter.fromJson(reader,
                customScalarAdapters)


            return CurrentSnapshot(
              __typename,
              fragment
            )
          }

        /**
         * Writes __typename and then the snapshot's fragment fields into the same object, with no
         * extra name between them, so the output has the flat shape that fromJson reads back.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshot
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          removeContext.StartAdapter.toJson(writer, customScalarAdapters,
              value.snapshot)
        }

    }


    /**
     * Uses the same two-pass reading as CurrentSnapshotAdapter, for the non-null snapshot inside a
     * successful save's Slot. SlotAdapter supplies the buffered reader that the rewind needs.
     */
    object CurrentSnapshot1Adapter : Adapter<CurrentSnapshot1> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CurrentSnapshot1 {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            checkNotNull(__typename) {
              "__typename was not found"
            }

            reader.rewind()
            val fragment = removeContext.StartAdapter.fromJson(reader,
                customScalarAdapters)


            return CurrentSnapshot1(
              __typename,
              fragment
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CurrentSnapshot1
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          removeContext.StartAdapter.toJson(writer, customScalarAdapters,
              value.snapshot)
        }

    }

    /**
     * Top-level adapter for the mutation's data object. Only the ngpProgress_saveSlot key is kept.
     */
    object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Data {
            var ngpProgress_saveSlot: NgpProgress_saveSlot? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Buffered obj(true) is needed because NgpProgress_saveSlotAdapter rewinds the reader while
                // reading this object. A JSON null or an absent field leaves the value null.
                0 -> ngpProgress_saveSlot =
                    NgpProgress_saveSlotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
              }
            }

            return Data(
              ngpProgress_saveSlot
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
          // The name is written even when the value is null, so the output holds
          // "ngpProgress_saveSlot": null instead of leaving the key out.
          writer.name("ngpProgress_saveSlot")
          NgpProgress_saveSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
        }
    }

    /**
     * Resolves the save result, which can be one of three types. After __typename is read, each of
     * the three fragment adapters is tried on a fresh rewind of the same object.
     */
    object NgpProgress_saveSlotAdapter : Adapter<NgpProgress_saveSlot> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NgpProgress_saveSlot {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Fails with an IllegalStateException when __typename is absent, since the type checks
            // below depend on it.
            checkNotNull(__typename) {
              "__typename was not found"
            }

            // Each type-specific part is read from the start of the object again
            reader.rewind()
            // possibleTypes with a single name evaluates to true only when __typename equals that
            // name. For example, "NGPProgress_SaveSlotSuccess" leaves this value null and fills
            // only the success part, while an unknown type name leaves all three null.
            val onNGPProgress_SlotConflictError = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) OnNGPProgress_SlotConflictErrorAdapter.fromJson(reader,
                customScalarAdapters) else null
            // The rewinds run even when the check before them was false, so the order of the three
            // checks does not change the result.
            reader.rewind()
            val onNGPProgress_SaveSlotSuccess = if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) OnNGPProgress_SaveSlotSuccessAdapter.fromJson(reader,
                customScalarAdapters) else null
            reader.rewind()
            val onNGPProgress_ValidationError = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) OnNGPProgress_ValidationErrorAdapter.fromJson(reader,
                customScalarAdapters) else null

            // __typename is kept alongside the three fragment values, so callers can tell the
            // result kind even when every fragment is null.
            return NgpProgress_saveSlot(
              __typename,
              onNGPProgress_SlotConflictError,
              onNGPProgress_SaveSlotSuccess,
              onNGPProgress_ValidationError
            )
          }

        /**
         * Only non-null fragments are written, each into the same object after __typename. A value
         * read from JSON has at most one fragment set, so the written object carries that
         * fragment's fields only.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NgpProgress_saveSlot
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if (value.onNGPProgress_SlotConflictError != null) {
            OnNGPProgress_SlotConflictErrorAdapter.toJson(writer,
                customScalarAdapters, value.onNGPProgress_SlotConflictError!!)
          }
          if (value.onNGPProgress_SaveSlotSuccess != null) {
            OnNGPProgress_SaveSlotSuccessAdapter.toJson(writer,
                customScalarAdapters, value.onNGPProgress_SaveSlotSuccess!!)
          }
          if (value.onNGPProgress_ValidationError != null) {
            OnNGPProgress_ValidationErrorAdapter.toJson(writer,
                customScalarAdapters, value.onNGPProgress_ValidationError!!)
          }
        }

    }

    /**
     * Reads a successful save, whose only field of interest is the saved slot.
     */
    object OnNGPProgress_SaveSlotSuccessAdapter : Adapter<OnNGPProgress_SaveSlotSuccess> {
        private val RESPONSE_NAMES: List<String> = listOf("slot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNGPProgress_SaveSlotSuccess {
            var slot: Slot? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // The unbuffered obj() is enough here because SlotAdapter reads each field once
                // and never rewinds.
                0 -> slot = SlotAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
              }
            }

            // slot!! throws a NullPointerException when the response lacks slot, so a success
            // without a slot is rejected.
            return OnNGPProgress_SaveSlotSuccess(
              slot!!
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPProgress_SaveSlotSuccess
        ) {
          writer.name("slot")
          SlotAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
        }

    }

    /**
     * Reads a conflict result. The server's current snapshot is optional here, unlike the snapshot
     * inside a successful Slot.
     */
    object OnNGPProgress_SlotConflictErrorAdapter : Adapter<OnNGPProgress_SlotConflictError> {
        private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNGPProgress_SlotConflictError {
            var currentSnapshot: CurrentSnapshot? =
                null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Buffered obj(true) lets CurrentSnapshotAdapter rewind inside this nested object. A
                // null or missing snapshot gives a null field.
                0 ->  currentSnapshot = CurrentSnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return OnNGPProgress_SlotConflictError(
              currentSnapshot
            )
          }

        /**
         * As in DataAdapter, the name is always written, and a null snapshot is written as JSON
         * null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPProgress_SlotConflictError
        ) {
          writer.name("currentSnapshot")
          CurrentSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }

    }

    /**
     * Reads a validation error's description, which may be JSON null.
     */
    object OnNGPProgress_ValidationErrorAdapter : Adapter<OnNGPProgress_ValidationError> {
        private val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): OnNGPProgress_ValidationError {
            var description: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // A missing description gives the same null as an explicit JSON null.
            return OnNGPProgress_ValidationError(
              description
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnNGPProgress_ValidationError
        ) {
          // The key is always written, with null written as JSON null.
          writer.name("description")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

    }

    /**
     * Reads the saved slot. Both of its fields are required, in contrast to the conflict snapshot.
     */
    object SlotAdapter : Adapter<Slot> {
        private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Slot {
            var slotClientId: String? = null
            var currentSnapshot: CurrentSnapshot1? = null
            while (true) {
              // Fields may arrive in any order, since each name is matched by its index in
              // RESPONSE_NAMES. A repeated name overwrites the earlier value.
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                // Buffered obj(true) is required because CurrentSnapshot1Adapter rewinds within
                // the nested object.
                1 -> currentSnapshot = CurrentSnapshot1Adapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Either field missing throws a NullPointerException here. For example,
            // {"slotClientId":"a"} on its own fails at currentSnapshot!!.
            return Slot(
              slotClientId!!,
              currentSnapshot!!
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Slot
        ) {
          writer.name("slotClientId")
          StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
          writer.name("currentSnapshot")
          // The wrapper here is not nullable, so currentSnapshot is always written as an object,
          // matching the required field in fromJson.
          CurrentSnapshot1Adapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }

    }

}
