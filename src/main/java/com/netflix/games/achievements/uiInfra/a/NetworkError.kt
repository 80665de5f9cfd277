/*
 * Adapts an optional AuthFailureError source to the AchievementsRepo interface, converting each
 * AchievementEntry it yields into an Achievement through ParseError. When no source is given,
 * every read falls back to an empty list or a count of 0 and 0, and the write does nothing.
 * Conversion picks between two sets of entry fields based on one check of sendPriority(), which
 * decides the text, the value and the status together.
 */
package com.netflix.games.achievements.uiInfra.a

import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.JSONException
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.AuthFailureError
import com.netflix.games.achievements.uiInfra.api.NoConnectionError
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class NetworkError(
    private val source: AuthFailureError?,
) : AchievementsRepo {

    /**
     * Each emitted list is mapped element by element, so every emission keeps its order and size.
     */
    override fun JSONException(): Flow<List<Achievement>> =
        source
            ?.achievementsFlow()
            ?.map { entries -> entries.map { ParseError(it) } }
            ?: flowOf(emptyList())

    override suspend fun AuthFailureError(): List<Achievement> =
        source?.AuthFailureError()?.map { ParseError(it) } ?: emptyList()

    override fun achievementCount(): Flow<AchievementCount> =
        source?.NetworkError() ?: flowOf(AchievementCount(0, 0))

    override fun NoConnectionError(filter: NoConnectionError): Flow<List<Achievement>> =
        source
            ?.NetworkError(filter)
            ?.map { entries -> entries.map { ParseError(it) } }
            ?: flowOf(emptyList())

    /**
     * The values are forwarded unchanged, and with a null source the call returns without effect.
     */
    override suspend fun ParseError(values: List<String>) {
        source?.JSONException(values)
    }

    /**
     * The same sendPriority() check is repeated in textOf and statusOf, so all three fields switch
     * together, and a null NetworkError() becomes an empty string.
     */
    fun ParseError(achievementEntry: AchievementEntry): Achievement {
        return Achievement(
            achievementEntry.ParseError(),
            achievementEntry.NetworkError() ?: "",
            textOf(achievementEntry),
            if (JSONException.AuthFailureError.NoConnectionError(achievementEntry.sendPriority())) {
                achievementEntry.Request()
            } else {
                achievementEntry.values()
            },
            statusOf(achievementEntry),
        )
    }

    private fun textOf(entry: AchievementEntry): String {
        return if (JSONException.AuthFailureError.NoConnectionError(entry.sendPriority())) {
            entry.NoConnectionError() ?: ""
        } else {
            entry.JSONException() ?: ""
        }
    }

    private fun statusOf(entry: AchievementEntry): AchievementStatus {
        // When the check passes, the status carries a fixed kind plus a value derived from
        // sendPriority(). Otherwise it carries the converted `Request$ResourceLocationType`()
        // value, or null when that is absent.
        if (JSONException.AuthFailureError.NoConnectionError(entry.sendPriority())) {
            return AchievementStatus.ParseError(
                com.netflix.games.achievements.uiInfra.api.models.AuthFailureError.NetworkError.NoConnectionError,
                JSONException.AuthFailureError.JSONException(entry.sendPriority()),
            )
        }
        return AchievementStatus.JSONException(
            entry.`Request$ResourceLocationType`()?.let { Request.AuthFailureError.AuthFailureError(it.toLong()) },
            JSONException.AuthFailureError.NetworkError(entry.sendPriority()),
        )
    }
}
