package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest

/**
 * The MSL agent as the network agent and the user code reach it.
 */
interface ParseError : com.netflix.mediaclient.service.Agent {
    /** True when MSL holds credentials for this user (profile) id. */
    fun ParseError(userId: String?): Boolean

    /** Readies MSL for profileGuid as a profile switch from userId starts, before the switch request is sent. */
    fun ParseError(userId: String?, profileGuid: String?)

    /** Readies an MSL request before the network agent queues it. */
    fun NetworkError(request: MSLVolleyRequest<*>)

    /** Moves what MSL holds for one user id to another. */
    @Throws(com.netflix.msl.MslException::class)
    fun NetworkError(oldUserId: String, newUserId: String)

    /** Drops every MSL user, as after a logout. */
    fun Request()
}
