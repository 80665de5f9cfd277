/*
 * Loads a profile's achievements by refreshing local storage from the network and then reading
 * that storage. Each public method first reads the current profile GUID from the user agent and
 * returns a failure or an empty default when there is none. Each then runs the shared companion
 * refresh, which writes to storage only when the network result reports OK. The suspend loader
 * waits for the refresh before reading, while the two flow builders launch it on an IO scope and
 * return database flows at once.
 */
package com.netflix.games.achievements.b

import android.content.Context
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.AchievementsResult
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.achievements.d.JSONException
import com.netflix.games.achievements.db.AuthFailureError
import com.netflix.games.achievements.uiInfra.api.NoConnectionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class ParseError(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AuthFailureError,
    private val achievementNetwork: JSONException
) {

    /**
     * Returns Success with every stored entry mapped to an Achievement, or Failure when there is
     * no profile, the offline count check fails, or the profile changes during the load.
     */
    suspend fun ParseError(offline: Boolean): AchievementsResult {
        val achievementItems = mutableListOf<Achievement>()

        val profileGuid =
            userAgent?.currentProfileGuid ?: return AchievementsResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)

        // Store the GUID so we can detect if the user switched profiles while loading achievements
        val lastGuid = userAgent.currentProfileGuid

        // Offline (or disabled), a first stored value of zero or less fails as a network error
        // before any refresh or read.
        if (offline) {
            val count = databaseManager.AuthFailureError(profileGuid).first()
            if (count <= 0) {
                return AchievementsResult.Failure(AchievementStatus.ERROR_NETWORK)
            }
        }

        // This call is awaited, unlike in the flow builders, so the read below sees whatever the
        // refresh stored.
        NetworkError.JSONException(profileGuid, context, databaseManager, achievementNetwork)

        // Each stored entry becomes one Achievement, built from two values read from that entry.
        databaseManager.NoConnectionError(profileGuid).forEach {
            achievementItems.add(
                com.netflix.games.achievements.NetworkError.ParseError(
                    it.ParseError(),
                    com.netflix.games.achievements.db.JSONException.AuthFailureError.NoConnectionError(it.sendPriority())
                )
            )
        }

        databaseManager.JSONException(profileGuid)

        // This compares against the GUID captured before the refresh, so a switch from profile A
        // to B at any point during the load discards the collected items.
        return if (userAgent.currentProfileGuid != lastGuid) {
            // Profile switch detected, bail
            AchievementsResult.Failure(AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
        } else {
            AchievementsResult.Success(achievementItems)
        }
    }

    fun NetworkError(): Flow<AchievementCount> {
        val profileGuid = userAgent?.currentProfileGuid ?: return flowOf(AchievementCount(0, 0))

        // A new scope is created on every call and is not tied to any lifecycle. The flow is
        // returned without waiting, so its first counts can come from data stored before this
        // refresh.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkError.JSONException(profileGuid, context, databaseManager, achievementNetwork)
        }

        // combine pairs the latest value of each flow, so a new count appears as soon as either
        // flow emits.
        return databaseManager.observeUnlockedCount(profileGuid)
            .combine(databaseManager.AuthFailureError(profileGuid)) { achieved, total -> AchievementCount(achieved, total) }
    }

    fun AuthFailureError(filter: NoConnectionError): Flow<List<AchievementEntry>> {
        val profileGuid = userAgent?.currentProfileGuid ?: return flowOf(listOf())

        // As in NetworkError, the refresh is not awaited, so the filtered list can first reflect
        // older stored entries.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkError.JSONException(profileGuid, context, databaseManager, achievementNetwork)
        }

        return databaseManager.ParseError(profileGuid, filter)
    }

    companion object NetworkError {

        suspend fun JSONException(
            profileGuid: String?,
            context: Context,
            database: AuthFailureError,
            network: JSONException
        ) {
            // When this check is true, the method returns without making a network call or writing
            // anything.
            if (Request.AuthFailureError.AuthFailureError(context)) return
            Log.NoConnectionError("nf_achievements_operationGet", "refreshAchievements")

            // A null GUID yields a null result, which fails the OK check below, so nothing is
            // stored.
            val achievementsWithProgress = profileGuid?.let { network.JSONException(it) }
            // Any status other than OK leaves the stored achievements unchanged.
            if (achievementsWithProgress?.NoConnectionError() == AchievementStatus.OK) {
                achievementsWithProgress?.NetworkError()?.let { list ->
                    database.AuthFailureError(list)
                }
            }
        }
    }
}

typealias AchievementsFilterLoader = ParseError
