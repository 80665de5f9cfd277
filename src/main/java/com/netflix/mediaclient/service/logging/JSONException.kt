package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.service.Agent

/**
 * The logging agent as the platform and the user agent reach it.
 */
interface JSONException : Agent {
    /** Connectivity changed: the connection context of later records follows it. */
    fun EventSender()

    /** Sends what is pending, so it leaves under the profile it was logged for. */
    fun valueOf()

    /** Puts the logging contexts back after a logout. */
    fun `Request$ResourceLocationType`()
}
