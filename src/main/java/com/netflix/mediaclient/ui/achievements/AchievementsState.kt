package com.netflix.mediaclient.ui.achievements

import com.netflix.games.achievements.uiInfra.api.models.Achievement

/** What the achievements list shows: the achievements, and whether the device is offline. */
data class AchievementsState(val achievements: List<Achievement>, val offline: Boolean)
