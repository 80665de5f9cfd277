/*
 * Converts the JSON for the ngpProgress_deleteSlot field to and from ExtLogger model objects, with
 * one adapter object for each level of the selection. DataAdapter reads the top-level field and
 * passes it to DeleteSlotAdapter. DeleteSlotAdapter first reads __typename, then rewinds the
 * reader so that each inline-fragment adapter can re-read the same object when its type condition
 * matches. SlotConflictErrorAdapter nests CurrentSnapshotAdapter, which does the same
 * read-typename-and-rewind step before handing the fragment fields to removeContext.StartAdapter.
 * Each toJson follows the same path in reverse and writes __typename before any fragment fields,
 * so the writer must already be inside an open JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds no state or members of its own and only groups the adapter objects below under one name.
 */
class logPriorityEvent {
    object CurrentSnapshotAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.CurrentSnapshot> {
        /**
         * selectName returns the index of the next matching name in this list, so index 0 means
         * __typename; any other result ends the read loop.
         */
        private val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "__typename"
        )

        override fun fromJson(jsonReader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.CurrentSnapshot {
            var __typename: kotlin.String? = null
            while(true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }
            // Kotlin's check throws IllegalStateException with this message when the object
            // carried no __typename, because the fragment cannot be built without it.
            check(__typename != null) {
                "__typename was not found"
            }
            // Returns the reader to the start of the current object, so the fragment adapter can
            // read every field, including fields the loop above passed over.
            jsonReader.rewind()
            // The fragment fields sit in the same JSON object as __typename; the result is stored
            // as the snapshot property, which toJson reads back.
            val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.StartAdapter.fromJson(jsonReader, customScalarAdapters)
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.CurrentSnapshot(
                __typename,
                fragment
            )
        }

        override fun toJson(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.CurrentSnapshot) {
            jsonWriter.name("__typename")
            com.apollographql.apollo3.api.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)

            // No name is written before this call, so the fragment adapter writes its fields
            // straight into the same object and the output stays flat, matching what fromJson
            // expects.
            com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.StartAdapter.toJson(jsonWriter, customScalarAdapters, value.snapshot)
        }
    }

    object DataAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.Data> {
        private val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "ngpProgress_deleteSlot"
        )

        override fun fromJson(jsonReader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.Data {
            // Stays null when the field is missing or is JSON null, and Data accepts that null.
            var deleteSlot: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NgpProgress_deleteSlot? = null
            while(true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    // The true argument makes obj buffer the whole object; the rewind calls inside
                    // DeleteSlotAdapter depend on this buffering.
                    0 -> deleteSlot = DeleteSlotAdapter.obj(true).nullable().fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.Data(
                deleteSlot
            )
        }

        override fun toJson(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.Data) {
            jsonWriter.name("ngpProgress_deleteSlot")
            DeleteSlotAdapter.obj(true).nullable().toJson(jsonWriter, customScalarAdapters, value.ngpProgress_deleteSlot)
        }
    }

    /**
     * Reads the result union: each inline fragment is read only when its type condition matches __typename.
     */
    object DeleteSlotAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NgpProgress_deleteSlot> {
        private val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "__typename"
        )

        override fun fromJson(jsonReader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NgpProgress_deleteSlot {
            // Same pattern as CurrentSnapshotAdapter: find __typename, insist on it, rewind, then
            // read the fragments.
            var __typename: kotlin.String? = null
            while(true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }
            check(__typename != null) {
                "__typename was not found"
            }
            jsonReader.rewind()
            var onSlotConflictError: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_SlotConflictError? = null
            // Each branch compares the one __typename string against a single type name. For
            // example, "NGPProgress_ValidationError" fills only onValidationError and leaves the
            // other two null.
            if (com.apollographql.apollo3.api.possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) {
                onSlotConflictError = SlotConflictErrorAdapter.fromJson(jsonReader, customScalarAdapters)
            }
            // Rewinds again because the fragment adapter that just ran may have consumed fields.
            // Without this, the next matching fragment would start partway through the object.
            jsonReader.rewind()
            var onDeleteSlotSuccess: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_DeleteSlotSuccess? = null
            if (com.apollographql.apollo3.api.possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                onDeleteSlotSuccess = DeleteSlotSuccessAdapter.fromJson(jsonReader, customScalarAdapters)
            }
            jsonReader.rewind()
            var onValidationError: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_ValidationError? = null
            if (com.apollographql.apollo3.api.possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
                onValidationError = ValidationErrorAdapter.fromJson(jsonReader, customScalarAdapters)
            }
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NgpProgress_deleteSlot(
                __typename,
                onSlotConflictError,
                onDeleteSlotSuccess,
                onValidationError
            )
        }

        /**
         * Writes __typename and then every non-null fragment into one object. For a value built by
         * fromJson, only the fragment that matched __typename is non-null.
         */
        override fun toJson(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.NgpProgress_deleteSlot) {
            jsonWriter.name("__typename")
            com.apollographql.apollo3.api.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
            if (value.onNGPProgress_SlotConflictError != null) {
                SlotConflictErrorAdapter.toJson(jsonWriter, customScalarAdapters, value.onNGPProgress_SlotConflictError!!)
            }
            if (value.onNGPProgress_DeleteSlotSuccess != null) {
                DeleteSlotSuccessAdapter.toJson(jsonWriter, customScalarAdapters, value.onNGPProgress_DeleteSlotSuccess!!)
            }
            if (value.onNGPProgress_ValidationError != null) {
                ValidationErrorAdapter.toJson(jsonWriter, customScalarAdapters, value.onNGPProgress_ValidationError!!)
            }
        }
    }

    object DeleteSlotSuccessAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_DeleteSlotSuccess> {
        private val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "slotClientId",
            "lastSnapshotId"
        )

        /**
         * Both fields are required: the loop fills them in any order, and the !! at the end throws
         * NullPointerException if either one is missing or null.
         */
        override fun fromJson(jsonReader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_DeleteSlotSuccess {
            var slotClientId: kotlin.String? = null
            var lastSnapshotId: kotlin.String? = null
            while(true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is used here because the field is non-null; a JSON null makes
                    // the read fail instead of giving null.
                    0 -> slotClientId = com.apollographql.apollo3.api.StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    1 -> lastSnapshotId = com.apollographql.apollo3.api.StringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_DeleteSlotSuccess(
                slotClientId!!,
                lastSnapshotId!!
            )
        }

        override fun toJson(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_DeleteSlotSuccess) {
            jsonWriter.name("slotClientId")
            com.apollographql.apollo3.api.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.slotClientId)

            jsonWriter.name("lastSnapshotId")
            com.apollographql.apollo3.api.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.lastSnapshotId)
        }
    }

    object SlotConflictErrorAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_SlotConflictError> {
        private val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "currentSnapshot"
        )

        override fun fromJson(jsonReader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_SlotConflictError {
            // Left null when currentSnapshot is absent or JSON null; otherwise it is read through
            // a buffered adapter, so CurrentSnapshotAdapter can rewind within it.
            var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.CurrentSnapshot? = null
            while(true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    0 -> currentSnapshot = CurrentSnapshotAdapter.obj(true).nullable().fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_SlotConflictError(
                currentSnapshot
            )
        }

        override fun toJson(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_SlotConflictError) {
            jsonWriter.name("currentSnapshot")
            // The same obj(true).nullable() wrapping as in fromJson, so a null currentSnapshot is
            // written as JSON null.
            CurrentSnapshotAdapter.obj(true).nullable().toJson(jsonWriter, customScalarAdapters, value.currentSnapshot)
        }
    }

    object ValidationErrorAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_ValidationError> {
        private val RESPONSE_NAMES: List<kotlin.String> = listOf(
            "description"
        )

        override fun fromJson(jsonReader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_ValidationError {
            var description: kotlin.String? = null
            while(true) {
                when (jsonReader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter turns a JSON null into a Kotlin null, so description
                    // is optional, unlike the fields read with StringAdapter above.
                    0 -> description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_ValidationError(
                description
            )
        }

        override fun toJson(jsonWriter: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger.OnNGPProgress_ValidationError) {
            jsonWriter.name("description")
            // A null description is written out as an explicit JSON null, not left out.
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.description)
        }
    }
}
