// Stand-in for the client-logging library (com.netflix.cl): a player.
package com.netflix.cl.model.game

import com.netflix.cl.model.Data

class PlayerIdentity(playerId: String?) : Data("playerId" to playerId)
