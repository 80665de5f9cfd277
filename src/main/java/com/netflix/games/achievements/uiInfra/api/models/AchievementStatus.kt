/*
 * Separates locked achievements, which carry how they are earned and whether they are hidden, from
 * unlocked ones, which carry an optional unlock time and whether the server knows of the unlock.
 */
package com.netflix.games.achievements.uiInfra.api.models

import java.util.Date

/** Locked ([ParseError]) or unlocked ([JSONException]). */
sealed class AchievementStatus {
    data class ParseError(val progress: AuthFailureError.NetworkError, val isHidden: Boolean) : AchievementStatus() {
        fun AuthFailureError() = isHidden
    }

    data class JSONException(val unlockedAt: Date?, val syncState: UiSyncState) : AchievementStatus() {
        fun NetworkError() = unlockedAt
    }
}
