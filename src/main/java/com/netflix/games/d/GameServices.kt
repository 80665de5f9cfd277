/*
 * Builds platform-backed game services on first use and caches each one for the life of the
 * instance. netflixPlatform is the root: platformService, players and achievements all force it.
 * players also takes a user agent and a session agent from the platform's agent provider and hands
 * them to PlayersFactory.
 */
package com.netflix.games.d

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import com.netflix.games.JSONException
import com.netflix.games.a.AuthFailureError
import com.netflix.games.a.NoConnectionError
import com.netflix.games.achievements.Achievements
import com.netflix.games.e.Players
import com.netflix.games.e.PlayersFactory
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.msl.client.Request
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Lazily creates the services that are backed by the Netflix platform.
 */
class GameServices(
    context: Context,
) {
    private val appContext: Context = context.applicationContext

    val netflixPlatform: NetflixPlatform by lazy {
        // The cast throws ClassCastException unless gameAppContext is a PlatformClientContext, and
        // JSONException() runs on the new platform before it is returned.
        NetflixPlatformProvider.createNetflixPlatform(gameAppContext as PlatformClientContext).also { it.JSONException() }
    }

    val platformService: AuthFailureError by lazy {
        NoConnectionError.NetworkError(appContext, gamesLogger, netflixPlatform.NetworkError())
    }

    private val gamesLogger = com.netflix.games.JSONException()

    val players: Players by lazy {
        val agentProvider = netflixPlatform.NetworkError()
        // requireNotNull throws IllegalArgumentException when the provider has no UserAgent, so
        // players fails on first access instead of holding null.
        val userAgent = requireNotNull(agentProvider.AuthFailureError(UserAgent::class.java)) as UserAgent
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The agent class is resolved at run time through a helper, then fetched from the same
        // provider and required to be non-null.
        val gameSessionAgentClass = com.netflix.mediaclient.c.Request.AuthFailureError(
            40 - TextUtils.indexOf("", "", 0),
            268 - Color.argb(0, 0, 0, 0),
            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
        ) as Class<com.netflix.mediaclient.service.Agent>
        val gameSessionAgent = requireNotNull(agentProvider.AuthFailureError(gameSessionAgentClass))
            as com.netflix.mediaclient.service.JSONException
        PlayersFactory.create(userAgent, gameSessionAgent, clLogger, gamesLogger)
    }

    private val clLogger = Request()

    val achievements: Achievements by lazy {
        com.netflix.games.achievements.NoConnectionError.AuthFailureError(appContext, netflixPlatform, gamesLogger)
    }

    /**
     * Declared below the lazy blocks that read it, like gamesLogger and clLogger; this works only
     * because a lazy block runs on first access, after construction has set these fields.
     */
    private val gameAppContext = GameAppContext.NoConnectionError(appContext)

    // The names GamesSdk calls the services by.
    fun NetworkError(): com.netflix.games.a.Callback = platformService
    fun JSONException(): com.netflix.games.e.NetworkError = com.netflix.games.e.NetworkError(players)
    fun AuthFailureError(): Achievements = achievements
}
