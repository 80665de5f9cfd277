/*
 * Runs player look-ups and the current-player query through NetflixPlayerIdentityImpl, built over
 * what PlayersFactory.create returns. A proxy UserAgent hands those players the replying
 * repository and a profile that the test can change. A Robolectric shadow answers the session
 * class lookup, so the store and service reach the Session agent. Look-ups deliver their result
 * through a callback, so lookUp pumps the main looper until it arrives.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.os.Looper
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.e.NetworkError as PlayersClient
import com.netflix.games.achievements.ReplyingRepository
import com.netflix.games.e.PlayersFactory
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.user.TestClientContext
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as StoredProfile
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent as PublicUsersQuery
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Look-ups and the current player as the SDK hands them to the game, through the players the factory
 * builds (store, look-up service, NgpPublicUsers request), answered below the transport.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayerIdentityResultsTest.HiddenSessionLookup::class], instrumentedPackages = ["com.netflix.mediaclient.c"])
class PlayerIdentityResultsTest {
    /** The game-session agent; the store and service read its session id through the hidden lookup. */
    class Session : BaseAgent(TestClientContext(RuntimeEnvironment.getApplication()), emptyList()) {
        /**
         * The session id that the look-up path reads from this agent.
         */
        fun TimeoutError() = "session-1"
        override fun sendPriority() {}
        override fun NoConnectionError() = "gameSession"
    }

    /** Stands in for the hidden lookup: whatever it is asked, it names [Session]; it decodes nothing. */
    @Implements(com.netflix.mediaclient.c.Request::class)
    class HiddenSessionLookup {
        companion object {
            /**
             * The shadowed method is static, so the shadow method must also be static to the JVM
             * for Robolectric to route calls to it.
             */
            @JvmStatic
            @Implementation
            fun AuthFailureError(first: Int, second: Int, third: Char): Any = Session::class.java
        }
    }

    /**
     * The proxy reads this field on each call, so setting it partway through a test changes what
     * later currentPlayer calls see.
     */
    private var profile: UserProfile? = null

    private val repository = ReplyingRepository()

    /**
     * Requests are dispatched by method name alone: NetworkError yields the repository,
     * getCurrentProfile yields the profile, and every other method returns null.
     */
    private val userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
        when (method.name) {
            "NetworkError" -> repository
            "getCurrentProfile" -> profile
            else -> null
        }
    } as UserAgent

    private val identity = NetflixPlayerIdentityImpl(PlayersClient(
        PlayersFactory.create(userAgent, Session(), com.netflix.msl.client.Request(), com.netflix.games.JSONException())
    ))

    /**
     * The callback may arrive after work posted to the main looper, so each of up to 500 rounds
     * idles that looper, returns the result once it is set, and otherwise sleeps 10 ms; after
     * about five seconds with no result the test fails.
     */
    private fun lookUp(vararg ids: String): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        var got: NetflixPlayerIdentity.GetPlayerIdentitiesResult? = null
        identity.getPlayerIdentities(ids.toList()) { got = it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            got?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no look-up result")
    }

    @Test
    fun eachPlayerKeepsItsOwnStatus() {
        // There is one union branch per player: NGPPublicUser gives OK with its handle,
        // NotFoundError gives NOT_FOUND with no identity, and LookupError gives UNAVAILABLE. The
        // overall status is still OK.
        repository.reply = """{"data":{"ngpPublicUsers":[
            {"__typename":"NGPPublicUser","id":"p1","publicIdentity":{"__typename":"NGPPublicIdentity","handle":{"fullHandle":"ace#1"}}},
            {"__typename":"NGPPublicUserNotFoundError","userId":"p2","localizedDescription":null},
            {"__typename":"NGPPublicUserLookupError","userId":"p3","localizedDescription":null}]}}"""
        val result = lookUp("p1", "p2", "p3")
        // All three ids go out in one NgpPublicUsers query, kept in the order they were asked for.
        assertEquals(listOf("p1", "p2", "p3"), (repository.sent.single() as PublicUsersQuery).userIds)
        assertEquals(RequestStatus.OK, result.status)
        val ids = result.identities!!
        assertEquals(PlayerIdentityStatus.OK, ids["p1"]!!.status)
        assertEquals("ace#1", ids["p1"]!!.playerIdentity!!.handle)
        assertEquals(PlayerIdentityStatus.NOT_FOUND, ids["p2"]!!.status)
        assertNull(ids["p2"]!!.playerIdentity)
        assertEquals(PlayerIdentityStatus.UNAVAILABLE, ids["p3"]!!.status)
    }

    @Test
    fun aFailedLookUpGivesTheRequestStatusAndNoIdentities() {
        // A GraphQL error whose reason is INPUT_EXCEEDED_SIZE_LIMIT, with null data, becomes
        // ERROR_LIMIT_EXCEEDED. Its message becomes the description, and there is no identities
        // map at all rather than an empty one.
        repository.reply = """{"errors":[{"message":"too many","extensions":{"reason":"INPUT_EXCEEDED_SIZE_LIMIT"}}],"data":null}"""
        val result = lookUp("p1", "p2", "p3")
        assertEquals(RequestStatus.ERROR_LIMIT_EXCEEDED, result.status)
        assertNull(result.identities)
        assertEquals("too many", result.description)
    }

    @Test
    fun currentPlayerIsNullWithoutAProfile() {
        assertNull(identity.currentPlayer)
        // The stored profile is read from its JSON: ucid becomes the player id and fullHandle the
        // handle.
        profile = StoredProfile(JSONObject().put("guid", "g9").put("ucid", "p9").put("gamerAccessToken", "token-9").put("fullHandle", "ace#9"))
        assertEquals("p9" to "ace#9", identity.currentPlayer!!.let { it.playerId to it.handle })
    }
}
