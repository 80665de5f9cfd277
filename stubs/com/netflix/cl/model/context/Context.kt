// Stand-in for the client-logging library (com.netflix.cl): base of contexts, which Logger puts on every record.
package com.netflix.cl.model.context

import com.netflix.cl.model.Data

abstract class Context(vararg fields: Pair<String, Any?>) : Data(*fields) {
    init { typed() }
}
