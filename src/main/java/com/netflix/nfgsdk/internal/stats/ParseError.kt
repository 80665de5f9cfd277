/*
 * Queues stat submissions for the current profile in a local database and sends them in batches.
 * Per-stat results and aggregated-stat lookups are delivered to callers on the main thread. A
 * single-thread executor does the database writes and deletions, then posts a send for the profile
 * to a handler thread, which also runs aggregated-stat fetches in the order they were posted.
 * Callers of submitStatNow and getAggregatedStat get a timeout, and a shared map entry decides
 * whether the result path or the timeout reports first. Listeners set up in init react to login,
 * logout, profile switches and a regained network connection by cleaning up or resending queued
 * stats.
 */
package com.netflix.nfgsdk.internal.stats

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Request
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.stats.NoConnectionError as NetworkHandler
import com.netflix.nfgsdk.internal.stats.b.JSONException as StatsBackend
import com.netflix.nfgsdk.internal.stats.b.NetworkError as AggregatedStatProvider
import com.netflix.nfgsdk.internal.stats.d.JSONException as StatsStore
import com.netflix.nfgsdk.internal.stats.db.NetworkError as StatEntryDatabase
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.values as NetflixSdk

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements the public Stats API and the error sink that the network handler is given. The
 * primary constructor takes the callback timeout and a factory that builds the aggregated-stat
 * provider from a UserAgent, so both can be swapped. The secondary constructor fixes the timeout
 * at 30000 ms and uses the default provider.
 */
internal class StatsImpl private constructor(
    private val statsStore: StatsStore,
    netflixSdk: NetflixSdk,
    private val callbackTimeoutMs: Long,
    private val aggregatedStatProvider: (UserAgent) -> AggregatedStatProvider
) : Stats, NetworkHandler.JSONException {
    /**
     * Null until the SDK reports initialization. While it is null, every submission fails with
     * ERROR_PLATFORM_NOT_INITIALIZED through profileStatus.
     */
    var userAgent: UserAgent? = null
    private lateinit var userStatusListener: UserStatusListener
    /**
     * Holds submitStatNow submissions that are waiting for a result, keyed by the stat's
     * NoConnectionError() value, the request UUID. An entry here marks a stat whose caller expects
     * a callback, which changes how sendStats treats it on failure.
     */
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    /**
     * One timer thread is shared by all submitStatNow timeouts; each aggregated-stat request
     * creates its own Timer instead.
     */
    private val callbackTimer = Timer("callbackTimer")
    /**
     * Used as a set of waiting aggregated-stat callbacks. WeakReference keeps Object identity
     * equality, so only the reference instance created in getAggregatedStat can remove its entry.
     * Whichever of the fetch or the timeout removes it first reports the result.
     */
    private val pendingAggregatedCallbacks =
        ConcurrentHashMap<WeakReference<Stats.AggregatedStatCallback>, Boolean>()
    /**
     * Serializes all database writes and deletions off the caller's thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val statsDb: StatEntryDatabase
    private val handler: Handler
    private val networkCallback: ConnectivityManager.NetworkCallback

    constructor(statsStore: StatsStore, netflixSdk: NetflixSdk) : this(
        statsStore,
        netflixSdk,
        callbackTimeoutMs = 30000L,
        aggregatedStatProvider = { userAgent -> AggregatedStatProvider(userAgent) }
    )

    init {
        // When the SDK hands over the UserAgent, it is stored before the status listener is
        // registered, because registerUserStatusListener dereferences userAgent with !!.
        val userAgentListener = object : Request {
            override fun NoConnectionError(userAgent: UserAgent?) {
                this@StatsImpl.userAgent = userAgent
                Log.NoConnectionError(TAG, "onInitialized")
                registerUserStatusListener()
            }

            override fun NetworkError(status: Status?) {
                Log.NetworkError(TAG, "onInitializationFailed $status")
            }
        }

        val context = netflixSdk.NetworkError().AuthFailureError()
        statsDb = StatEntryDatabase(context, statsStore)
        netflixSdk.AuthFailureError().NoConnectionError(userAgentListener)
        val handlerThread = HandlerThread("nf_StatsNetworkHandler")
        handlerThread.start()
        // Runs sendStats and aggregated fetches on its own looper thread; this instance is passed
        // in as the error sink.
        handler = NetworkHandler(handlerThread.looper, this)

        val ctx = netflixSdk.NetworkError().AuthFailureError()
        // Posts a send for the current profile whenever a matching network becomes available. This
        // is how stats kept in the database after an ERROR_NETWORK failure get retried.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.NoConnectionError(TAG, "NetworkCallback onAvailable")
                userAgent?.getCurrentProfileGuid()?.let { profileGuid ->
                    scheduleSendStats(profileGuid)
                }
            }
        }
        // Matches networks that have internet capability over either Wi-Fi or cellular transport.
        val request =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
        val connectivityManager = ctx.getSystemService(ConnectivityManager::class.java)!!
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    private fun registerUserStatusListener() {
        // Login prunes stats of profiles no longer on the account. Logout and a successful profile
        // switch fail every waiting submitStatNow callback with a status that names the cause.
        userStatusListener = object : UserStatusListener {
            override fun onLogin() {
                Log.NoConnectionError(TAG, "onLogin")
                cleanupStatsFromOldAccount()
            }

            override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                Log.NoConnectionError(TAG, "onLogout")
                cancelPendingCallbacks(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
            }

            override fun onProfileChange(success: Boolean) {
                Log.NoConnectionError(TAG, "onProfileChange $success")
                if (success) {
                    cancelPendingCallbacks(StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
                }
            }
        }
        userAgent!!.addListener(userStatusListener)
    }

    /**
     * Runs on the handler thread. Keeps sending batches of stored stats for profileGuid until the
     * database has none left or the current profile changes. The database is re-read after each
     * batch because finishSubmitStat deletes the sent rows.
     */
    private fun sendStats(profileGuid: String) {
        Log.NoConnectionError(
            TAG,
            "sendStats start callerGuid=$profileGuid, currentProfileGuid=${userAgent?.getCurrentProfileGuid()}"
        )
        var pendingStats = statsDb.ParseError(profileGuid)
        while (userAgent?.getCurrentProfileGuid() == profileGuid && pendingStats.isNotEmpty()) {
            try {
                Log.NoConnectionError(TAG, "sendStats loop batch size: ${pendingStats.size}")
                // Results are matched to stats by position, and each one is rechecked with
                // profileStatus. For example, if a batch of three is sent for profile A while B
                // becomes current, all three are reported as ERROR_INTERRUPTED_BY_PROFILE_SWITCH
                // instead of the server's status.
                StatsBackend.ParseError(userAgent!!, pendingStats, profileGuid)
                    .NetworkError().mapIndexed { index, result ->
                        val itemStatus = profileStatus(pendingStats[index].JSONException())
                        if (itemStatus != StatsStatus.OK) result.copy(status = itemStatus) else result
                    }.forEachIndexed { index, result ->
                        finishSubmitStat(
                            result.status,
                            pendingStats[index],
                            result.aggregatedStat
                        )
                    }
            } catch (e: Exception) {
                Log.NoConnectionError(TAG, "StatsException $e")
                // A StatsException carries its own status; any other exception counts as
                // ERROR_INTERNAL.
                val status = if (e is StatsException) {
                    (e as StatsException).ParseError()
                } else {
                    StatsStatus.ERROR_INTERNAL
                }

                // Stats with a waiting callback are finished with the error. Otherwise, for
                // ERROR_UNAVAILABLE a stat that passes the check is updated in place, and for
                // ERROR_NETWORK it is left in the database so the network callback can resend it.
                // Any other status deletes the stat and reports it.
                for (stat in pendingStats) {
                    val queuedCallback = queuedCallbacks[stat.NoConnectionError()]
                    if (queuedCallback != null) {
                        finishSubmitStat(status, stat, null)
                    } else if (status == StatsStatus.ERROR_UNAVAILABLE && NetworkError.ParseError.JSONException(
                            stat
                        )
                    ) {
                        statsDb.ParseError(stat)
                    } else if (status != StatsStatus.ERROR_NETWORK) {
                        finishSubmitStat(status, stat, null)
                    }
                }

                // Network failures are not reported as exceptions. The break stops the loop, since
                // the same rows would be read and sent again.
                if (status != StatsStatus.ERROR_NETWORK) {
                    NetworkError(status, e)
                }
                break
            }
            pendingStats = statsDb.ParseError(profileGuid)
        }
        Log.NoConnectionError(TAG, "sendStats end")
    }

    /**
     * Deletes rows one at a time on the executor, after cancelPendingCallbacks has already
     * reported them.
     */
    private fun deleteStats(statsToDelete: List<Stat>) {
        for (stat in statsToDelete) {
            Log.NoConnectionError(TAG, "cleanupPendingCallbacks: $stat deleted")
            statsDb.AuthFailureError(stat)
        }
    }

    /**
     * Deletes the stat row and reports its result only if this call removed it. The timeout task
     * and sendStats can both reach here for the same stat, and the delete count lets only the
     * first one invoke the callback and record the status.
     */
    private fun finishSubmitStat(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?) {
        val rowsDeleted = statsDb.AuthFailureError(stat)
        if (rowsDeleted == 0) {
            Log.NoConnectionError(TAG, "finishSubmitStat done. $stat entry not found. ")
            return
        }

        Log.NoConnectionError(TAG, "finishSubmitStat: $stat deleted")
        // Removing the queued entry and cancelling its timer stops a later timeout from reporting
        // again. If the callback has already been collected, only the status is logged and
        // recorded.
        val queuedCallback = queuedCallbacks.remove(stat.NoConnectionError())
        queuedCallback?.timerTask?.cancel()
        val hasCallback = queuedCallback != null
        val sdkCallback = queuedCallback?.callback?.get()
        logAndInvokeCallbacks(status, stat, hasCallback, sdkCallback, aggregatedStat)
    }

    /**
     * Reads the profile set on the caller's thread and hands the deletion to the executor. With no
     * UserAgent or no profile list, nothing happens.
     */
    private fun cleanupStatsFromOldAccount() {
        Log.NoConnectionError(TAG, "cleanupStatsFromOldAccount")
        val allProfiles = userAgent?.getAllProfiles() ?: return
        val activeProfiles = allProfiles.map { it.getProfileGuid() }.toSet()
        executor.submit { deleteStatsFromOtherProfiles(activeProfiles) }
    }

    /**
     * Deletes every stored stat whose profile guid is not in profileSet and records each one with
     * ERROR_USER_PROFILE_NOT_SELECTED, with no callback expected. For example, stored profiles {A,
     * B, C} and profileSet {A, B} remove only C's rows.
     */
    private fun deleteStatsFromOtherProfiles(profileSet: Set<String>) {
        val allProfilesWithStats = statsDb.NoConnectionError()
        val statsToDelete = mutableListOf<Stat>()
        allProfilesWithStats.forEach { profileGuid ->
            if (!profileSet.contains(profileGuid)) {
                val statsToDeleteForProfile = statsDb.NoConnectionError(profileGuid)
                Log.NoConnectionError(
                    TAG,
                    "Deleting ${statsToDeleteForProfile.size} stat entries for profile $profileGuid"
                )
                statsToDelete += statsToDeleteForProfile
            }
        }

        if (statsToDelete.isNotEmpty()) {
            statsDb.JSONException(statsToDelete)
            Log.NoConnectionError(TAG, "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
        } else {
            Log.NoConnectionError(TAG, "cleanupStatsFromOldAccount: nothing to delete")
        }

        for (stat in statsToDelete) {
            statsStore.NoConnectionError(
                stat,
                StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED.name,
                false
            )
        }
    }

    /**
     * Fire-and-forget submission: records the stat, then stores it and schedules a send on the
     * executor. With no current profile, the entry is built with the literal guid "null" and fails
     * at once with the status from profileStatus.
     */
    override fun submitStat(statItem: StatItem) {
        Log.NoConnectionError(TAG, "submitStat(\"${statItem.name}\", ${statItem.value})")
        val profileGuid = userAgent?.getCurrentProfileGuid()
        val statEntry = NetworkError.ParseError.NoConnectionError(statItem, profileGuid ?: "null")
        // Passes false here and true in submitStatNow, matching whether a callback is expected.
        statsStore.AuthFailureError(statEntry, false)
        if (profileGuid == null) {
            // profileGuid is null only when userAgent is null or no profile is selected.
            // profileStatus(null) therefore yields ERROR_PLATFORM_NOT_INITIALIZED or
            // ERROR_USER_PROFILE_NOT_SELECTED, never OK.
            logAndInvokeCallbacks(profileStatus(null), statEntry, false, null, null)
            return
        }

        executor.submit(object : Runnable {
            override fun run() {
                writeStatToDb(statEntry, profileGuid)
            }
        })
    }

    override fun submitStatNow(statItem: StatItem, callback: Stats.SubmitStatCallback) {
        Log.NoConnectionError(TAG, "submitStatNow(\"${statItem.name}\", ${statItem.value})")
        val profileGuid = userAgent?.getCurrentProfileGuid()
        val statEntry = NetworkError.ParseError.NoConnectionError(statItem, profileGuid ?: "null")
        statsStore.AuthFailureError(statEntry, true)
        if (profileGuid == null) {
            logAndInvokeCallbacks(profileStatus(null), statEntry, true, callback, null)
            return
        }

        // The timer is scheduled and the callback queued before the write is submitted, so a
        // result from sendStats can find the queued entry. With the default 30000 ms, a stat not
        // sent within 30 s is reported as ERROR_TIMED_OUT and its row is deleted.
        val requestUuid = statEntry.NoConnectionError()
        val timerTask = object : TimerTask() {
            override fun run() {
                Log.NoConnectionError(TAG, "Callback timer timed out")
                val queuedCallback = queuedCallbacks[requestUuid]
                if (queuedCallback != null) {
                    finishSubmitStat(StatsStatus.ERROR_TIMED_OUT, queuedCallback.stat, null)
                }
            }
        }
        callbackTimer.schedule(timerTask, callbackTimeoutMs)
        queuedCallbacks[statEntry.NoConnectionError()] =
            QueuedCallback(WeakReference(callback), statEntry, timerTask)
        Log.NoConnectionError(TAG, "Adding queued callback for requestUuid ${statEntry.NoConnectionError()}")
        executor.submit(object : Runnable {
            override fun run() {
                writeStatToDbNow(statEntry, profileGuid)
            }
        })
    }

    /**
     * Answers with an error right away when no profile is selected. Otherwise it arms a timeout,
     * then posts a send of the profile's stored stats followed by the fetch to the handler thread.
     * Stats already written are therefore sent before the aggregate is read.
     */
    override fun getAggregatedStat(statName: String, callback: Stats.AggregatedStatCallback) {
        statsStore.NoConnectionError(statName)
        if (userAgent?.getCurrentProfileGuid() == null) {
            val status = profileStatus(null)
            val aggregatedStatResult = NetworkError.ParseError.ParseError(status)
            invokeAggregatedCallback(callback, aggregatedStatResult)
            statsStore.NoConnectionError(statName, status.name)
            return
        }

        val weakCallbackReference = WeakReference(callback)
        // Each call gets its own Timer, which fetchAggregatedStat cancels once the fetch ends.
        val timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                // Returns quietly if the fetch has already removed the entry and reported.
                if (pendingAggregatedCallbacks.remove(weakCallbackReference) == null) return
                val status = StatsStatus.ERROR_TIMED_OUT
                val sdkCallback = weakCallbackReference.get()
                if (sdkCallback != null) {
                    invokeAggregatedCallback(sdkCallback, NetworkError.ParseError.ParseError(status))
                }
                statsStore.NoConnectionError(statName, status.name)
            }
        }
        pendingAggregatedCallbacks[weakCallbackReference] = true
        timer.schedule(timerTask, callbackTimeoutMs)

        // A failure to schedule the flush is only logged; the fetch is still posted below.
        try {
            val currentProfileGuid = userAgent?.getCurrentProfileGuid()!!
            handler.removeCallbacksAndMessages(currentProfileGuid)
            val runnable = object : Runnable {
                override fun run() {
                    sendStats(currentProfileGuid)
                }
            }
            handler.postAtTime(runnable, currentProfileGuid, 0L)
        } catch (e: Exception) {
            Log.NetworkError(TAG, "Failed to flush stats queue before fetching aggregated stat $statName", e)
        }

        handler.post(object : Runnable {
            override fun run() {
                fetchAggregatedStat(statName, weakCallbackReference, timer)
            }
        })
    }

    /**
     * Runs on the handler thread, and any fetch failure becomes ERROR_UNKNOWN reported through the
     * error sink. The reference is cleared and the timer cancelled in every case. The result is
     * delivered and recorded only if the timeout has not already done so.
     */
    private fun fetchAggregatedStat(
        statName: String,
        weakCallbackReference: WeakReference<Stats.AggregatedStatCallback>,
        timer: Timer
    ) {
        Log.NoConnectionError(TAG, "getAggregatedStat start")
        var statResult: Stats.AggregatedStatResult
        try {
            statResult = aggregatedStatProvider(userAgent!!).JSONException(statName)
        } catch (e: Exception) {
            Log.NetworkError(TAG, "Failed to fetch aggregated Stat $statName", e)
            val status = StatsStatus.ERROR_UNKNOWN
            NetworkError(status, e)
            statResult = NetworkError.ParseError.ParseError(status)
        }

        // Only the first of fetch or timeout to remove the pending entry reports the result.
        val stillPending = pendingAggregatedCallbacks.remove(weakCallbackReference) != null
        if (stillPending) {
            weakCallbackReference.get()?.let { invokeAggregatedCallback(it, statResult) }
        }
        weakCallbackReference.clear()
        timer.cancel()
        if (stillPending) {
            statsStore.NoConnectionError(statName, statResult.status.name)
        }
        Log.NoConnectionError(TAG, "getAggregatedStat end")
    }

    /**
     * Delivers the submit result on the main thread when a callback exists; without one, only
     * non-OK statuses are logged as errors. Every path records the outcome in statsStore, and
     * callbackExpected separates submissions that wanted a callback from those that did not.
     */
    private fun logAndInvokeCallbacks(
        status: StatsStatus,
        stat: Stat,
        callbackExpected: Boolean,
        callback: Stats.SubmitStatCallback?,
        aggregatedStat: AggregatedStat?
    ) {
        Log.NoConnectionError(TAG, "logAndInvokeCallbacks $stat")
        if (callback != null) {
            val submitStatResult =
                NetworkError.ParseError.JSONException(status, stat, aggregatedStat)
            MainScope().launch {
                Log.NoConnectionError(
                    TAG,
                    "Callback result for statItem(${submitStatResult.submittedStat.name}, ${submitStatResult.submittedStat.value}) is ${submitStatResult.status.name}"
                )
                callback.onResult(submitStatResult)
            }
        } else if (status != StatsStatus.OK) {
            Log.NetworkError(
                TAG,
                "submitStat(\"${stat.ParseError()}\", ${stat.NetworkError()}) failed with status $status"
            )
        }

        statsStore.NoConnectionError(stat, status.name, callbackExpected)
    }

    /**
     * Checks run in order. No UserAgent gives ERROR_PLATFORM_NOT_INITIALIZED, and no selected
     * profile gives ERROR_USER_PROFILE_NOT_SELECTED. A non-null profileGuid other than the current
     * one gives ERROR_INTERRUPTED_BY_PROFILE_SWITCH; a null profileGuid skips that last check.
     */
    private fun profileStatus(profileGuid: String?): StatsStatus {
        val localUserAgent = userAgent ?: return StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED
        if (localUserAgent.getCurrentProfileGuid() == null) {
            return StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED
        }

        if (profileGuid != null && userAgent!!.getCurrentProfileGuid() != profileGuid) {
            return StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        }
        return StatsStatus.OK
    }

    /**
     * Error sink called from sendStats and fetchAggregatedStat and also handed to the network
     * handler in init. It logs the error, prints the stack trace when
     * com.netflix.mediaclient.util.NetworkError.ParseError is true, sends the exception to the
     * crash reporter and records it in statsStore.
     */
    override fun NetworkError(errorStatus: StatsStatus, e: Exception) {
        Log.NetworkError(TAG, "handleException $errorStatus, $e")
        if (com.netflix.mediaclient.util.NetworkError.ParseError) {
            e.printStackTrace()
        }

        com.netflix.mediaclient.service.d.CrashReporterHolder.provideCrashReporter().logHandledException(e)
        statsStore.NoConnectionError(errorStatus, e)
    }

    /**
     * Stores the stat, then removes any send for this profile still waiting on the handler under
     * the same token and posts a fresh one. An uptime of 0 is already past, so the send runs as
     * soon as the handler reaches it.
     */
    private fun writeStatToDb(stat: Stat, profileGuid: String) {
        statsDb.NoConnectionError(stat)
        Log.NoConnectionError(TAG, "writeStatToDb $stat")
        handler.removeCallbacksAndMessages(profileGuid)
        val runnable = object : Runnable {
            override fun run() {
                sendStats(profileGuid)
            }
        }
        handler.postAtTime(runnable, profileGuid, 0L)
    }

    /**
     * Follows the same steps as writeStatToDb and is used for submitStatNow entries.
     */
    private fun writeStatToDbNow(stat: Stat, profileGuid: String) {
        statsDb.NoConnectionError(stat)
        Log.NoConnectionError(TAG, "writeStatToDb $stat")
        handler.removeCallbacksAndMessages(profileGuid)
        val runnable = object : Runnable {
            override fun run() {
                sendStats(profileGuid)
            }
        }
        handler.postAtTime(runnable, profileGuid, 0L)
    }

    /**
     * Called by the network callback to resend whatever is stored for the profile. It first
     * removes a send already waiting under the same token.
     */
    private fun scheduleSendStats(profileGuid: String) {
        handler.removeCallbacksAndMessages(profileGuid)
        val runnable = object : Runnable {
            override fun run() {
                sendStats(profileGuid)
            }
        }
        handler.postAtTime(runnable, profileGuid, 0L)
    }

    /**
     * Every queued callback gets the given status and its timer is cancelled, then the map is
     * emptied and the rows are deleted later on the executor. Once the entries are gone, a later
     * sendStats failure no longer treats these stats as awaiting a callback.
     */
    private fun cancelPendingCallbacks(status: StatsStatus) {
        Log.NoConnectionError(TAG, "cleanupPendingCallbacks start")
        val statsToDelete = mutableListOf<Stat>()
        for (queuedCallback in queuedCallbacks.values) {
            val stat = queuedCallback.stat
            Log.NoConnectionError(TAG, "Early return callback for $stat")
            queuedCallback.timerTask.cancel()
            logAndInvokeCallbacks(status, stat, true, queuedCallback.callback.get(), null)
            statsToDelete += stat
        }

        queuedCallbacks.clear()
        executor.submit { deleteStats(statsToDelete) }
        Log.NoConnectionError(TAG, "cleanupPendingCallbacks end")
    }

    /**
     * MainScope dispatches on the main thread, so aggregated callbacks arrive there whichever
     * thread produced the result.
     */
    private fun invokeAggregatedCallback(
        callback: Stats.AggregatedStatCallback,
        result: Stats.AggregatedStatResult
    ) {
        MainScope().launch {
            callback.onResult(result)
        }
    }

    companion object {
        private const val TAG = "nf_stats"
    }

    /**
     * Holds the callback weakly so a caller that drops it is not kept alive. The timer task is
     * kept so that a result or a cancellation can stop the timeout.
     */
    internal data class QueuedCallback(
        val callback: WeakReference<Stats.SubmitStatCallback>,
        val stat: Stat,
        val timerTask: TimerTask
    )
}
