/*
 * Holds one leaderboard row: its position, its rank, an untyped stat value, and the player's
 * PublicUser fragment inside a typename wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player,
) : Fragment.Data {
  data class Player(
    val __typename: String,
    val publicUser: PublicUser,
  )
}
