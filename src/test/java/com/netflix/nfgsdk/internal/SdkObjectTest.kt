/*
 * Builds a NetflixPlatformImpl over a logging agent and a user agent fake, creates the SDK object
 * with values, and checks what comes out of it. User states must reach a registered handler,
 * in-game events must land in the event log, and the SDK provider must return the same instance.
 * The User fake keeps the listeners the platform registers, so the test fires onLogin and
 * onProfileChange itself. Its profile field sets what getCurrentProfile returns at each moment.
 * Events are read from EventLog's records after Logger.flush, and the provider is registered and
 * the records cleared before each test.
 */
package com.netflix.nfgsdk.internal

import android.os.Looper
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.cl.Logger
import com.netflix.games.events.Custom
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformImplTest.EventLog
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as StoredProfile
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK object on a platform of the logging agent and a user agent (the factory's game-session
 * lookup is hidden): it starts the platform, hands user states to the game's handlers and in-game
 * events to the logger, and the SDK provider gives it back.
 */
@RunWith(RobolectricTestRunner::class)
class SdkObjectTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Properties initialize in declaration order, and user and platform both use this context, so
     * it must stay above them.
     */
    private val gameAppContext = gameAppContext()
    private val user = User()
    private val platform = NetflixPlatformImpl(gameAppContext, listOf(
        com.netflix.mediaclient.service.logging.values(
            gameAppContext, com.netflix.mediaclient.service.logging.NoConnectionError.initLogger(app), emptyList()
        ),
        user,
    ), emptyList())

    /** The user agent as the SDK object reaches it: its listeners and current profile. */
    private inner class User : com.netflix.mediaclient.service.JSONException(gameAppContext, emptyList()), UserAgent {
        // Filled by the platform through addListener; the test calls every entry to simulate user
        // events.
        val listeners = mutableListOf<UserStatusListener>()
        // Null until the test assigns one, then read anew at each state change.
        var profile: UserProfile? = null
        override fun NoConnectionError() = "user"
        override fun sendPriority() { NetworkError(ParseError.OK) }
        override fun addListener(l: UserStatusListener) { listeners += l }
        override fun removeListener(l: UserStatusListener) { listeners -= l }
        override fun getCurrentProfile() = profile
        override fun getCurrentAppLanguage() = "en-US"
        override fun getUserState() = UserAgent.UserState.SignedIn
        override fun getAllProfiles(): Array<UserProfile>? = null
        override fun getCurrentPlayerId(): String? = null
        override fun getCurrentProfileGuid(): String? = null
        override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry? = null
        override fun getMSLUserCredentialRegistry(profileGuid: String?): MSLUserCredentialRegistry? = null
        override fun getNgpLoginConfiguration(cb: UserAgent.NgpLoginConfigCallback) {}
        override fun isCurrentProfileActivated() = true
        override fun isUserLoggedIn() = true
        override fun loginUser(params: LoginParams, cb: UserAgentCallback) {}
        override fun logoutUser(cb: UserAgentCallback?) {}
        override fun onGamerAccessTokenRenewed(token: String?) {}
        override fun oneTimeDeleteUserData() = false
        override fun performSharedLogoutCheck(cb: UserAgent.SharedLogoutCheckCallback) {}
        override fun refreshProfiles(cb: RefreshAccountWorkflow.RefreshAccountCallback?) {}
        override fun requestMslLogout() {}
        override fun requestNgpAccessLogout(reason: UserAgent.LogoutReason, cb: UserAgentCallback?) {}
        override fun requestSharedLogout() {}
        override fun selectProfile(profileId: String?, pin: String?, cb: UserAgentCallback?) {}
        override fun startSsoFlow() {}
    }

    /**
     * Example: profile("a") carries gaming id gamer-a, logging id log-a and token token-a; the
     * test expects gamer-a as the player id.
     */
    private fun profile(guid: String): UserProfile = StoredProfile(JSONObject().put("guid", guid).put("name", "name-$guid")
        .put("profileGamingId", "gamer-$guid").put("profileLoggingId", "log-$guid").put("gamerAccessToken", "token-$guid"))

    /**
     * Keeps records whose first element is the type and returns the event object from each
     * record's JSON, in log order.
     */
    private fun logged(type: String) = EventLog.records.filter { it.first == type }.map { it.second.getJSONObject("event") }

    @Before
    fun eventLog() {
        // The records are reached through the EventLog class, not this instance, so they would
        // otherwise keep entries from earlier tests.
        EventLog.records.clear()
        // The provider is registered under the app's package name plus .provider.
        Robolectric.setupContentProvider(EventLog::class.java, app.packageName + ".provider")
    }

    @Test
    fun theSdkObjectStartsItsPlatformAndHandsOnUserStatesAndInGameEvents() {
        val sdk = values(gameAppContext, platform)
        val states = mutableListOf<NetflixSdkState>()
        sdk.NoConnectionError(object : NetflixSdkEventHandler {
            override fun onUserStateChange(state: NetflixSdkState) { states += state }
            override fun onNetflixUiVisible() {}
            override fun onNetflixUiHidden() {}
        })
        // Idling runs the start-up work posted to the main looper before ServerError is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(user.ServerError())

        // A login, then a profile change: each state is resolved from the user agent and the last one.
        user.profile = profile("a")
        // Login with profile a: there is no earlier profile, so the state's previous profile is
        // null.
        user.listeners.forEach { it.onLogin() }
        user.profile = profile("b")
        // Switching to b makes a the previous profile, giving the pair gamer-b and gamer-a.
        user.listeners.forEach { it.onProfileChange(true) }
        assertEquals(listOf("gamer-a" to null, "gamer-b" to "gamer-a"),
            states.map { it.currentProfile?.playerId to it.previousProfile?.playerId })

        sdk.sendInGameEvent(Custom("Purchase", """{"item":"sword"}"""))
        // About eight thousand characters of payload are rejected with IllegalArgumentException,
        // and nothing of that event is logged.
        assertThrows(IllegalArgumentException::class.java) {
            sdk.sendInGameEvent(Custom("Big", """{"k":"${"a".repeat(8000)}"}"""))
        }
        // Flushing delivers the queued events to the provider before the records are read.
        Logger.flush()
        // One PlayerStateEvent is logged per state change, in the order they happened.
        assertEquals(listOf("gamer-a", "gamer-b"), logged("PlayerStateEvent").map { it.getString("currentPlayerId") })
        // single also fails if Purchase was logged more than once.
        assertEquals("sword", logged("Purchase").single().getString("item"))
        assertTrue(logged("Big").isEmpty())
    }

    @Test
    fun theProviderGivesBackTheSdkThatWasBuilt() {
        val sdk = values(gameAppContext, platform)
        // assertSame needs the identical object, so the provider must return the instance values
        // built rather than a new one.
        assertSame(sdk, NetflixSdkProvider.createNetflixSdkComponentProvider(app).getNetflixSdk())
    }

    private fun gameAppContext(): GameAppContext {
        // Made as the access check tests make it: its constructor stops at the hidden lookup.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val context = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, GameAppContext::class.java) as GameAppContext
        // Only appContext is set; every other field keeps its default value because no constructor
        // ran.
        GameAppContext::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(context, app)
        return context
    }
}
