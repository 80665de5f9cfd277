// Stand-in for the client-logging library (com.netflix.cl): base of one-off events (Logger.logEvent).
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.event.Event

abstract class DiscreteEvent(vararg fields: Pair<String, Any?>) : Event(*fields)
