/*
 * Keeps one GamesSdk per process, built around a GameServices made from the first Context given,
 * and hands out that delegate and the Callback, NetworkError and Achievements objects its methods
 * return.
 */
package com.netflix.games

import android.content.Context
import com.netflix.games.a.Callback
import com.netflix.games.achievements.Achievements
import com.netflix.games.d.GameServices
import com.netflix.games.e.NetworkError

class GamesSdk private constructor(
    context: Context,
) {

    fun getDelegate(): GameServices = delegate
    private val delegate: GameServices = GameServices(context)

    fun getCallback(): Callback = delegate.NetworkError()

    fun getNetworkError(): NetworkError = delegate.JSONException()

    fun getAchievements(): Achievements = delegate.AuthFailureError()

    companion object {
        @Volatile
        private var instance: GamesSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GamesSdk {
            // Both locks are on the companion object, so concurrent first calls build a single
            // instance; context arguments after the first call are ignored.
            return instance ?: synchronized(this) {
                instance ?: GamesSdk(context).also {
                    instance = it
                }
            }
        }
    }
}
