package com.netflix.games.achievements.db

import com.netflix.games.achievements.uiInfra.api.models.UiSyncState

/**
 * Where a stored achievement stands between this device, the server and the player
 * (AchievementState); the converter stores it as its ordinal.
 */
enum class JSONException {
    LOCKED,
    LOCKED_HIDDEN,
    LOCKED_AWAIT_SERVER_UNLOCK,
    UNLOCKED_NOTIFY_USER,
    UNLOCKED_AWAIT_SERVER_NOTIFY,
    UNLOCKED_NOTIFIED;

    companion object AuthFailureError {
        private val lockedOnes = listOf(LOCKED, LOCKED_HIDDEN)

        /** States whose change the server has not been told of yet. */
        fun toSyncStates() = listOf(LOCKED_AWAIT_SERVER_UNLOCK, UNLOCKED_AWAIT_SERVER_NOTIFY)

        fun syncedStates() = entries - toSyncStates().toSet()

        fun lockedStates() = lockedOnes

        /** Unlocked on the server already. */
        fun AuthFailureError(state: JSONException) = state >= UNLOCKED_NOTIFY_USER

        /** Shown locked: an unlock waiting for the server already counts as unlocked. */
        fun NoConnectionError(state: JSONException) = state in lockedOnes

        /** Locked and not yet asked to unlock. */
        fun ParseError(state: JSONException) = state in lockedOnes

        /** An unlock is already waiting for the server. */
        fun Request(state: JSONException) = state == LOCKED_AWAIT_SERVER_UNLOCK

        /** Unlocked and not yet shown to the player. */
        fun values(state: JSONException) = state == UNLOCKED_NOTIFY_USER

        /** Hidden until unlocked. */
        fun JSONException(state: JSONException) = state == LOCKED_HIDDEN

        fun NetworkError(state: JSONException) =
            if (state in toSyncStates()) UiSyncState.ToSync else UiSyncState.Synced

        /** The state of an achievement as the server reports it. */
        fun ParseError(hidden: Boolean, locked: Boolean, read: Boolean) = when {
            locked && hidden -> LOCKED_HIDDEN
            locked -> LOCKED
            read -> UNLOCKED_NOTIFIED
            else -> UNLOCKED_NOTIFY_USER
        }
    }
}

typealias ServerSyncState = JSONException
