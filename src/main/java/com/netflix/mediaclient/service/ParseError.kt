/*
 * Contract of the agent repository: shared handler thread, tracker views, store API, agent lookup
 * by class or name, and ready-listener registration per agent class.
 */
package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface ParseError {
    fun NetworkError(): HandlerThread

    fun NoConnectionError(): com.netflix.nfgsdk.a.JSONException

    fun ParseError(): com.netflix.mediaclient.android.app.NetworkError

    fun AuthFailureError(): NgpStoreApi

    fun <T : Agent> NoConnectionError(clazz: Class<T>, listener: AgentReadyListener<in T>)

    fun <T : Agent> AuthFailureError(agentClazz: Class<T>): T?

    fun NetworkError(agentName: String): Agent?
}
