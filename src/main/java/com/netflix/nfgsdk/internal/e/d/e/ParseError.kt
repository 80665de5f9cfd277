/*
 * Contract that takes newly earned achievements for a weakly held Activity together with a suspend
 * callback, plus a second operation with no parameters.
 */
package com.netflix.nfgsdk.internal.e.d.e

import android.app.Activity
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

interface ParseError {
    suspend fun NetworkError(
        activity: WeakReference<Activity>,
        newAchievements: List<Achievement>,
        logCompletedAchievements: suspend () -> Unit
    )

    fun NoConnectionError()
}
