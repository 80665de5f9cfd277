package com.netflix.games.achievements.uiInfra.api.models

/** How many of the profile's achievements are unlocked, out of all of them. */
data class AchievementCount(val achieved: Int, val total: Int)
