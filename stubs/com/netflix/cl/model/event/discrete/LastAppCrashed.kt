// Stand-in for the client-logging library (com.netflix.cl): event reporting the crash of the previous run.
package com.netflix.cl.model.event.discrete

class LastAppCrashed(crashReport: String?) : DiscreteEvent("crashReport" to crashReport)
