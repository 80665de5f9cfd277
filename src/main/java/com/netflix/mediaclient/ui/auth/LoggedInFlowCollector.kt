/*
 * Turns the callback-driven GameUserManager into a coroutine channel of Booleans. Once
 * NetflixPlatformProvider reports the manager ready, a JSONException subclass is attached to it. A
 * login completion sends the value of status.NetworkError(). A logout completion sends false only
 * when that same check returns true. When the producer closes, the callback is detached from
 * whichever manager was captured.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends login/logout results to the channel until it is closed, then unregisters the callback
internal suspend fun ProducerScope<Boolean>.collectLoggedInStatus() {
    // Stays null until onReady runs, so if the channel closes first or the agent fails, awaitClose
    // has nothing to detach.
    var gameManager: GameUserManager? = null
    val playerCallback = object : GameUserManager.JSONException() {
        override fun onLoginComplete(status: Status, profileId: String?, name: String?) {
            super.onLoginComplete(status, profileId, name)
            // trySend never suspends inside the callback; if the channel is closed, the value is
            // dropped instead of blocking.
            trySend(status.NetworkError())
        }

        override fun onLogoutComplete(status: Status, message: String?) {
            super.onLogoutComplete(status, message)
            if (status.NetworkError()) {
                trySend(false)
            }
        }
    }

    val listener = object : AgentReadyListener<GameUserManager> {
        override fun onReady(agent: GameUserManager) {
            gameManager = agent
            agent.JSONException(playerCallback)
        }

        override fun onFailed() {
            Log.NetworkError(SdkAuthRepository.TAG, "login NetflixPlatformProvider registerAgentReadyListener failed")
        }
    }
    NetflixPlatformProvider.registerAgentReadyListener(GameUserManager::class.java, listener)
    // Keeps the callbackFlow producer suspended until the collector cancels; callbackFlow requires
    // this call before its block returns.
    awaitClose {
        Log.NetworkError(SdkAuthRepository.TAG, "Closing flow, unregistering GameManager listener: ${gameManager != null}")
        gameManager?.ParseError(playerCallback)
    }
}
