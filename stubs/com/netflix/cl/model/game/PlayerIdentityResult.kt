// Stand-in for the client-logging library (com.netflix.cl): the lookup result of one player.
package com.netflix.cl.model.game

import com.netflix.cl.model.Data

class PlayerIdentityResult(player: PlayerIdentity?, status: PlayerStatus?) : Data("player" to player, "status" to status)
