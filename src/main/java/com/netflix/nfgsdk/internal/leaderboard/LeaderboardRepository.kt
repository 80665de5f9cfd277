/*
 * Serves leaderboard queries by running each request as a coroutine on an IO scope and answering
 * through the caller's callback on the main thread. Each public method logs the request through
 * the client, checks preconditions with validateStatus, builds a fetcher for its query, and passes
 * the resulting status and data to one of three deliver helpers. Exceptions are mapped to a
 * LeaderboardStatus by LeaderboardErrors, reported through the client, and delivered as that
 * status with null data. The userAgent field is shared state, assigned only when the SDK's
 * initialization callback succeeds. Until then, requests with a valid name get
 * ERROR_PLATFORM_NOT_INITIALIZED.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Request
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.NetworkError
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.values as NetflixSdk
import com.netflix.nfgsdk.internal.leaderboard.b.AroundUserFetcher
import com.netflix.nfgsdk.internal.leaderboard.b.InfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.b.LeaderboardErrors
import com.netflix.nfgsdk.internal.leaderboard.b.MoreEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.b.TopEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.b.UserEntryFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * client handles request and response logging and error reporting; netflixSdk is used only during
 * construction, to obtain the user agent.
 */
class LeaderboardRepository(
    private val client: LeaderboardClient,
    netflixSdk: NetflixSdk
): Leaderboards {

    /**
     * Assigned only inside the init callback below. Request paths build fetchers only after
     * validateStatus has confirmed it is initialized.
     */
    lateinit var userAgent: UserAgent
    /**
     * The IO dispatcher runs the network fetches. The SupervisorJob keeps one failed request
     * coroutine from cancelling the scope or its sibling requests.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Registers for the SDK's init result: the override taking a UserAgent runs on success and
        // the one taking a Status runs on failure.
        netflixSdk.AuthFailureError().NoConnectionError(object: Request {
            override fun NoConnectionError(u: UserAgent?) {
                // The !! throws if the callback passes null. The assignment must precede
                // registerTimeoutListener, which reads userAgent.
                userAgent = u!!
                Log.NoConnectionError(
                    TAG,
                    "onInitialized"
                )
                registerTimeoutListener()
            }

            // Failure is only logged and userAgent stays unassigned, so later requests that pass
            // the name check return ERROR_PLATFORM_NOT_INITIALIZED.
            override fun NetworkError(status: Status?) {
                Log.NetworkError(
                    TAG,
                    "onInitializationFailed $status"
                )
            }
        })
    }

    override fun getLeaderboardInfo(leaderboardName: String, callback: Leaderboards.LeaderboardInfoCallback) {
        val method = LeaderboardService.fetchInfo
        // Logged synchronously on the caller's thread, before validation. The matching logResponse
        // happens inside deliverInfo.
        client.logRequest(method, leaderboardName)

        scope.launch {
            try {
                // A non-OK precondition short-circuits: the callback receives that status with
                // null info and no fetch is made.
                val errorStatus = validateStatus(leaderboardName)
                if (errorStatus != LeaderboardStatus.OK) {
                    deliverInfo(method, callback, leaderboardName, errorStatus, null)
                } else {
                    val fetcher = InfoFetcher(leaderboardName, userAgent)
                    val result = fetcher.fetch()
                    deliverInfo(method, callback, leaderboardName, result.status, result.info)
                }
            } catch(e: Exception) {
                val status = LeaderboardErrors.toStatus(e)
                reportFailure(status, "${method} ${leaderboardName}", e)
                deliverInfo(method, callback, leaderboardName, status, null)
            }
        }
    }

    /**
     * Runs NonCancellable so that, even if the request coroutine was cancelled, the response is
     * still logged and the callback still invoked; otherwise the switch to Main would throw
     * CancellationException and skip the callback. The callback always runs on the main thread.
     */
    private suspend fun deliverInfo(
        method: LeaderboardService,
        callback: Leaderboards.LeaderboardInfoCallback,
        leaderboardName: String,
        status: LeaderboardStatus,
        info: LeaderboardInfo?) = withContext(NonCancellable) {
        client.logResponse(method, leaderboardName, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(Leaderboards.LeaderboardInfoResult(info, status))
        }
    }

    override fun getTopEntries(leaderboardName: String, maxEntries: Int, callback: Leaderboards.LeaderboardEntriesCallback) {
        val method = LeaderboardService.fetchTop
        client.logRequest(method, leaderboardName)

        scope.launch {
            try {
                val errorStatus = validateStatus(leaderboardName)
                if (errorStatus != LeaderboardStatus.OK) {
                    deliverEntries(method, leaderboardName, callback, errorStatus, null)
                } else {
                    val fetcher = TopEntriesFetcher(leaderboardName, maxEntries, userAgent)
                    val result = fetcher.fetch()
                    deliverEntries(method, leaderboardName, callback, result.status, result.page)
                }
            } catch(e: Exception) {
                val status = LeaderboardErrors.toStatus(e)
                reportFailure(status, "${method} ${leaderboardName}", e)
                deliverEntries(method, leaderboardName, callback, status, null)
            }
        }
    }

    /**
     * Shared by getTopEntries, getMoreEntries and getEntriesAroundCurrentPlayer, with the same
     * NonCancellable and main-thread handling as deliverInfo.
     */
    private suspend fun deliverEntries(
        method: LeaderboardService,
        leaderboardName: String,
        callback: Leaderboards.LeaderboardEntriesCallback,
        status: LeaderboardStatus,
        page: LeaderboardPage?) = withContext(NonCancellable) {
        client.logResponse(method, leaderboardName, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(Leaderboards.LeaderboardEntriesResult(page, status))
        }
    }

    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        val method = LeaderboardService.fetchMore
        client.logRequest(method, leaderboardName)

        scope.launch {
            try {
                val errorStatus = validateStatus(leaderboardName)
                if (errorStatus != LeaderboardStatus.OK) {
                    deliverEntries(method, leaderboardName, callback, errorStatus, null)
                } else {
                    // cursor, maxEntries and direction pass straight to the fetcher; this method
                    // applies no check of its own to them.
                    val fetcher = MoreEntriesFetcher(leaderboardName, cursor, maxEntries, direction, userAgent)
                    val result = fetcher.fetch()
                    deliverEntries(method, leaderboardName, callback, result.status, result.page)
                }
            } catch(e: Exception) {
                val status = LeaderboardErrors.toStatus(e)
                reportFailure(status, "${method} ${leaderboardName}", e)
                deliverEntries(method, leaderboardName, callback, status, null)
            }
        }
    }

    override fun getCurrentPlayerEntry(
        leaderboardName: String,
        entryCallback: Leaderboards.LeaderboardEntryCallback
    ) {
        val method = LeaderboardService.fetchUser
        client.logRequest(method, leaderboardName)

        scope.launch {
            try {
                val errorStatus = validateStatus(leaderboardName)
                if (errorStatus != LeaderboardStatus.OK) {
                    deliverEntry(method, leaderboardName, entryCallback, errorStatus, null)
                } else {
                    val fetcher = UserEntryFetcher(leaderboardName, userAgent)
                    val result = fetcher.fetch()
                    deliverEntry(method, leaderboardName, entryCallback, result.status, result.leaderboardEntry)
                }
            } catch(e: Exception) {
                val status = LeaderboardErrors.toStatus(e)
                reportFailure(status, "${method} ${leaderboardName}", e)
                deliverEntry(method, leaderboardName, entryCallback, status, null)
            }
        }
    }

    /**
     * Same delivery pattern as deliverInfo, wrapping a single entry, or null, in a
     * LeaderboardEntryResult.
     */
    private suspend fun deliverEntry(
        method: LeaderboardService,
        leaderboardName: String,
        callback: Leaderboards.LeaderboardEntryCallback,
        status: LeaderboardStatus,
        entry: LeaderboardEntry?) = withContext(NonCancellable) {
        client.logResponse(method, leaderboardName, status.name)
        withContext(Dispatchers.Main) {
            callback.onResult(Leaderboards.LeaderboardEntryResult(entry, status))
        }
    }

    override fun getEntriesAroundCurrentPlayer(leaderboardName: String, maxEntries: Int, callback: Leaderboards.LeaderboardEntriesCallback) {
        val method = LeaderboardService.fetchAroundUser
        client.logRequest(method, leaderboardName)

        scope.launch {
            // Here validation runs outside the try block; only the fetch and its delivery are
            // covered by the catch below.
            val errorStatus = validateStatus(leaderboardName)
            if (errorStatus != LeaderboardStatus.OK) {
                deliverEntries(method, leaderboardName, callback, errorStatus, null)
            } else {
                try {
                    val fetcher = AroundUserFetcher(leaderboardName, maxEntries, userAgent)
                    val result = fetcher.fetch()
                    deliverEntries(method, leaderboardName, callback, result.status, result.page)
                } catch(e: Exception) {
                    val status = LeaderboardErrors.toStatus(e)
                    reportFailure(status, "${method} ${leaderboardName}", e)
                    deliverEntries(method, leaderboardName, callback, status, null)
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure wins. A name that start.NoConnectionError flags
     * gives ERROR_VALIDATION even before initialization. A valid name before init gives
     * ERROR_PLATFORM_NOT_INITIALIZED without reading the profile. After init, a null profile GUID
     * gives ERROR_USER_PROFILE_NOT_SELECTED.
     */
    private fun validateStatus(leaderboardName: String): LeaderboardStatus {
        if (start.NoConnectionError(leaderboardName)) {
            return LeaderboardStatus.ERROR_VALIDATION
        }

        // Must come before the profile check, because reading an unassigned lateinit property
        // throws UninitializedPropertyAccessException.
        if (!this::userAgent.isInitialized) {
            return LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
        }

        if (userAgent.getCurrentProfileGuid() == null) {
            return LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
        }

        return LeaderboardStatus.OK
    }

    /**
     * Only the report is skipped for the sign-out case; callers still deliver the mapped status to
     * the callback.
     */
    private fun reportFailure(status: LeaderboardStatus, message: String, exception: Throwable) {
        // Cancellation caused by the user signing out is expected and not reported
        if (!(exception is CancellationException && exception.message == "user signed out")) {
            // The message is the method followed by the leaderboard name, and the original
            // exception is kept as the cause.
            val errorWrapper = LeaderboardException(message, exception)
            // The stack trace is printed locally only when the NetworkError.ParseError flag is
            // true; the error is reported to the client either way.
            if (NetworkError.ParseError) {
                errorWrapper.printStackTrace()
            }

            client.reportError(status, errorWrapper)
        }
    }

    /**
     * Called from the init success callback after userAgent is assigned. All three handlers of the
     * registered listener have empty bodies.
     */
    private fun registerTimeoutListener() {
        userAgent.addListener(object: UserStatusListener {
            override fun onLogin() {}
            override fun onLogout(logoutReason: UserAgent.LogoutReason) {}
            override fun onProfileChange(success: Boolean) {}
        })
    }

    companion object {
        /**
         * Log tag used by the initialization callbacks.
         */
        private const val TAG = "nf_leaderboard"
    }
}
