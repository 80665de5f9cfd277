// Stand-in for the client-logging library (com.netflix.cl): event of a failed sign-in with its error.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType

class SignedInFailedWithErrors(errorDetails: ErrorDetails?, authType: AuthType?) : DiscreteEvent("errorDetails" to errorDetails, "authType" to authType)
