// Stand-in for the client-logging library (com.netflix.cl): end of an input validation that rejected the input.
package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.session.action.ValidateInput

class ValidateInputRejected(action: ValidateInput, errorCode: String?) : SessionEnded(action, "errorCode" to errorCode)
