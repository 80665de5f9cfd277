package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected

/** Client logging of the games menu for one game play session. */
class MenuCL(private val gamePlaySessionId: String?) {
    fun logAchievementsTapped() {
        Logger.logEvent(AchievementNotificationSelected(gamePlaySessionId, null, AppView.achievementsList, null, CommandValue.SelectCommand, null))
    }
}
