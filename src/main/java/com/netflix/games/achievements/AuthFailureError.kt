/*
 * Implements the achievement service: it waits for the platform's initialization callback to
 * capture a user agent, a dao and a network object, then serves unlock, fetch and panel requests.
 * For unlock and fetch it builds a fresh delegate from those three. Until the callback has set all
 * three fields, unlock and fetch return ERROR_PLATFORM_NOT_INITIALIZED failures without building a
 * delegate. Each public call first tells `achievementCl` about the request and, once a status is
 * known, reports it there along with the Boolean held as `offline`. When the flag checked in
 * registerHeadlessReceivers is set, broadcast intents are routed into the same unlock and panel
 * methods.
 */
package com.netflix.games.achievements

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.cl.model.game.NotificationSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.valueOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor takes every collaborator directly, including the coroutine context, tag
 * and `achievementCl`; the public constructor fills those with fixed values.
 */
class AuthFailureError private constructor(
    private val context: Context,
    private val netflixPlatform: NetflixPlatform,
    override val logger: com.netflix.games.b.AuthFailureError,
    override val coroutineContext: CoroutineContext,
    override val tag: String,
    private val achievementCl: com.netflix.games.achievements.a.AuthFailureError
) : NetworkError, com.netflix.games.b.NoConnectionError, CoroutineScope {

    /**
     * Runs the class's coroutines on Dispatchers.IO and logs under a fixed tag.
     */
    constructor(
        context: Context,
        netflixPlatform: NetflixPlatform,
        logger: com.netflix.games.b.AuthFailureError
    ) : this(
        context = context,
        netflixPlatform = netflixPlatform,
        logger = logger,
        coroutineContext = Dispatchers.IO,
        tag = "nf_achievementServiceImpl",
        achievementCl = com.netflix.games.achievements.a.NoConnectionError()
    )

    /**
     * These three stay null until the initialization callback runs, and nothing in this class
     * clears them afterwards.
     */
    private var userAgent: UserAgent? = null
    private var achievementDao: com.netflix.games.achievements.db.AuthFailureError? = null
    private var achievementNetwork: com.netflix.games.achievements.d.JSONException? = null
    init {
        Log.NoConnectionError(tag, "init ")
        // The listener below is the only place the fields are set; if initialization fails, only a
        // log line is written, and every later unlock or fetch keeps failing with
        // ERROR_PLATFORM_NOT_INITIALIZED.
        netflixPlatform.NoConnectionError(object : com.netflix.mediaclient.service.Request {
            override fun NoConnectionError(u: UserAgent?) {
                Log.NoConnectionError(
                    tag,
                    "NetflixPlatformListener onInitialized"
                )
                userAgent = u

                val gameFeaturesAgent =
                    netflixPlatform.NetworkError().NetworkError("Game Features Agent")
                // The cast throws ClassCastException if the agent found under this name is not a
                // `valueOf`, which ends this callback before the dao, the network object or the
                // receivers are set up.
                val gameFeaturesMgr = (gameFeaturesAgent as valueOf).VolleyError()

                achievementDao = gameFeaturesMgr.JSONException()
                achievementNetwork = gameFeaturesMgr.ParseError()

                // register headless receivers if headless mode is requested
                registerHeadlessReceivers()
                Log.NoConnectionError(tag, "ready for game")
            }

            override fun NetworkError(status: Status?) {
                Log.NetworkError(
                    tag,
                    "NetflixPlatformListener onInitializationFailed $status"
                )
            }
        })
    }

    /**
     * Returns a Failure carrying the id when setup is incomplete; otherwise it runs a fresh unlock
     * delegate and then reports the outcome together with the stored retry count.
     */
    override suspend fun unlockAchievement(id: String): UnlockAchievementResult {
        achievementCl.NetworkError(id)

        // Copying the mutable properties into locals lets the compiler smart-cast them to non-null
        // after the single check below, which it cannot do for var properties.
        val ua = userAgent
        val dao = achievementDao
        val network = achievementNetwork

        // Computed once per call, so the delegate and every report receive the same flag.
        val offline = Request.AuthFailureError.AuthFailureError(context)
        if (ua == null || dao == null || network == null) {
            val status = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            achievementCl.NetworkError(status, id, 0, offline)
            return UnlockAchievementResult.Failure(
                status,
                com.netflix.games.achievements.b.NoConnectionError.AuthFailureError.NetworkError(id)
            )
        }

        val unlockDelegate = com.netflix.games.achievements.b.NoConnectionError(
            context,
            ua,
            dao,
            network)
        val result = unlockDelegate.NetworkError(id, offline)
        val profileGuid = ua.currentProfileGuid
        val status = result.status

        // The retry count is read from the dao only after the delegate has returned.
        reportUnlock(id, profileGuid, dao, status, offline)
        return result
    }

    /**
     * Mirrors unlockAchievement: when setup is incomplete it reports an empty list with the
     * not-initialized status; otherwise it reports and returns exactly what the fetch delegate
     * produced, failure statuses included.
     */
    override suspend fun getAchievements(): AchievementsResult {
        achievementCl.ParseError()

        val ua = userAgent
        val dao = achievementDao
        val network = achievementNetwork

        val offline = Request.AuthFailureError.AuthFailureError(context)
        if (ua == null || dao == null || network == null) {
            val status = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            achievementCl.JSONException(status, emptyList(), offline)
            return AchievementsResult.Failure(status)
        }

        val fetchDelegate = com.netflix.games.achievements.b.ParseError(
            context,
            ua,
            dao,
            network,
        )

        val result = fetchDelegate.ParseError(offline)
        achievementCl.JSONException(result.status, result.achievements, offline)
        return result
    }

    override suspend fun showAchievementsPanel() {
        achievementCl.JSONException()
        // The safe calls make this a silent no-op while the user agent is unset or either lookup
        // yields null.
        userAgent?.AuthFailureError()?.ServerError()?.showAchievementsPanel()
    }

    /**
     * For example, status OK with offline false sends the unlock report and a notification call
     * with source sdk for [id], while status OK with offline true sends only the unlock report.
     */
    private suspend fun reportUnlock(
        id: String,
        profileGuid: String?,
        dao: com.netflix.games.achievements.db.AuthFailureError,
        status: AchievementStatus,
        offline: Boolean
    ) {
        val unlockRetryCount = findUnlockRetryCount(id, profileGuid, dao)

        achievementCl.NetworkError(status, id, unlockRetryCount, offline)
        if (status == AchievementStatus.OK && !offline) {
            achievementCl.NoConnectionError(NotificationSource.sdk, listOf(id))
        }
    }

    /**
     * Yields 0 when there is no profile guid or when the dao returns no entry for this id;
     * otherwise it yields TimeoutError() of the first entry returned.
     */
    private suspend fun findUnlockRetryCount(
        id: String,
        profileGuid: String?,
        dao: com.netflix.games.achievements.db.AuthFailureError
    ): Int = profileGuid?.let { g ->
        dao.NetworkError(g, listOf(id)).firstOrNull()?.TimeoutError() ?:0
    } ?: 0

    private fun registerHeadlessReceivers() {
        // ONLY register headless if requested and everything else has been initialized.
        if (com.netflix.mediaclient.util.NetworkError.ParseError) {
            Log.AuthFailureError(tag, "Registering headless achievement receiver")
            val unlockFilter = IntentFilter("com.netflixgames.HEADLESS_UNLOCK")
            val panelFilter = IntentFilter("com.netflixgames.HEADLESS_SHOW_PANEL")

            // One receiver serves both filters, and onReceive tells the two apart by the action
            // string.
            val receiver = HeadlessReceiver(this)
            // The overload that takes a flag exists only from API 33 (TIRAMISU), so older releases
            // use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Exported allows for dynamically registered receivers to receive the intents from
                // the adb shell. Only a sender holding DUMP, as the shell does, reaches them.
                context.registerReceiver(receiver, unlockFilter, Manifest.permission.DUMP, null, Context.RECEIVER_EXPORTED)
                context.registerReceiver(receiver, panelFilter, Manifest.permission.DUMP, null, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, unlockFilter, Manifest.permission.DUMP, null)
                context.registerReceiver(receiver, panelFilter, Manifest.permission.DUMP, null)
            }
        }
    }

    /**
     * Forwards the two headless broadcasts to the owning service's public methods.
     */
    private class HeadlessReceiver(
        private val owner: AuthFailureError
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Intents with no action, or with an action other than the two below, are ignored.
            val action = intent.action ?: return
            when (action) {
                "com.netflixgames.HEADLESS_UNLOCK" -> {
                    // An unlock intent without a "name" extra is dropped without a log line.
                    val achievementId = intent.getStringExtra("name") ?: return
                    // onReceive cannot suspend, so the call is launched in a new IO scope; that
                    // scope is not kept, and the result is only logged.
                    CoroutineScope(Dispatchers.IO).launch {
                        Log.NoConnectionError(
                            owner.tag,
                            "debug: trying to unlock $achievementId"
                        )
                        val unlockResult = owner.unlockAchievement(achievementId)
                        Log.NoConnectionError(
                            owner.tag,
                            "debug: unlock result ${unlockResult.status}, ${unlockResult.achievement}"
                        )
                    }
                }
                "com.netflixgames.HEADLESS_SHOW_PANEL" -> {
                    // This goes through showAchievementsPanel, so the request is also recorded
                    // with `achievementCl` before the panel is shown.
                    CoroutineScope(Dispatchers.IO).launch {
                        Log.NoConnectionError(owner.tag, "debug: tying to show Achievement Panel")
                        owner.showAchievementsPanel()
                    }
                }
            }
        }
    }
}
