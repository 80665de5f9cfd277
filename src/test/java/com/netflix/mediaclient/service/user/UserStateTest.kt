package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as StoredProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The user state through login, profile selection, cold start, refresh and logout, driven the way
 * the user flows drive UserStateManager; the profile PINs it keeps live in the PIN cache.
 */
@RunWith(RobolectricTestRunner::class)
class UserStateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdkUi = RecordingSdkUi()
    private val clientContext = TestClientContext(app, sdkUi)
    private val mslAndRepo = mslAndRepository(clientContext)
    private val msl = mslAndRepo.first
    private val repository = mslAndRepo.second

    private fun manager() = UserStateManager(clientContext, Handler(Looper.getMainLooper()), repository)

    private fun profile(guid: String, pinLocked: Boolean = false, switched: Boolean = false): UserProfile {
        val json = JSONObject().put("guid", guid).put("name", "name-$guid").put("isPinLocked", pinLocked)
            .put("isPrimary", guid == OWNER).put("primaryLanguage", "en-US")
        if (switched) json.put("profileGamingId", "gamer-$guid").put("profileLoggingId", "log-$guid").put("gamerAccessToken", "token-$guid")
        return StoredProfile(json)
    }

    /** What a password or SSO login leaves: the account's profiles and user, MSL's user renamed to the owner. */
    private fun login(m: UserStateManager, vararg profiles: UserProfile) {
        msl.NetworkError(UserAgent.TEMP_PROFILE_ID, OWNER)
        m.onNewLogin(profiles.toMutableList())
        m.persistUser(UserData(OWNER, "name-$OWNER"))
        m.getUserIdStore().ParseError(OWNER)
        m.onProfileActivated(OWNER, TimeoutError.login)
    }

    @Test
    fun loginNeedsAProfileSwitchBeforeTheUserIsSignedIn() {
        val m = manager()
        assertEquals(UserAgent.UserState.NotSignedIn, m.getUserState())
        login(m, profile(OWNER), profile(KID))
        // A login activates nothing and the profile has no gamer ids yet.
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, m.getUserState())
        assertFalse(m.isProfileActivated())
        // The switch result gives the profile its ids; the profile is activated and stored.
        m.onProfileDataFetched(KID, profile(KID, switched = true))
        assertEquals(UserAgent.UserState.SignedIn, m.getUserState())
        assertTrue(m.isProfileActivated())
        assertEquals(KID, m.getCurrentProfile().getProfileGuid())
        assertEquals("gamer-$KID", loadedProfiles().first { it.getProfileGuid() == KID }.getGamerProfileId())
    }

    private fun loadedProfiles(): List<UserProfile> = Logger.JSONException(
        com.netflix.mediaclient.util.canSendEvent.NoConnectionError(app, "useragent_userprofiles_data", null as String?)!!
    )!!

    @Test
    fun coldStartRestoresOnlyAUserMslKnowsAndKeepsALockedProfileUnactivated() {
        val first = manager()
        login(first, profile(OWNER, switched = true), profile(KID, pinLocked = true, switched = true))
        first.onProfileDataFetched(OWNER, profile(OWNER, switched = true))
        first.getUserIdStore().ParseError(OWNER)

        val restarted = manager()
        restarted.restoreUserState()
        assertEquals(UserAgent.UserState.SignedIn, restarted.getUserState())

        // A PIN-locked current profile is restored but stays unactivated.
        first.getUserIdStore().ParseError(KID)
        msl.NetworkError(OWNER, KID)
        val locked = manager()
        locked.restoreUserState()
        assertEquals(KID, locked.getCurrentProfile().getProfileGuid())
        assertFalse(locked.isProfileActivated())
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, locked.getUserState())

        // A profile MSL holds nothing for is not activated at all.
        msl.Request()
        val unknown = manager()
        unknown.restoreUserState()
        assertEquals(UserAgent.UserState.NotSignedIn, unknown.getUserState())
    }

    @Test
    fun refreshKeepsTheCurrentProfilesIdsAndReactsToADeletedProfile() {
        val m = manager()
        login(m, profile(OWNER), profile(KID))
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
    }

    @Test
    fun logoutClearsTheUser() {
        val m = manager()
        login(m, profile(OWNER))
        m.onProfileDataFetched(OWNER, profile(OWNER, switched = true))

        m.onLogout(UserAgent.LogoutReason.SharedLogout)
        assertEquals(UserAgent.UserState.NotSignedIn, m.getUserState())
        assertNull(m.getProfiles())
        assertNull(m.getUserIdStore().ParseError())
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
    }
}
