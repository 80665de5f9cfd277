package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The client-logging sink player events go to; the player store and service hold it under this name. */
interface AuthFailureError : EventLogger {
    fun NetworkError(event: DiscreteEvent)

    override fun log(event: DiscreteEvent) = NetworkError(event)
}

/** The player event builder under the name the player store and service hold it by. */
internal typealias JSONException = PlayerIdentityEvents
