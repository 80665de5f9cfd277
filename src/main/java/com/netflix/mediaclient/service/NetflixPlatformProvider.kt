/*
 * Holds one platform instance for the whole process and routes calls to it. createNetflixPlatform
 * replaces the stored instance; listener registration and the session id both read it and fall
 * back to failure or null when it is absent.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

object NetflixPlatformProvider {
    private var netflixPlatformImpl: NetflixPlatformImpl? = null

    @Synchronized
    fun <T : Agent> registerAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        val service = netflixPlatformImpl
        if (service != null) {
            service.JSONException(clazz, listener)
        } else {
            // With no platform created yet, the listener fails at once instead of being queued.
            listener.onFailed()
        }
    }

    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        val createdPlatform = NetflixPlatformFactory.createNetflixPlatform(clientContext)
        this.netflixPlatformImpl = createdPlatform
        return createdPlatform as NetflixPlatform
    }

    /**
     * Null when no platform exists or its repository holds no agent of that class; otherwise the
     * id comes from that agent.
     */
    val gamePlaySessionId: String?
        get() {
            val service = getNetflixPlatform()
            if (service != null) {
                val sessionAgent = service.NetworkError().AuthFailureError(com.netflix.nfgsdk.internal.i.AuthFailureError::class.java)
                if (sessionAgent != null) {
                    return sessionAgent.TimeoutError()
                }
            }
            return null
        }

    // Kotlin callers read the id by the getter's name.
    @JvmName("gamePlaySessionIdOrNull")
    fun getGamePlaySessionId(): String? = gamePlaySessionId

    /**
     * Not synchronized, unlike the two methods above that read or write the field.
     */
    fun getNetflixPlatform(): NetflixPlatformImpl? {
        return this.netflixPlatformImpl
    }
}
