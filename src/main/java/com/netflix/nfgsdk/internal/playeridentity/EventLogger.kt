/*
 * Single sink for discrete events; PlayerIdentityEvents sends each of its events through log.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

interface EventLogger {
    fun log(event: DiscreteEvent)
}
