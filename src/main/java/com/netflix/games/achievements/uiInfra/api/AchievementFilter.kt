package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.UiSyncState

/** Which achievements a list shows, by whether they still wait for the server. */
data class AchievementFilter(val states: Set<UiSyncState>)

typealias NoConnectionError = AchievementFilter
