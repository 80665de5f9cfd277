// Stand-in for the client-logging library (com.netflix.cl): base of events and sessions.
package com.netflix.cl.model.event

import com.netflix.cl.model.Data

abstract class Event(vararg fields: Pair<String, Any?>) : Data(*fields) {
    init { typed() }
}
