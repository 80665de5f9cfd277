// Stand-in for the client-logging library (com.netflix.cl): base of sessions (Logger.startSession/endSession).
package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.Event

abstract class Session(vararg fields: Pair<String, Any?>) : Event(*fields)
