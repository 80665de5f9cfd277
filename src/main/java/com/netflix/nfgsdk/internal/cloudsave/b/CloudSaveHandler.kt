/*
 * Defines the shared base for one cloud-save slot operation, bound to a single caller guid and
 * requested slot id. It builds local Slot rows, uploads a snapshot, and turns the server's status
 * into a CloudSave.CallbackResult. saveSnapshot first gets a snapshot id from the database
 * manager, then uploads, then hands the response to handleResponse, which updates the stored rows.
 * Every result is built through getResponse, which forwards to the abstract AuthFailureError that
 * subclasses implement.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError as CloudSaveHelper
import com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError as SaveRequest
import com.netflix.nfgsdk.internal.cloudsave.c.NetworkError as SaveResponse
import com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError as SlotSource
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError as DatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.db.`Request$ResourceLocationType` as ResourceLocationType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.values as NetflixSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class JSONException constructor(
  protected val callerGuid: String,
  protected val reqSlotId: String,
  protected val userAgent: UserAgent,
  protected val netflixSdk: NetflixSdk,
  protected val databaseManager: DatabaseManager,
) {

  /**
   * Looks up the REMOTE row for this caller and slot, stores the given slot, then publishes the
   * caller's state through the helper.
   */
  suspend fun handleSlot(slot: Slot) {
    databaseManager.findSlot(
      callerGuid,
      reqSlotId,
      SlotSource.REMOTE.ordinal
    )
    databaseManager.saveSlot(slot)
    CloudSaveHelper.publish(callerGuid, databaseManager)
  }

  /**
   * Builds a row marked with the LOCAL source ordinal; the content comes from the helper's
   * conversion of slotInfo.
   */
  fun buildSlot(
    slotInfo: SlotInfo,
    reqUuid: String
  ): Slot = Slot(
    callerGuid,
    reqSlotId,
    CloudSaveHelper.slotContent(slotInfo),
    SlotSource.LOCAL.ordinal,
    null,
    reqUuid,
    null
  )

  suspend fun saveSnapshot(tag: String, slot: Slot): CloudSave.CallbackResult {
    val snapshotId: String =
      databaseManager.createSnapshot(
        callerGuid,
        reqSlotId,
        SlotSource.REMOTE.ordinal
      )
    // Only the first 10 characters of the content are logged
    val contentPreview: String? = slot.content?.let { it.substring(0, Math.min(slot.content!!.length, 10)) }
    // For a 25-character content, the preview holds characters 0 to 9; for a 4-character content,
    // it holds the whole string.
    Log.d(
      tag,
      "slotId: $slot, snapshotId:$snapshotId, content: $contentPreview"
    )
    // The content and contentHash must be non-null here, because the !! operators throw a
    // NullPointerException otherwise.
    val request =
      SaveRequest(
        reqSlotId,
        snapshotId,
        slot.content!!,
        slot.contentHash!!,
        userAgent,
        slot.metadata
      )
    val response: SaveResponse = request.upload()
    return handleResponse(slot, response)
  }

  /**
   * Looks up the stored row by the slot id and hash the server returned; if no row is found, the
   * result is ERROR_NETWORK whatever the server's status was.
   */
  private suspend fun handleResponse(slot: Slot, response: SaveResponse): CloudSave.CallbackResult {
    val existing =
      databaseManager.loadSlot(
        callerGuid,
        response.slotId,
        response.contentHash
      )

    if (existing == null) {
      return getResponse(CloudSaveStatus.ERROR_NETWORK, response.slotId, response.snapshotId)
    } else if (CloudSaveHelper.isError(response.status)) {
      return getResponse(response.status, response.slotId, response.snapshotId)
    }

    // Each branch of the when calls finishRequest with the response's contentHash before it builds
    // the result.
    when (response.status) {
      CloudSaveStatus.OK -> {
        databaseManager.finishRequest(callerGuid, reqSlotId, response.contentHash)
        val slot1: Slot =
          CloudSaveHelper.toSlot(callerGuid, response)
        databaseManager.updateSlot(slot1)
        return getResponse(CloudSaveStatus.OK, response.slotId, response.snapshotId)
      }
      // The uploaded slot is stored in its resolved form, then the server's slot is stored, then
      // the conflict is loaded; the result carries the conflict's snapshot id and reqSlotId.
      CloudSaveStatus.SLOT_CONFLICT -> {
        databaseManager.finishRequest(callerGuid, reqSlotId, response.contentHash)
        databaseManager.updateSlot(CloudSaveHelper.resolveConflict(callerGuid, slot))
        val slot1: Slot = CloudSaveHelper.toSlot(callerGuid, response)
        databaseManager.updateSlot(slot1)
        val type: ResourceLocationType =
          CloudSaveHelper.loadConflict(callerGuid, reqSlotId, databaseManager)
        return getResponse(response.status, reqSlotId, type.slot?.snapshotId, type)
      }
      CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED,
      CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED,
      CloudSaveStatus.ERROR_VALIDATION,
      CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID -> {
        databaseManager.finishRequest(callerGuid, reqSlotId, response.contentHash)
        // Drops the REMOTE row for this slot and passes the server's message as the last argument
        // of the result.
        databaseManager.removeSlot(callerGuid, reqSlotId, SlotSource.REMOTE.ordinal)
        return getResponse(response.status, response.slotId, response.snapshotId, null, response.message)
      }
      CloudSaveStatus.ERROR_INTERNAL -> {
        databaseManager.finishRequest(callerGuid, reqSlotId, response.contentHash)
        // Uses reqSlotId rather than the slot id the server returned.
        return getResponse(response.status, reqSlotId, response.snapshotId)
      }
      else -> {
        databaseManager.finishRequest(callerGuid, reqSlotId, response.contentHash)
        return getResponse(CloudSaveStatus.ERROR_UNKNOWN, reqSlotId, response.snapshotId)
      }
    }
  }

  /**
   * finishRequest runs in a new IO coroutine that is not awaited, so the result can return before
   * that call completes.
   */
  suspend fun reportFailure(
    tag: String,
    timeStamp: String,
    snapshotId: String?,
    exception: Exception
  ): CloudSave.CallbackResult {
    CoroutineScope(Dispatchers.IO).launch {
      databaseManager.finishRequest(callerGuid, reqSlotId, timeStamp)
    }
    // The status comes from the exception, and the result never carries a snapshot id.
    val errorStatus: CloudSaveStatus = CloudSaveHelper.toStatus(exception)
    CloudSaveHelper.report(exception.message, errorStatus, snapshotId, exception)
    return getResponse(errorStatus, reqSlotId, null)
  }

  /**
   * Subclasses build the final callback result from these fields.
   */
  abstract fun AuthFailureError(
    status: CloudSaveStatus,
    slotId: String?,
    param: String?,
    type: ResourceLocationType? = null,
    param2: String? = null
  ): CloudSave.CallbackResult

  /**
   * Leaves type and param2 as null unless a branch supplies them.
   */
  fun getResponse(
    status: CloudSaveStatus,
    slotId: String?,
    param: String?,
    type: ResourceLocationType? = null,
    param2: String? = null
  ) = AuthFailureError(status, slotId, param, type, param2)

  // Names the save and resolve steps call these by.
  fun NoConnectionError() = callerGuid
  fun NetworkError() = reqSlotId
  fun AuthFailureError() = userAgent
  fun JSONException() = netflixSdk
  fun ParseError() = databaseManager
  fun ParseError(slotInfo: SlotInfo, reqUuid: String) = buildSlot(slotInfo, reqUuid)
  suspend fun NetworkError(slot: Slot) = handleSlot(slot)
  suspend fun NetworkError(tag: String, slot: Slot) = saveSnapshot(tag, slot)
  suspend fun NetworkError(tag: String, timeStamp: String, snapshotId: String?, exception: Exception) =
    reportFailure(tag, timeStamp, snapshotId, exception)
  /**
   * Forwards with type and param2 left at their null defaults.
   */
  fun NetworkError(status: CloudSaveStatus, slotId: String?, param: String?) = AuthFailureError(status, slotId, param)
}
