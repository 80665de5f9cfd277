package com.netflix.nfgsdk.internal

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.Request as PlatformListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * The SDK object behind the facade: the platform is built from the game's app context once and
 * started, and each component the facade hands out is created from it once, on first use. The
 * SDK provider hands this object back to later callers in the process. The platform is a
 * parameter so that one can be built below the platform factory's hidden lookup.
 */
class values(
    private val gameAppContext: GameAppContext,
    private val platform: NetflixPlatform = NetflixPlatformProvider.createNetflixPlatform(gameAppContext),
) : NetflixSdk {
    private val eventManager = SdkEventManager(platform)
    private val gamesLogger = com.netflix.games.JSONException()

    fun NetworkError(): GameAppContext = gameAppContext

    fun AuthFailureError(): NetflixPlatform = platform

    fun NoConnectionError(handler: NetflixSdkEventHandler) = eventManager.addHandler(handler)

    /** The game session agent, null until the platform holds one. */
    private fun session(): com.netflix.nfgsdk.internal.i.AuthFailureError? =
        platform.NetworkError().AuthFailureError(com.netflix.nfgsdk.internal.i.AuthFailureError::class.java)

    private val messaging by lazy {
        com.netflix.nfgsdk.internal.j.NetflixMessagingImpl(this,
            com.netflix.games.a.NoConnectionError.NetworkError(gameAppContext.getAppContext(), gamesLogger, platform.NetworkError()),
            object : com.netflix.msl.io.AuthFailureError {})
    }

    private val cloudSave by lazy {
        com.netflix.nfgsdk.internal.cloudsave.NetworkError(com.netflix.nfgsdk.internal.cloudsave.d.ParseError(session()), this)
    }

    /** Players need the user and session agents, so this throws while the platform has none (as GameServices does). */
    private val playerIdentity by lazy {
        val agents = platform.NetworkError()
        val players = com.netflix.games.e.PlayersFactory.create(
            requireNotNull(agents.AuthFailureError(UserAgent::class.java)),
            requireNotNull(session()) as com.netflix.mediaclient.service.JSONException,
            com.netflix.msl.client.Request(), gamesLogger)
        com.netflix.nfgsdk.internal.playeridentity.NetflixPlayerIdentityImpl(com.netflix.games.e.NetworkError(players))
    }

    private val stats by lazy {
        com.netflix.nfgsdk.internal.stats.StatsImpl(com.netflix.nfgsdk.internal.stats.d.StatsEventLogger(session()), this)
    }

    private val leaderboards by lazy {
        com.netflix.nfgsdk.internal.leaderboard.LeaderboardRepository(com.netflix.mediaclient.util.l10n.JSONException(session()), this)
    }

    private val achievements by lazy {
        com.netflix.games.achievements.NoConnectionError.AuthFailureError(gameAppContext.getAppContext(), platform, gamesLogger)
    }

    /** The user state last handed to the event manager; the next one is resolved from it. */
    private var sdkState = NetflixSdkState(null, null)

    /** Each login, logout and successful profile change goes to the event manager as a user state. */
    init {
        platform.NoConnectionError(object : PlatformListener {
            override fun NoConnectionError(userAgent: UserAgent?) {
                userAgent?.addListener(object : UserStatusListener {
                    override fun onLogin() = onUserStateChange(userAgent)

                    override fun onLogout(logoutReason: UserAgent.LogoutReason) = onUserStateChange(userAgent)

                    override fun onProfileChange(success: Boolean) {
                        if (success) onUserStateChange(userAgent)
                    }
                })
            }

            override fun NetworkError(accountError: Status?) {}
        })
        platform.JSONException()
        NetflixSdkProvider.sdk = this
    }

    private fun onUserStateChange(userAgent: UserAgent) {
        sdkState = SdkHelper.resolveSdkState(userAgent, sdkState)
        eventManager.onUserStateChange(sdkState)
    }

    override fun sendInGameEvent(inGameEvent: InGameEvent) = eventManager.logInGameEvent(inGameEvent)

    fun JSONException(): NetflixMessaging = messaging

    fun ParseError(): CloudSave = cloudSave

    fun valueOf(): NetflixPlayerIdentity = playerIdentity

    fun ServerError(): Stats = stats

    fun NoConnectionError(): Leaderboards = leaderboards

    fun `Request$ResourceLocationType`(): Achievements = achievements

    /**
     * Checks the user once the platform is up: online through [UserAuthChecker], offline through
     * [OfflineAuthChecker]; the result goes to [listener].
     */
    fun setCheckUserAuthListener(listener: NetworkError.NetworkError_2) {
        platform.NoConnectionError(object : PlatformListener {
            override fun NoConnectionError(userAgent: UserAgent?) {
                val session = session() ?: return
                val context = gameAppContext.getAppContext()
                val checker = if (com.netflix.mediaclient.util.Request.isNetworkAvailable(context)) {
                    UserAuthChecker(context, gameAppContext, platform, userAgent ?: return, session)
                } else {
                    OfflineAuthChecker(context, gameAppContext, platform, userAgent ?: return, session)
                }
                checker.JSONException(listener)
            }

            override fun NetworkError(accountError: Status?) {}
        })
    }
}
