package com.netflix.games.achievements

/** The achievement UI agent under the name the game features agent builds it by. */
typealias JSONException = AchievementUiAgent
