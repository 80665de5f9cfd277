// Stand-in for the client-logging library (com.netflix.cl): an achievement action.
package com.netflix.cl.model.game

enum class AchievementActionType { achievementReadReceipt, achievementUnlock, listAchievements, showAchievementNotification, showAchievementsPanel }
