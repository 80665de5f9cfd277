/*
 * Drives UserAuthChecker and OfflineAuthChecker against fakes and asserts what they report through
 * the callback, the user agent and the recording UI. User records the logout and sign-in calls it
 * receives and hands out the server fake. That fake's mutate parses whatever reply holds at the
 * moment it is called, or throws a network exception when reply is null. Session runs its access
 * check through a NetworkError built over that user. platform puts both fakes into one repository,
 * and check starts a checker and polls the main looper for up to five seconds.
 */
package com.netflix.nfgsdk.internal

import android.os.Looper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.RecordingSdkUi
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow
import com.netflix.mediaclient.service.user.TestClientContext
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.i.GameAccessCallback
import com.netflix.nfgsdk.internal.i.offlineTokenValidity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The access checks' decisions that keep a user out: online, the check-access reply (limits exceeded, denied,
 * transport failure) and the logout paths that come before it; offline, the offline token.
 */
@RunWith(RobolectricTestRunner::class)
class AccessCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdkUi = RecordingSdkUi()
    private val clientContext = TestClientContext(app, sdkUi)
    /**
     * Collects one status/reason string per callback; it lives for the whole test method, so tests
     * that check twice clear it in between.
     */
    private val results = mutableListOf<String>()
    /**
     * A null reason is formatted as the text null, e.g. STATUS/null.
     */
    private val callback = object : NetworkError.NetworkError_2 {
        override fun onCheckUserAuth(userAuthStatus: StatusCode, reason: String?) { results += "$userAuthStatus/$reason" }
    }

    /** The server's reply to the check-access mutation; null is a transport failure. */
    private var reply: String? = null
    private val server = object : com.netflix.nfgsdk.internal.graphql.e.ParseError {
        // Queries are not served here; any query path fails with UnsupportedOperationException.
        override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> = throw UnsupportedOperationException()

        // Single quotes in the reply become double quotes so JSON can be written inside Kotlin
        // strings, which means a reply can hold no apostrophe in a value. A null reply throws
        // ApolloNetworkException, which the checker reports as NET_GENERAL_NETWORK_ERROR.
        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, priority: com.netflix.mediaclient.e.c.b.c.AuthFailureError, profileGuid: String?, requestUserTokens: Boolean
        ): ApolloResponse<M> = reply?.let { mutation.parseJsonResponse(it.replace('\'', '"')) } ?: throw ApolloNetworkException("no network")
    }

    private inner class User(var state: UserState) : com.netflix.mediaclient.service.JSONException(clientContext, emptyList()), UserAgent {
        val calls = mutableListOf<String>()
        var sharedLogout = false
        override fun NoConnectionError() = "user"
        override fun sendPriority() {}
        override fun NetworkError() = server
        override fun getUserState() = state
        override fun requestNgpAccessLogout(reason: UserAgent.LogoutReason, cb: UserAgentCallback?) { calls += "accessLogout:$reason" }
        override fun requestSharedLogout() { calls += "sharedLogout" }
        /**
         * The callback runs before this returns, so the shared-logout answer is known
         * synchronously.
         */
        override fun performSharedLogoutCheck(cb: UserAgent.SharedLogoutCheckCallback) = cb.onSharedLogoutCheckDone(sharedLogout)
        override fun startSsoFlow() { calls += "sso" }
        override fun addListener(l: UserStatusListener) {}
        override fun removeListener(l: UserStatusListener) {}
        override fun getAllProfiles(): Array<UserProfile>? = null
        override fun getCurrentAppLanguage() = "en"
        override fun getCurrentPlayerId(): String? = null
        override fun getCurrentProfile(): UserProfile? = null
        override fun getCurrentProfileGuid(): String? = null
        override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry? = null
        override fun getMSLUserCredentialRegistry(profileGuid: String?): MSLUserCredentialRegistry? = null
        override fun getNgpLoginConfiguration(cb: UserAgent.NgpLoginConfigCallback) {}
        /**
         * Both answers derive from state: SignedIn is logged in and activated,
         * SignedInForceSelectProfile is logged in but not activated, and only NotSignedIn counts
         * as logged out.
         */
        override fun isCurrentProfileActivated() = state == UserState.SignedIn
        override fun isUserLoggedIn() = state != UserState.NotSignedIn
        override fun loginUser(params: LoginParams, cb: UserAgentCallback) {}
        override fun logoutUser(cb: UserAgentCallback?) {}
        override fun onGamerAccessTokenRenewed(token: String?) {}
        override fun oneTimeDeleteUserData() = false
        override fun refreshProfiles(cb: RefreshAccountWorkflow.RefreshAccountCallback?) {}
        override fun requestMslLogout() {}
        override fun selectProfile(profileId: String?, pin: String?, cb: UserAgentCallback?) {}
    }

    /** The game session as the checkers reach it: its access check is the check-access request. */
    private inner class Session(private val user: User, var forceLogout: Boolean = false, var offlineTokenValid: () -> Boolean = { false }) :
        com.netflix.mediaclient.service.JSONException(clientContext, emptyList()), com.netflix.nfgsdk.internal.i.AuthFailureError {
        override fun NoConnectionError() = "gameSession"
        override fun sendPriority() {}
        override fun TimeoutError() = "session-1"
        override fun valueOf() {}
        override fun values() {}
        // Returns forceLogout; the forced-logout test sets it to true and expects an access
        // logout.
        override fun `Request$ResourceLocationType`() = forceLogout
        // Each call builds a new NetworkError over the user with fixed token strings, so no
        // request state carries over between checks.
        override fun AuthFailureError(callback: GameAccessCallback) =
            com.netflix.mediaclient.service.user.b.c.NetworkError(user, "ngp-token", "gamer-token").checkGameAccess(callback)
        // Returns offlineTokenValid(), which is false unless a test passes an offlineTokenValidity
        // function.
        override fun Request() = offlineTokenValid()
        override fun getGameId() = "game"
        override fun isGameInProgress() = true
        override fun isNetflixUiOnTop() = false
        override fun release() {}
        override fun setGameAccessCallback(callback: GameAccessCallback) {}
        override fun start() {}
        override fun stop() {}
        override fun onUserStateChange(state: NetflixSdkState) {}
        override fun onNetflixUiVisible() {}
        override fun onNetflixUiHidden() {}
    }

    private fun platform(vararg agents: com.netflix.mediaclient.service.Agent) = object : NetflixPlatform {
        val repository = com.netflix.mediaclient.service.NoConnectionError(clientContext, agents.toList())
        override fun JSONException() {}
        override fun NoConnectionError(request: com.netflix.mediaclient.service.Request) {}
        override fun NetworkError() = repository
    }

    /**
     * The default session runs over the same user with no forced logout and an invalid offline
     * token.
     */
    private fun online(user: User, session: Session = Session(user)): UserAuthChecker =
        UserAuthChecker(app, gameAppContext(sdkUi), platform(user, session), user, session)

    private fun offline(user: User, session: Session): OfflineAuthChecker =
        OfflineAuthChecker(app, gameAppContext(sdkUi), platform(user, session), user, session)

    /** Runs the check and waits for the request's answer on the main thread. */
    private fun check(checker: NetworkError): List<String> {
        checker.JSONException(callback)
        val end = System.currentTimeMillis() + 5000
        do {
            // Idling runs every task queued on the main looper; the short sleep gives work
            // elsewhere time to post its answer before the next pass.
            shadowOf(Looper.getMainLooper()).idle()
            // The loop ends as soon as any result is present, so an entry left from an earlier
            // check would end it at once; this is why tests clear results before checking again.
            if (results.isNotEmpty()) break
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        return results
    }

    /**
     * The limits JSON is spliced in as is, e.g. access with
     * {'__typename':'NGPLimits','ngpToken':'next'} yields a granted reply with plain limits.
     */
    private fun access(limits: String) = "{'data':{'ngpCheckAccess':{'__typename':'NGPAccess','renewedAccessToken':{'token':'renewed'},'limits':$limits}}}"

    private fun denied(action: String) = "{'data':{'ngpCheckAccess':{'__typename':'NGPAccessDeniedError','action':'$action','localizedString':{'value':'Denied'}}}}"

    @Test
    fun exceededLimitsAreReportedWithTheirReason() {
        // A known reason maps to its own status; the reason text sent with it is onlineSignedIn.
        reply = access("{'__typename':'NGPLimitsExceededError','reason':'ONLINE_SLOTS_EXCEEDED','localizedString':{'value':'Too many'}}")
        assertEquals(listOf("NGP_LIMIT_ONLINE_SLOTS_EXCEEDED/onlineSignedIn"), check(online(User(UserState.SignedIn))))
        results.clear()
        // An unknown reason with a null localizedString still produces a status, the generic
        // unknown one.
        reply = access("{'__typename':'NGPLimitsExceededError','reason':'SOMETHING_NEW','localizedString':null}")
        assertEquals(listOf("NGP_LIMIT_ERROR_UNKNOWN_ACTION/onlineSignedIn"), check(online(User(UserState.SignedIn))))
    }

    @Test
    fun deniedAccessIsReportedWithItsAction() {
        // FORCE_LOGOUT and LOGOUT_SUGGESTED have their own codes; NEEDS_SIGNUP falls to the
        // unknown-action code.
        for ((action, code) in listOf(
            "FORCE_LOGOUT" to StatusCode.NGP_ACCESS_FORCE_LOGOUT,
            "LOGOUT_SUGGESTED" to StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED,
            "NEEDS_SIGNUP" to StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION,
        )) {
            results.clear()
            reply = denied(action)
            assertEquals(listOf("$code/onlineSignedIn"), check(online(User(UserState.SignedIn))))
        }
    }

    @Test
    fun aCheckThatCannotReachTheServerIsANetworkError() {
        reply = null
        assertEquals(listOf("NET_GENERAL_NETWORK_ERROR/onlineSignedIn"), check(online(User(UserState.SignedIn))))
    }

    @Test
    fun forcedAndSharedLogoutsComeBeforeTheCheck() {
        // A granted reply is set, yet neither user reaches the check, so no result arrives.
        reply = access("{'__typename':'NGPLimits','ngpToken':'next'}")
        val forced = User(UserState.SignedIn)
        // Started directly rather than through check, so the looper is not idled; the logout must
        // already be requested when this call returns.
        online(forced, Session(forced, forceLogout = true)).JSONException(callback)
        // The forced flag leads to the logout-suggested reason, not a separate forced one.
        assertEquals(listOf("accessLogout:NgpAccessDeniedLogoutSuggested"), forced.calls)

        val shared = User(UserState.SignedIn).apply { sharedLogout = true }
        online(shared).JSONException(callback)
        assertEquals(listOf("sharedLogout"), shared.calls)
        assertTrue(results.isEmpty())
    }

    @Test
    fun aUserWithoutAProfileOrSignInIsSentToTheGateOrSso() {
        // A signed-in user without a chosen profile is shown the gate on the recording UI instead
        // of being checked.
        online(User(UserState.SignedInForceSelectProfile)).JSONException(callback)
        assertEquals(listOf("gate:currentProfileIncomplete"), sdkUi.shown)
        val signedOut = User(UserState.NotSignedIn)
        // A signed-out user gets startSsoFlow instead of a check.
        online(signedOut).JSONException(callback)
        assertEquals(listOf("sso"), signedOut.calls)
        assertTrue(results.isEmpty())
    }

    @Test
    fun offlineTheTokenDecides() {
        val user = User(UserState.SignedIn)
        // The offline token expired one second ago, so the expiry screen is shown and the callback
        // never fires.
        offline(user, Session(user, offlineTokenValid = offlineTokenValidity(System.currentTimeMillis() - 1000))).JSONException(callback)
        assertEquals(listOf("offlineExpired:NGP_OFFLINE_TOKEN_EXPIRED"), sdkUi.shown)
        assertTrue(results.isEmpty())

        val signedOut = User(UserState.NotSignedIn)
        // A token still valid for a minute does not help a signed-out user: init fails for lack of
        // connectivity. sdkUi.shown still holds the first half's entry, so only the last one is
        // checked.
        offline(signedOut, Session(signedOut, offlineTokenValid = offlineTokenValidity(System.currentTimeMillis() + 60_000))).JSONException(callback)
        assertEquals("initFailed:NO_CONNECTIVITY", sdkUi.shown.last())
    }

    private companion object {
        /**
         * GameAppContext as the program hands it to the checkers: its constructor stops at the
         * hidden lookup, so it is made without running it and given the UI it holds.
         */
        fun gameAppContext(sdkUi: SdkUiApi): GameAppContext {
            // Reads the Unsafe singleton from its private static field.
            val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
            val unsafe = unsafeField.get(null)
            // allocateInstance creates the object without running any constructor or property
            // initializer, so every field starts at null, zero or false.
            val context = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
                .invoke(unsafe, GameAppContext::class.java) as GameAppContext
            // Only sdkUi is set; any checker path reading another field of this context finds its
            // default value.
            GameAppContext::class.java.getDeclaredField("sdkUi").apply { isAccessible = true }.set(context, sdkUi)
            return context
        }
    }
}
