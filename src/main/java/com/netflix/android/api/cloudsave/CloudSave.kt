/*
 * Declares the cloud save API for the current profile as five slot operations. Each operation
 * returns nothing and hands its outcome to a single-method callback. Every result extends
 * CallbackResult, so a caller checks status first and then reads the fields of its own result.
 * Save, read and delete results can also carry a ConflictResolution holding both copies of the
 * slot. The caller answers a conflict through resolveConflict with the same slot id.
 */
package com.netflix.android.api.cloudsave

/** Cloud save slots of the current profile; every result is delivered through its callback. */
interface CloudSave {
    fun getSlotIds(callback: GetSlotIdsCallback)
    fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: SaveSlotCallback)
    fun readSlot(slotId: String, callback: ReadSlotCallback)
    fun deleteSlot(slotId: String, callback: DeleteSlotCallback)
    fun resolveConflict(slotId: String, resolution: CloudSaveResolution, callback: ResolveConflictCallback)

    open class CallbackResult(val status: CloudSaveStatus, val errorDescription: String? = null)

    /**
     * No description is passed to CallbackResult, so errorDescription is always null on this
     * result.
     */
    class GetSlotIdsResult(val slotIds: List<String>, status: CloudSaveStatus) : CallbackResult(status)

    class SaveSlotResult(
        status: CloudSaveStatus,
        val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)

    class ReadSlotResult(
        val slotInfo: ExtendedSlotInfo,
        status: CloudSaveStatus,
        val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)

    /**
     * As with GetSlotIdsResult, errorDescription always stays null here. latestTimestamp is the
     * field only a delete result carries.
     */
    class DeleteSlotResult(
        status: CloudSaveStatus,
        val conflictResolution: ConflictResolution? = null,
        val latestTimestamp: String? = null,
    ) : CallbackResult(status)

    class ResolveConflictResult(status: CloudSaveStatus, errorDescription: String? = null) :
        CallbackResult(status, errorDescription)

    fun interface GetSlotIdsCallback { fun onResult(result: GetSlotIdsResult) }
    fun interface SaveSlotCallback { fun onResult(result: SaveSlotResult) }
    fun interface ReadSlotCallback { fun onResult(result: ReadSlotResult) }
    fun interface DeleteSlotCallback { fun onResult(result: DeleteSlotResult) }
    fun interface ResolveConflictCallback { fun onResult(result: ResolveConflictResult) }
}
