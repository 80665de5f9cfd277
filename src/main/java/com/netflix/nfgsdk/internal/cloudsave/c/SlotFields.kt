/*
 * Gives the fields of the slot GraphQL responses short accessor names, covering the id list, a
 * read, a save and a delete. Each function returns one field unchanged, so a caller walks a
 * response by chaining them. For example, Data leads to the slot, then to the matching branch,
 * then to the snapshot. Same-named functions do not clash because their receivers differ.
 */
package com.netflix.nfgsdk.internal.cloudsave.c

import com.netflix.nfgsdk.internal.graphql.data.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.start

// Names the slot requests read the response fields under.

internal fun start.NoConnectionError() = id
/**
 * The snapshot fragment's creation time, next to its id and its direct download, whose base64Data
 * holds the content.
 */
internal fun start.ParseError() = createTimestamp
internal fun start.JSONException() = directDownload
internal fun start.DirectDownload.NetworkError() = base64Data

/**
 * Slot id lists the slot client ids, read one by one through NetworkError below.
 */
internal fun NgpProgressGetSlotIdsQuery.Data.JSONException() = ngpProgress_slots
internal fun NgpProgressGetSlotIdsQuery.NgpProgress_slot.NetworkError() = slotClientId

internal fun NgpProgressReadSlotQuery.Data.AuthFailureError() = ngpProgress_slot
/**
 * __typename names the union member the server sent. It tells a caller whether to read the slot
 * branch or the validation-error branch.
 */
internal fun NgpProgressReadSlotQuery.NgpProgress_slot.JSONException() = __typename
internal fun NgpProgressReadSlotQuery.NgpProgress_slot.NetworkError() = onNGPProgress_Slot
internal fun NgpProgressReadSlotQuery.NgpProgress_slot.NoConnectionError() = onNGPProgress_ValidationError
internal fun NgpProgressReadSlotQuery.OnNGPProgress_Slot.JSONException() = currentSnapshot
internal fun NgpProgressReadSlotQuery.OnNGPProgress_ValidationError.NoConnectionError() = description
internal fun NgpProgressReadSlotQuery.CurrentSnapshot.JSONException() = snapshot

/**
 * A save answer has three branches reached here: success, slot conflict and validation error.
 */
internal fun NgpProgressSaveSlotMutation.Data.NoConnectionError() = ngpProgress_saveSlot
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.ParseError() = __typename
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.AuthFailureError() = onNGPProgress_SaveSlotSuccess
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.JSONException() = onNGPProgress_SlotConflictError
internal fun NgpProgressSaveSlotMutation.NgpProgress_saveSlot.NetworkError() = onNGPProgress_ValidationError
internal fun NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess.JSONException() = slot
internal fun NgpProgressSaveSlotMutation.Slot.NoConnectionError() = currentSnapshot
internal fun NgpProgressSaveSlotMutation.CurrentSnapshot1.ParseError() = snapshot
/**
 * A conflict returns the server's current snapshot as CurrentSnapshot, a different type from the
 * success path's CurrentSnapshot1, so each type has its own snapshot accessor.
 */
internal fun NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError.NetworkError() = currentSnapshot
internal fun NgpProgressSaveSlotMutation.CurrentSnapshot.JSONException() = snapshot
internal fun NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError.JSONException() = description

/**
 * A delete has the same three-branch shape as a save, but its success branch carries slotClientId
 * and lastSnapshotId rather than a snapshot.
 */
internal fun ExtLogger.Data.JSONException() = ngpProgress_deleteSlot
internal fun ExtLogger.NgpProgress_deleteSlot.NoConnectionError() = __typename
internal fun ExtLogger.NgpProgress_deleteSlot.AuthFailureError() = onNGPProgress_DeleteSlotSuccess
internal fun ExtLogger.NgpProgress_deleteSlot.JSONException() = onNGPProgress_SlotConflictError
internal fun ExtLogger.NgpProgress_deleteSlot.NetworkError() = onNGPProgress_ValidationError
internal fun ExtLogger.OnNGPProgress_DeleteSlotSuccess.NetworkError() = slotClientId
internal fun ExtLogger.OnNGPProgress_DeleteSlotSuccess.NoConnectionError() = lastSnapshotId
internal fun ExtLogger.OnNGPProgress_SlotConflictError.NetworkError() = currentSnapshot
internal fun ExtLogger.CurrentSnapshot.ParseError() = snapshot
internal fun ExtLogger.OnNGPProgress_ValidationError.NoConnectionError() = description

