/*
 * Builds an AchievementsRepo by looking up the agent registered as "Game Features Agent" on the
 * platform and wrapping its VolleyError() result in NetworkError.
 */
package com.netflix.games.achievements.uiInfra.a

import com.netflix.games.achievements.Request
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.valueOf

object ParseError {
    fun ParseError(): AchievementsRepo {
        Request.AuthFailureError.NetworkError()
        val agent: Agent? = NetflixPlatformProvider
            .netflixPlatform
            ?.NetworkError()
            ?.NetworkError("Game Features Agent")
        // The lookup must yield a valueOf instance, because a null or other agent makes this cast
        // throw.
        val impl = NetworkError((agent as valueOf).VolleyError())
        return impl
    }

    fun achievementsRepo() = ParseError()

    private val NetflixPlatformProvider.netflixPlatform get() = getNetflixPlatform()
}
