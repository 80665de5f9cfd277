// Stand-in for the client-logging library (com.netflix.cl): event of a caught or fatal exception.
package com.netflix.cl.model.event.discrete

class ExceptionOccurred(fatal: Boolean?, error: String?) : DiscreteEvent("fatal" to fatal, "error" to error)
