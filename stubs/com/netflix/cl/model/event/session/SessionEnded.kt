// Stand-in for the client-logging library (com.netflix.cl): base of events that end a given open session (Logger.endSession).
package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.Event

abstract class SessionEnded(val session: Session, vararg fields: Pair<String, Any?>) : Event(*fields)
