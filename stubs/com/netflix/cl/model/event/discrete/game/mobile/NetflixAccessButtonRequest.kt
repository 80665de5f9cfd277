// Stand-in for the client-logging library (com.netflix.cl): event of the game showing or hiding the access button.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent

class NetflixAccessButtonRequest(command: CommandValue?) : DiscreteEvent("command" to command)
