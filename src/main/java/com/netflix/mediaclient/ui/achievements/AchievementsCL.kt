/*
 * Keeps at most one logging session open for the achievements list view, ending any open one
 * before starting another.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel

class AchievementsCL {
    private var sessionId: Long? = null

    fun navigationLevelSessionStart() {
        if (sessionId != null) {
            navigationLevelSessionEnd()
        }
        sessionId = Logger.startSession(
            AppView
                .achievementsList
                .run { NavigationLevel(this, null) }
        )
    }

    fun navigationLevelSessionEnd() {
        sessionId?.let { Logger.endSession(it) }
        // Clearing the id makes repeated ends harmless.
        sessionId = null
    }
}
