// Stand-in for the client-logging library (com.netflix.cl): context holding the offset from UTC in milliseconds.
package com.netflix.cl.model.context

class TimeZone(offsetMs: Long?) : Context("offsetMs" to offsetMs)
