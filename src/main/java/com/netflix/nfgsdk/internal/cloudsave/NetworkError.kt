/*
 * Implements the CloudSave API by running every operation in a coroutine on an IO scope and
 * handing its result to the caller's callback on the main thread. Each operation reports its start
 * to cloudSaveCl and checks that a user agent and a current profile exist. It then builds a
 * per-operation request object from the profile id, user agent, netflixSdk, cloudSaveDb and
 * cloudSaveCl. If any step throws, the exception is logged, reported to cloudSaveCl and turned
 * into a failure result. userAgent is set only by the initialization callback registered in init,
 * so operations fail until that callback has run.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Request
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.NetworkError as MediaClientUtils
import com.netflix.nfgsdk.internal.values as NetflixSdk
import com.netflix.nfgsdk.internal.cloudsave.b.AuthFailureError as DeleteSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.b.NoConnectionError as GetSlotIdsRequest
import com.netflix.nfgsdk.internal.cloudsave.b.NetworkError as ReadSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.b.ParseError as ResolveConflictRequest
import com.netflix.nfgsdk.internal.cloudsave.b.valueOf as SaveSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError as CloudSaveSync
import com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError as CloudSaveClient
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError as CloudSaveDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * netflixSdk supplies the initialization hook and is passed on to every request object, and
 * cloudSaveCl is told when each operation starts and when it fails.
 */
internal class NetworkError(
    private val cloudSaveCl: CloudSaveClient,
    private val netflixSdk: NetflixSdk,
) : CloudSave {

    /**
     * Stays null until onInitialized runs. It is written on the callback's thread and read from IO
     * coroutines.
     */
    var userAgent: UserAgent? = null
    val cloudSaveDb: CloudSaveDatabase
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the other operations launched on
     * this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        val context = netflixSdk.NetworkError().AuthFailureError()
        // Assigned before the callback is registered, so onInitialized finds a built database even
        // if it is called straight away.
        cloudSaveDb = CloudSaveDatabase(context, cloudSaveCl)

        // On success the steps run in order: store the user agent, call cloudSaveDb, add the
        // listener, then start the background sync.
        netflixSdk.AuthFailureError().NoConnectionError(object : Request {
            override fun NoConnectionError(userAgent: UserAgent?) {
                // Stored first, because addUserStatusListener dereferences it and later userStatus
                // checks depend on it.
                this@NetworkError.userAgent = userAgent

                cloudSaveDb.NoConnectionError()
                Log.NoConnectionError(MODULE, "onInitialized")
                addUserStatusListener()
                // Launched on the scope so the initialization callback returns without waiting for
                // the sync.
                scope.launch { CloudSaveSync.ParseError.NoConnectionError(null, cloudSaveDb) }
            }

            override fun NetworkError(status: Status?) {
                // Only logged; userAgent stays null, so every later operation returns
                // ERROR_PLATFORM_NOT_INITIALIZED.
                Log.NetworkError(MODULE, "onInitializationFailed $status")
            }
        })
    }

    override fun getSlotIds(callback: CloudSave.GetSlotIdsCallback) {
        // Set inside the coroutine only after the user check passes, so the catch block can
        // compare it with the profile that is current when the failure happens.
        var profileId = ""
        scope.launch {
            val result = try {
                // Here the start report is inside the try, so an exception it throws becomes a
                // failure result.
                cloudSaveCl.AuthFailureError(CloudSaveReadType.getIds)
                val userStatus = userStatus()
                // A non-OK status is returned as the result without building a request; for
                // example, with no profile selected the callback gets an empty list and
                // ERROR_USER_PROFILE_NOT_SELECTED.
                if (userStatus != CloudSaveStatus.OK) {
                    slotIdsFailure(userStatus)
                } else {
                    // This id is the one profileStatus later compares against if the request
                    // throws.
                    profileId = userAgent!!.currentProfileGuid!!
                    GetSlotIdsRequest(
                        profileId,
                        userAgent!!,
                        netflixSdk,
                        cloudSaveDb,
                        cloudSaveCl
                    ).ParseError()
                }
            } catch (e: Exception) {
                // If the profile changed while the request ran, the status becomes
                // ERROR_INTERRUPTED_BY_PROFILE_SWITCH; otherwise it stays ERROR_UNKNOWN.
                val status = profileStatus(profileId, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("getSlotIds() threw an exception", status, e)
                cloudSaveCl.NoConnectionError(CloudSaveReadType.getIds, null, null, status.name)
                slotIdsFailure(status)
            }
            // The result, success or failure, is always handed back through deliver, so the
            // callback runs on the main thread.
            deliver {
                callback.onResult(result)
            }
        }
    }

    override fun saveSlot(
        slotId: String,
        slotInfo: SlotInfo,
        callback: CloudSave.SaveSlotCallback
    ) {
        var profileId = ""
        scope.launch {
            val result = try {
                // The start report for a save carries the slot's data bytes.
                cloudSaveCl.ParseError(CloudSaveWriteType.saveSlot, slotId, null, slotInfo.dataBytes)
                val userStatus = userStatus()
                if (userStatus != CloudSaveStatus.OK) {
                    saveSlotFailure(userStatus)
                } else {
                    profileId = userAgent!!.currentProfileGuid!!
                    SaveSlotRequest(
                        profileId,
                        slotId,
                        userAgent!!,
                        netflixSdk,
                        cloudSaveDb,
                        slotInfo,
                        cloudSaveCl
                    ).saveSlot()
                }
            } catch (e: Exception) {
                val status = profileStatus(profileId, CloudSaveStatus.ERROR_UNKNOWN)
                // Unlike the other operations, the failure is reported before it is logged.
                cloudSaveCl.JSONException(CloudSaveWriteType.saveSlot, slotId, null, status.name, null)
                logFailure("saveSlot(\"$slotId\") threw an exception", status, e)

                saveSlotFailure(status)
            }
            deliver {
                callback.onResult(result)
            }
        }
    }

    override fun readSlot(
        slotId: String,
        callback: CloudSave.ReadSlotCallback,
    ) {
        var profileId = ""
        scope.launch {
            // The start report sits outside the try, so an exception it throws is not turned into
            // a result.
            cloudSaveCl.AuthFailureError(CloudSaveReadType.readId, slotId)
            val result = try {
                val userStatus = userStatus()
                if (userStatus != CloudSaveStatus.OK) {
                    readSlotFailure(userStatus)
                } else {
                    profileId = userAgent!!.currentProfileGuid!!
                    ReadSlotRequest(
                        profileId,
                        slotId,
                        userAgent!!,
                        netflixSdk,
                        cloudSaveDb,
                        cloudSaveCl
                    ).NetworkError()
                }
            } catch (e: Exception) {
                val status = profileStatus(profileId, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("readSlot(\"$slotId\") threw an exception", status, e)

                cloudSaveCl.NoConnectionError(CloudSaveReadType.readId, slotId, null, status.name)

                readSlotFailure(status)
            }
            deliver {
                callback.onResult(result)
            }
        }
    }

    override fun deleteSlot(
        slotId: String,
        callback: CloudSave.DeleteSlotCallback
    ) {
        var profileId = ""
        scope.launch {
            cloudSaveCl.NoConnectionError(CloudSaveWriteType.deleteSlot, slotId, null)
            val result = try {
                val userStatus = userStatus()
                if (userStatus != CloudSaveStatus.OK) {
                    deleteSlotFailure(userStatus)
                } else {
                    profileId = userAgent!!.currentProfileGuid!!
                    DeleteSlotRequest(
                        profileId,
                        slotId,
                        userAgent!!,
                        netflixSdk,
                        cloudSaveDb,
                        cloudSaveCl
                    ).NetworkError()
                }
            } catch (e: Exception) {
                val status = profileStatus(profileId, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("deleteSlot(\"$slotId\") threw an exception", status, e)

                cloudSaveCl.NoConnectionError(CloudSaveWriteType.deleteSlot, slotId, null, status.name)

                deleteSlotFailure(status)
            }
            deliver {
                callback.onResult(result)
            }
        }
    }

    override fun resolveConflict(
        slotId: String,
        resolution: CloudSaveResolution,
        callback: CloudSave.ResolveConflictCallback
    ) {
        var profileId = ""
        scope.launch {
            // The start report carries the chosen resolution as well as the slot id.
            cloudSaveCl.NoConnectionError(resolution, slotId)
            val result = try {
                val userStatus = userStatus()
                if (userStatus != CloudSaveStatus.OK) {
                    resolveConflictFailure(userStatus)
                } else {
                    profileId = userAgent!!.currentProfileGuid!!
                    ResolveConflictRequest(
                        profileId,
                        slotId,
                        userAgent!!,
                        netflixSdk,
                        cloudSaveDb,
                        resolution,
                        cloudSaveCl
                    ).resolveOnIo()
                }
            } catch (e: Exception) {
                val status = profileStatus(profileId, CloudSaveStatus.ERROR_UNKNOWN)
                logFailure("resolveConflict(\"$slotId\") threw an exception", status, e)

                cloudSaveCl.ParseError(resolution, slotId, null, status.name)

                resolveConflictFailure(status)
            }
            deliver {
                callback.onResult(result)
            }
        }
    }

    private fun userStatus(): CloudSaveStatus {
        // Copied to a local so the null check and the profile read use one value, even if the
        // property is reassigned from another thread.
        val userAgent = userAgent
        return when {
            userAgent == null -> CloudSaveStatus.ERROR_PLATFORM_NOT_INITIALIZED

            userAgent.currentProfileGuid == null -> CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED

            else -> CloudSaveStatus.OK
        }
    }

    /**
     * Example: a request started under profile "A" and failing after a switch to "B" yields
     * ERROR_INTERRUPTED_BY_PROFILE_SWITCH; if the profile is still "A", the given status is
     * returned unchanged.
     */
    private fun profileStatus(
        profileId: String,
        status: CloudSaveStatus
    ): CloudSaveStatus {
        val currentProfileId = userAgent!!.currentProfileGuid
        return when {
            profileId != currentProfileId ->
                CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH

            else -> status
        }
    }

    /**
     * A CancellationException whose message is "user signed out" is dropped silently: no log, no
     * stack trace and no report. Every other exception goes through all three.
     */
    private fun logFailure(message: String, status: CloudSaveStatus, e: Throwable) = when {
        (e is CancellationException) && (e.message == "user signed out") -> Unit

        else -> {
            Log.NetworkError(MODULE, "$message: $e")
            // The stack trace is printed only when this flag is true.
            if (MediaClientUtils.ParseError) {
                e.printStackTrace()
            }
            // Sends the final status together with the exception to cloudSaveCl.
            cloudSaveCl.NoConnectionError(status, e)
        }

    }

    /**
     * The failure builders wrap a status with empty payloads, so callers always get a result
     * object and never null.
     */
    private fun slotIdsFailure(status: CloudSaveStatus) =
        CloudSave.GetSlotIdsResult(emptyList(), status)

    private fun saveSlotFailure(status: CloudSaveStatus) =
        CloudSave.SaveSlotResult(status)

    /**
     * A failed read returns slot info with both fields null.
     */
    private fun readSlotFailure(status: CloudSaveStatus) =
        CloudSave.ReadSlotResult(ExtendedSlotInfo(null, null), status)

    private fun deleteSlotFailure(status: CloudSaveStatus) =
        CloudSave.DeleteSlotResult(status)

    private fun resolveConflictFailure(status: CloudSaveStatus) =
        CloudSave.ResolveConflictResult(status)

    // we're doing nothing on user login, logout, or profile change.
    private fun addUserStatusListener() = userAgent!!.addListener(object : UserStatusListener {
        // Only called from onInitialized, after userAgent has been assigned.
        override fun onLogin() {}
        override fun onLogout(logoutReason: UserAgent.LogoutReason) {}
        override fun onProfileChange(success: Boolean) {}
    })

    /**
     * NonCancellable lets the callback still run when the launching coroutine has been cancelled.
     * The callback then runs on Dispatchers.Main.
     */
    private suspend fun deliver(block: suspend () -> Unit) = withContext(NonCancellable) {
        withContext(Dispatchers.Main) {
            block()
        }
    }

    companion object {
        /**
         * Tag passed to every Log call in this class.
         */
        private const val MODULE = "nf_cloudsave"
    }
}
