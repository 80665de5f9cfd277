/*
 * Resolves a cloud-save slot conflict by the chosen CloudSaveResolution, running on the IO
 * dispatcher and turning any exception into an error result. resolveOnIo logs the choice, then
 * resolve takes one of several paths. KEEP_REMOTE reads the REMOTE-typed entry. Otherwise loadSlot
 * copies the CONFLICT (or else LOCAL) entry into a new LOCAL Slot, which is resolved directly or
 * after a pending delete. Results flow through resolveWithSlot, NetworkError or buildResult, and
 * buildResult also reports the resolution to cloudSaveCl.
 */
package com.netflix.nfgsdk.internal.cloudsave.b

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Request.ResourceLocationType
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to ServerError.ParseError.NetworkError(), evaluated once per instance; it tags
 * error reports and is stored in the Slot built by loadSlot.
 */
internal class ParseError(callerGuid: String, reqSlotId: String, userAgent: UserAgent, netflixSdk: com.netflix.nfgsdk.internal.values, databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.NetworkError, private val resolution: CloudSaveResolution, private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError, private val reqUuid: String = ServerError.ParseError.NetworkError()
) : JSONException(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {

  internal companion object {
    private fun logResolution(e: ParseError, resolution: CloudSaveResolution) {
      Log.NoConnectionError("nf_cloudsave_OperationResolveConflict",
          "${e.NoConnectionError()}, slotId: ${e.NetworkError()}, data: ${resolution.name}")
    }
  }

  /**
   * resType is ignored; createdAt becomes the slot id, modifiedAt the slot token and resLoc the
   * error text passed to buildResult.
   */
  override fun AuthFailureError(status: CloudSaveStatus, createdAt: String?,
      modifiedAt: String?, resType: ResourceLocationType?, resLoc: String?): CloudSave.CallbackResult =
      buildResult(status, createdAt, modifiedAt, resLoc)

  /**
   * JVM callers see this suspend function under the name NetworkError.
   */
  @JvmName("NetworkError")
  suspend fun resolveOnIo(): CloudSave.ResolveConflictResult = withContext(Dispatchers.IO) {
    logResolution(this@ParseError, resolution)
    (try {
      resolve()
    } catch (ex: Exception) {
      // Any exception from resolve becomes reportError's result, tagged with reqUuid and the
      // string from cloudSaveCl; either branch is then cast to ResolveConflictResult.
      reportError("nf_cloudsave_OperationResolveConflict", reqUuid, cloudSaveCl.AuthFailureError(), ex)
    }) as CloudSave.ResolveConflictResult
  }

  /**
   * [CloudSaveResolution.KEEP_REMOTE] resolves with the remote slot entry.
   * Otherwise the conflict (or else the local) slot entry is copied into a new local entry;
   * a slot with a pending delete is deleted and its result posted as-is.
   **/
  private suspend fun resolve(): CloudSave.ResolveConflictResult {
    // For KEEP_REMOTE, the REMOTE ordinal goes to two calls on ParseError(); the second returns a
    // nullable entry, and a null entry resolves with a null slot id.
    if (resolution == CloudSaveResolution.KEEP_REMOTE) {
      ParseError().JSONException(NoConnectionError(), NetworkError(),
          com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.REMOTE.ordinal)
      val slot = ParseError()
          .NoConnectionError(NoConnectionError(), NetworkError(),
              com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.REMOTE.ordinal)

      return resolveWithSlot(slot?.ParseError())
    }

    // With neither a CONFLICT nor a LOCAL entry, resolution still reports OK with a null slot id.
    val localSlot = loadSlot() ?: return resolveWithSlot(null)

    reportSlot(localSlot)

    // When this check passes, the copied slot's id is returned without looking for a pending
    // delete.
    if (ServerError.ParseError.NoConnectionError(JSONException().NetworkError().AuthFailureError())) {
      return resolveWithSlot(localSlot.ParseError())
    }

    // If Request() is false, NetworkError builds the result; the ServerError.ParseError call runs
    // before it is returned.
    if (!localSlot.Request()) {
      val result = NetworkError("nf_cloudsave_OperationResolveConflict", localSlot)
      ServerError.ParseError.NoConnectionError(NoConnectionError(), ParseError())
      return result as CloudSave.ResolveConflictResult
    }

    Log.NoConnectionError("nf_cloudsave_OperationResolveConflict", "doing pending delete for local resolve case")
    // The delete operation is built from this operation's fields plus cloudSaveCl, and its result
    // must be a DeleteSlotResult.
    val deleteSlotResult = AuthFailureError(NoConnectionError(), NetworkError(),
            AuthFailureError(), JSONException(), ParseError(), cloudSaveCl)
        .ParseError("nf_cloudsave_OperationResolveConflict", localSlot) as CloudSave.DeleteSlotResult

    Log.NoConnectionError("nf_cloudsave_OperationResolveConflict", "previousUpload result ${deleteSlotResult.status}")

    // The delete's status and errorDescription become the conflict result, with no slot token.
    return buildResult(deleteSlotResult.status, NetworkError(), null, deleteSlotResult.errorDescription)
  }

  /**
   * Always reports OK; the trailing call in also runs only after the result object exists.
   */
  private suspend fun resolveWithSlot(slotId: String?): CloudSave.ResolveConflictResult {
    return (NetworkError(
        CloudSaveStatus.OK,
        NetworkError(),
        slotId
    ) as CloudSave.ResolveConflictResult).also {
      ServerError.ParseError.NoConnectionError(NoConnectionError(), ParseError())
    }
  }

  private suspend fun reportError(tag: String, reqUuid: String, localVer: String?, ex: Exception) =
      NetworkError(tag, reqUuid, localVer, ex)

  private suspend fun reportSlot(conflictSlot: Slot) =
      NetworkError(conflictSlot)

  /**
   * A CONFLICT entry is preferred over LOCAL, but the returned Slot is always typed LOCAL; even
   * when only a LOCAL entry exists, it is copied.
   */
  private suspend fun loadSlot(): Slot? {
    var operationEntity = ParseError().NoConnectionError(NoConnectionError(), NetworkError(),
        com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.CONFLICT.ordinal)
    if (operationEntity == null) {
      operationEntity = ParseError().NoConnectionError(NoConnectionError(), NetworkError(),
          com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.LOCAL.ordinal)
      if (operationEntity == null)
        return null
    }

    return Slot(
        NoConnectionError(),
        NetworkError(),
        operationEntity.NoConnectionError(),
        com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError.LOCAL.ordinal,
        null,
        reqUuid,
        null)
  }

  /**
   * The current profile guid goes into the metadata, and the metadata's name is passed with the
   * resolution to cloudSaveCl before the result is wrapped.
   */
  private fun buildResult(status: CloudSaveStatus, slotId: String?, slotToken: String?,
      error: String?): CloudSave.ResolveConflictResult {

    val profile = AuthFailureError().getCurrentProfileGuid()
    val meta = ServerError.ParseError.NetworkError(status, slotId, NoConnectionError(), profile)
    cloudSaveCl.ParseError(resolution, slotId, slotToken, meta.name)
    return CloudSave.ResolveConflictResult(meta, error)
  }
}
