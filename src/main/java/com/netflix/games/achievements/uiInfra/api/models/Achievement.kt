/*
 * Holds one achievement as the screens show it. Each accessor returns a constructor property
 * unchanged, and some properties have two accessors: achievementSlug is returned by both
 * JSONException and getAchievementId.
 */
package com.netflix.games.achievements.uiInfra.api.models

/** An achievement as the screens and notifications show it. */
data class Achievement(
    val achievementSlug: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val status: AchievementStatus,
) {
    fun JSONException() = achievementSlug
    fun getAchievementId() = achievementSlug
    fun NoConnectionError() = title
    fun AuthFailureError() = description
    fun getAchievementDescription() = description
    fun ParseError() = imageUrl
    fun NetworkError() = status
}
