package com.netflix.games.achievements.db

/** How an achievement is earned (achievement_type). */
enum class Request {
    GOAL_BASED,
}
