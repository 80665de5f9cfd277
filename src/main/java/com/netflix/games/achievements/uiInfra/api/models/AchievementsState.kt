package com.netflix.games.achievements.uiInfra.api.models

/** Whether the current profile has achievements stored. */
class AchievementsState {
    @Volatile
    private var present = false

    fun AuthFailureError() = present

    fun NoConnectionError(present: Boolean) {
        this.present = present
    }

    fun NetworkError() = NoConnectionError(true)

    /** A profile change refreshes only while achievements are present. */
    fun JSONException() = present

    /** With none present, a network that comes up refreshes at once. */
    fun NoConnectionError() = !present
}
