package com.netflix.mediaclient.service.user

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as StoredProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.logEvent
import com.netflix.nfgsdk.internal.graphql.e.ParseError as GraphQlRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The user state through login, profile selection, cold start, refresh and logout, driven the way
 * the user flows drive UserStateManager; each start builds the agents anew, and MSL's credentials stay
 * with its client; the profile PINs the state keeps live in the PIN cache.
 */
@RunWith(RobolectricTestRunner::class)
class UserStateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdkUi = RecordingSdkUi()
    private val clientContext = TestClientContext(app, sdkUi)
    private val mslClient = MslClientDouble()

    /** The server's side: a profile switch gives the profile its ids, the account lists both profiles; nothing else answers. */
    private val server = object : GraphQlRepository {
        override suspend fun <Q : Query.Data> query(query: Query<Q>, profileGuid: String?): ApolloResponse<Q> =
            if (query.name() == "RefreshAccount") query.parseJsonResponse(ACCOUNT) else throw ApolloNetworkException("offline")

        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, priority: com.netflix.mediaclient.e.c.b.c.AuthFailureError, profileGuid: String?, requestUserTokens: Boolean
        ): ApolloResponse<M> {
            val switch: Any = mutation
            return if (switch is logEvent) mutation.parseJsonResponse(switched(switch.profileGuid)) else throw ApolloNetworkException("offline")
        }
    }

    private fun start() = startUserAgent(clientContext, mslClient, server)

    private fun manager() = start().send()

    private fun profile(guid: String, pinLocked: Boolean = false, switched: Boolean = false): UserProfile {
        val json = JSONObject().put("guid", guid).put("name", "name-$guid").put("isPinLocked", pinLocked)
            .put("isPrimary", guid == OWNER).put("primaryLanguage", "en-US")
        if (switched) json.put("profileGamingId", "gamer-$guid").put("profileLoggingId", "log-$guid").put("gamerAccessToken", "token-$guid")
        return StoredProfile(json)
    }

    /**
     * What a password or SSO login leaves: the credentials MSL got for the login request moved to the owner
     * (as the login flow moves them), the account's profiles and user.
     */
    private fun login(user: UserAgentImpl, vararg profiles: UserProfile): UserStateManager {
        mslClient.credentials[UserAgent.TEMP_PROFILE_ID] = "login-credentials"
        user.a_().AuthFailureError(com.netflix.mediaclient.service.msl.ParseError::class.java)!!.NetworkError(UserAgent.TEMP_PROFILE_ID, OWNER)
        val m = user.send()
        m.onNewLogin(profiles.toMutableList())
        m.persistUser(UserData(OWNER, "name-$OWNER"))
        m.getUserIdStore().ParseError(OWNER)
        m.onProfileActivated(OWNER, TimeoutError.login)
        return m
    }

    /** A profile switch as the profile gate asks the user agent for it; the status it ends with. */
    private fun switchTo(user: UserAgentImpl, profileGuid: String, pin: String? = null): StatusCode {
        var result: StatusCode? = null
        user.selectProfile(profileGuid, pin, object : UserAgentCallback {
            override fun onLoginComplete(status: Status, userGuid: String?, profileName: String?) {}
            override fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, message: String?) {
                result = status.statusCode
            }
            override fun onLogoutComplete(status: Status, message: String?) {}
        })
        idleUntil { result != null }
        return result!!
    }

    @Test
    fun loginNeedsAProfileSwitchBeforeTheUserIsSignedIn() {
        val user = start()
        val m = user.send()
        assertEquals(UserAgent.UserState.NotSignedIn, m.getUserState())
        login(user, profile(OWNER), profile(KID))
        // A login activates nothing and the profile has no gamer ids yet.
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, m.getUserState())
        assertFalse(m.isProfileActivated())
        // The switch result gives the profile its ids; the profile is activated and stored.
        assertEquals(StatusCode.OK, switchTo(user, KID))
        assertEquals(UserAgent.UserState.SignedIn, m.getUserState())
        assertTrue(m.isProfileActivated())
        assertEquals(KID, m.getCurrentProfile().getProfileGuid())
        assertEquals("gamer-$KID", loadedProfiles().first { it.getProfileGuid() == KID }.getGamerProfileId())
    }

    private fun loadedProfiles(): List<UserProfile> = Logger.JSONException(
        com.netflix.mediaclient.util.canSendEvent.NoConnectionError(app, "useragent_userprofiles_data", null as String?)!!
    )!!

    @Test
    fun coldStartRestoresOnlyAUserMslKnowsOrRecoversAndKeepsALockedProfileUnactivated() {
        val first = start()
        login(first, profile(OWNER), profile(KID, pinLocked = true))
        switchTo(first, OWNER)

        assertEquals(UserAgent.UserState.SignedIn, start().getUserState())

        // A PIN-locked current profile is restored but stays unactivated.
        val restarted = start()
        assertEquals(StatusCode.OK, switchTo(restarted, KID, "1234"))
        val locked = start()
        assertEquals(KID, locked.getCurrentProfileGuid())
        assertFalse(locked.isCurrentProfileActivated())
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, locked.getUserState())

        // MSL lost the profile's credentials but kept its re-authorization data: the user is recovered.
        mslClient.credentials.clear()
        mslClient.reauth = com.netflix.msl.client.values.ReauthData(KID, "first", "second")
        assertEquals(KID, start().getCurrentProfileGuid())

        // Without re-authorization data a profile MSL holds nothing for is not activated at all.
        mslClient.reauth = null
        assertEquals(UserAgent.UserState.NotSignedIn, start().getUserState())
    }

    @Test
    fun refreshKeepsTheCurrentProfilesIdsAndReactsToADeletedProfile() {
        val m = login(start(), profile(OWNER), profile(KID))
        m.onProfileDataFetched(KID, profile(KID, switched = true))
        // The refreshed list carries no gamer ids; the current profile keeps its own.
        m.setProfiles(mutableListOf(profile(OWNER), profile(KID)), false)
        assertEquals(UserAgent.UserState.SignedIn, m.getUserState())
        assertEquals("token-$KID", m.getCurrentProfile().getGamerAccessToken())
        assertTrue(sdkUi.shown.isEmpty())

        // The current profile was deleted elsewhere: back to the account owner and the profile gate.
        m.setProfiles(mutableListOf(profile(OWNER)), false)
        assertEquals(OWNER, m.getUserIdStore().ParseError())
        assertEquals(OWNER, m.getCurrentProfile().getProfileGuid())
        assertEquals(listOf("gate:currentProfileDeletedElsewhere"), sdkUi.shown)

        // A cold start on a PIN-locked current profile opens the gate for the PIN.
        m.setProfiles(mutableListOf(profile(OWNER, pinLocked = true)), true)
        assertEquals("gate:currentProfilePinLocked", sdkUi.shown.last())
    }

    @Test
    fun refreshWithoutAUserAsksForALogin() {
        val m = manager()
        m.getUserIdStore().ParseError(KID)
        m.setProfiles(mutableListOf(profile(OWNER)), false)
        assertEquals(listOf("login"), sdkUi.shown)
        // On a cold start too, with no current profile to check for a PIN lock.
        m.setProfiles(mutableListOf(profile(OWNER)), true)
        assertEquals(listOf("login", "login"), sdkUi.shown)
    }

    @Test
    fun logoutClearsTheUser() {
        val m = login(start(), profile(OWNER))
        m.onProfileDataFetched(OWNER, profile(OWNER, switched = true))

        m.onLogout(UserAgent.LogoutReason.SharedLogout)
        assertEquals(UserAgent.UserState.NotSignedIn, m.getUserState())
        assertNull(m.getProfiles())
        assertNull(m.getUserIdStore().ParseError())
    }

    @Test
    fun aDebugBuildTakesTheHeadlessLogoutOnlyFromASenderHoldingDump() {
        com.netflix.mediaclient.util.NetworkError.ParseError = true
        try {
            val m = login(start(), profile(OWNER))
            m.onProfileDataFetched(OWNER, profile(OWNER, switched = true))
            val logout = Intent("com.netflixgames.HEADLESS_LOGOUT")
            app.sendBroadcast(logout)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(UserAgent.UserState.SignedIn, m.getUserState())
            // adb's shell holds DUMP
            shadowOf(app).grantPermissions(Manifest.permission.DUMP)
            app.sendBroadcast(logout)
            idleUntil { m.getUserState() == UserAgent.UserState.NotSignedIn }
        } finally {
            com.netflix.mediaclient.util.NetworkError.ParseError = false
        }
    }

    @Test
    fun theProfilePinIsKeptForLockedProfilesAcrossRestarts() {
        manager().saveValue(KID, "1234")
        val restarted = manager()
        assertEquals("1234", restarted.getLockedProfileGuid(profile(KID, pinLocked = true)))
        // An unlocked profile gives no PIN even when one is stored for it.
        assertNull(restarted.getLockedProfileGuid(profile(KID)))
    }

    @Test
    fun serverTimeRunsOnFromItsRecordedValue() {
        PinCache.recordServerTimeMs(app, 1_000_000L)
        Thread.sleep(20)
        val now = PinCache.getCurrentServerTimeMs()
        assertTrue(now in 1_000_020L..1_010_000L)
    }

    @Test
    fun aProfileThatMustHaveAHandleAndHasNoneGoesToHandleCreation() {
        fun handled(required: Boolean, handle: String?): UserProfile {
            val json = JSONObject().put("guid", KID).put("name", "kid").put("handleConfiguration",
                JSONObject().put("minHandleLength", 3).put("maxHandleLength", 16).put("handlePattern", "[a-z]+").put("isHandleRequired", required))
            handle?.let { json.put("fullHandle", it) }
            return StoredProfile(json)
        }
        assertTrue(Logger.AuthFailureError(handled(required = true, handle = null)))
        assertFalse(Logger.AuthFailureError(handled(required = true, handle = "kid#1234")))
        assertFalse(Logger.AuthFailureError(handled(required = false, handle = null)))
    }

    companion object {
        const val OWNER = "owner-guid"
        const val KID = "kid-guid"

        private fun json(text: String) = text.replace('\'', '"')

        val ACCOUNT = json("{'data':{'account':{'__typename':'Account','ownerGuid':'$OWNER','profiles':[" +
            "{'__typename':'Profile','guid':'$OWNER','userId':'u-owner','name':'name-$OWNER','isAccountOwner':true,'isKids':false,'isPinLocked':false}," +
            "{'__typename':'Profile','guid':'$KID','userId':'u-kid','name':'name-$KID','isAccountOwner':false,'isKids':true,'isPinLocked':true}]}}}")

        fun switched(guid: String) = json("{'data':{'ngpProfileSwitch':{'__typename':'NGPProfileSwitchSuccess','accessToken':{'token':'token-$guid'}," +
            "'ngpProfile':{'id':'gamer-$guid','loggingId':'log-$guid'},'ngpAuthenticatedUser':{'id':'ucid-$guid'}}}}")
    }
}
