// Stand-in for the client-logging library (com.netflix.cl): event of a successful sign-in.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AuthType

class SignInSucceeded(authType: AuthType?) : DiscreteEvent("authType" to authType)
