/*
 * Adapts one leaderboard row to the public LeaderboardEntry, keeping the player id and handle
 * private and exposing them only through a PlayerIdentityImpl built from them.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.nfgsdk.internal.playeridentity.ParseError as PlayerIdentityImpl

data class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntry {
    /**
     * This is not a constructor property, so equals, hashCode and toString ignore it, and copy
     * rebuilds it from playerId and handle.
     */
    override val playerIdentity: PlayerIdentity = PlayerIdentityImpl(playerId, handle)
}
