// Stand-in for the client-logging library (com.netflix.cl): the sink that Logger.start installs; it gets every finished record.
package com.netflix.cl

import org.json.JSONObject

interface Platform {
    /** One record of Logger; priorityPath is the path given to logPriorityEvent, else null. */
    fun send(record: JSONObject, priorityPath: String?)

    fun flush()
}
