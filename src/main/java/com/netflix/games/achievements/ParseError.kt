/*
 * Adapts a suspending NetworkError service to the callback-style Achievements interface by acting
 * as its own CoroutineScope. Each unlock or list call launches a coroutine on the scope's context,
 * awaits the service, logs the status, then launches a child coroutine on Dispatchers.Main to hand
 * the result to the callback. Showing the panel skips the background step and calls the service on
 * Main directly.
 */
package com.netflix.games.achievements

import com.netflix.games.b.AuthFailureError as Logger
import com.netflix.games.util.Callback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An achievements service that provides the ability for the client user to
 * unlock or mark an achievement as obtained and retrieve the status of all
 * achievements.
 */
class ParseError private constructor(
    private val achievementService: NetworkError,
    val logger: Logger,
    override val coroutineContext: CoroutineContext,
) : Achievements, CoroutineScope {
    /**
     * Public entry point; the private constructor only adds the context, so ordinary callers get
     * Dispatchers.IO and service calls stay off the main thread.
     */
    constructor(achievementService: NetworkError, logger: Logger) :
        this(achievementService, logger, Dispatchers.IO)

    override fun unlockAchievement(
        achievementName: String,
        callback: Callback<UnlockAchievementResult>,
    ) {
        launch {
            val unlockResult = achievementService.unlockAchievement(
                achievementName,
            )
            logger.NoConnectionError(LOG_TAG, "unlockAchievement(unlockAchievementNow=${unlockResult.status}, callback=${unlockResult.achievement}")

            // Callbacks run on Main, not on the IO thread that made the request, and the result is
            // captured first so the service is not called again.
            launch(Dispatchers.Main) {
                callback.onResult(unlockResult)
            }
        }
    }

    override fun getAchievements(callback: Callback<AchievementsResult>) {
        launch {
            val achievementsResult = achievementService.getAchievements()

            logger.NoConnectionError(LOG_TAG, "getAchievements(callback=${achievementsResult.status}, ${achievementsResult.achievements?.size})")

            launch(Dispatchers.Main) {
                callback.onResult(achievementsResult)
            }
        }
    }

    override fun showAchievementsPanel() {
        logger.NoConnectionError(LOG_TAG, "showAchievementTray()")

        launch(Dispatchers.Main) {
            achievementService.showAchievementTray()
        }
    }

    companion object {
        private const val LOG_TAG = "nf_achievementClientImpl"
    }
}
