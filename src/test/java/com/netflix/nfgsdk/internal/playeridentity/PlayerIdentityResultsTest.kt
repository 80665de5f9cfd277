package com.netflix.nfgsdk.internal.playeridentity

import android.os.Looper
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.games.e.NetworkError as PlayersClient
import com.netflix.games.e.Player
import com.netflix.games.e.PlayerImpl
import com.netflix.games.e.Players
import com.netflix.games.e.PlayersResult
import com.netflix.games.e.values
import com.netflix.games.util.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Look-up results as the SDK hands them to the game, over players that answer without a server. */
@RunWith(RobolectricTestRunner::class)
class PlayerIdentityResultsTest {
    private fun identity(result: PlayersResult, current: Player?) = NetflixPlayerIdentityImpl(PlayersClient(object : Players {
        override fun load(ids: List<String>, callback: Callback<PlayersResult>) = callback.onResult(result)
        override fun getPlayer(): Player = current ?: throw IllegalStateException("no profile selected")
    }))

    private fun lookUp(result: PlayersResult): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        var got: NetflixPlayerIdentity.GetPlayerIdentitiesResult? = null
        identity(result, null).getPlayerIdentities(listOf("p1", "p2", "p3")) { got = it }
        shadowOf(Looper.getMainLooper()).idle()
        return got!!
    }

    @Test
    fun eachPlayerKeepsItsOwnStatus() {
        val result = lookUp(PlayersResult.Success(mapOf(
            "p1" to values.NetworkError(PlayerImpl("p1", "ace#1")),
            "p2" to values.ParseError(values.JSONException.NOT_FOUND),
            "p3" to values.ParseError(values.JSONException.UNAVAILABLE))))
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
        val result = lookUp(PlayersResult.Failure(PlayersResult.Status.ERROR_LIMIT_EXCEEDED, "too many"))
        assertEquals(RequestStatus.ERROR_LIMIT_EXCEEDED, result.status)
        assertNull(result.identities)
        assertEquals("too many", result.description)
    }

    @Test
    fun currentPlayerIsNullWithoutAProfile() {
        assertNull(identity(PlayersResult.Failure(PlayersResult.Status.OK, null), null).currentPlayer)
        assertEquals("p9", identity(PlayersResult.Failure(PlayersResult.Status.OK, null), PlayerImpl("p9", null)).currentPlayer!!.playerId)
    }
}
