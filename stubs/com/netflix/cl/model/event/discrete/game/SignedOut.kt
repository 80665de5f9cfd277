// Stand-in for the client-logging library (com.netflix.cl): event of a sign-out.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

class SignedOut : DiscreteEvent()
