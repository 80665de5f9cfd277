/*
 * Keeps a profile's achievement entries in a local database and pushes unlocked ones to a network
 * service. The profile id comes from the user agent on each call. Without one, reads return empty
 * results and sync does nothing. Sync first stamps eligible entries and stores them as awaiting
 * server notice. Unless offline, the companion then walks the current profile and every other id
 * the database returns: it marks qualifying entries as notified, sends stored entries in batches
 * of ten, writes each batch's results back by outcome and reports successes to the client.
 */
package com.netflix.games.achievements.b

import android.content.Context
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.a.AuthFailureError as AchievementClient
import com.netflix.games.achievements.d.JSONException as AchievementNetwork
import com.netflix.games.achievements.db.AuthFailureError as AchievementDatabase
import com.netflix.games.achievements.db.JSONException as AchievementSendState
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The profile id is read again on every call rather than cached, so a profile change applies at
 * once. A null userAgent behaves the same as having no profile.
 */
class JSONException(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: AchievementDatabase,
    private val achievementNetwork: AchievementNetwork,
    private val achievementCl: AchievementClient,
) {
    fun observeAchievements(): Flow<List<AchievementEntry>> {
        val userId = userAgent?.currentProfileGuid
        return if (userId != null) {
            databaseManager.observeEntriesFor(userId)
        } else {
            // With no profile the flow emits one empty list, so collectors still get a value
            // instead of waiting forever.
            flowOf(emptyList())
        }
    }

    suspend fun loadAchievements(): List<AchievementEntry> {
        // No profile returns an empty list before any other call or database access.
        val userId = userAgent?.currentProfileGuid ?: return emptyList()
        // Runs with the profile id, context, database and network before the database is queried,
        // so the query below sees whatever this call stores.
        ParseError.NetworkError.JSONException(
            userId,
            context,
            databaseManager,
            achievementNetwork
        )
        return databaseManager.queryEntries(userId)
    }

    /**
     * The default for offline is computed from context on each call that omits it.
     */
    suspend fun syncAchievements(
        trophyIds: List<String>?,
        offline: Boolean = Request.AuthFailureError.AuthFailureError(context),
    ) {
        // Null when there is no profile or the database returns null. Otherwise only entries whose
        // sendPriority passes the check are kept, each stamped with the current time and set to
        // UNLOCKED_AWAIT_SERVER_NOTIFY.
        val entries = userAgent?.currentProfileGuid?.let { guid ->
            databaseManager.NetworkError(guid, trophyIds)
                ?.filter { AchievementSendState.AuthFailureError.values(it.sendPriority()) }
                ?.map { entry ->
                    entry.copy(
                        timeUnlocked = Request.AuthFailureError.AuthFailureError(),
                        sendPriority = AchievementSendState.UNLOCKED_AWAIT_SERVER_NOTIFY
                    )
                }
        }
        // An empty list is still passed to the database; only null skips the write.
        entries?.let {
            databaseManager.ParseError(it)
        }
        // When offline, the local write above is kept and all network work is skipped.
        if (offline) return
        // The profile is read again, so a profile lost since the write ends the call here.
        val guid = userAgent?.currentProfileGuid ?: return

        syncAllProfiles(
            guid,
            databaseManager,
            achievementNetwork,
            achievementCl
        )
    }

    /**
     * Uses the default offline value.
     */
    suspend fun AuthFailureError(trophyIds: List<String>?) = syncAchievements(trophyIds)

    fun NetworkError() = observeAchievements()

    suspend fun AuthFailureError() = loadAchievements()

    companion object {
        // Handles the given profile first, then every other profile stored in the database.
        suspend fun syncAllProfiles(
            guid: String,
            databaseManager: AchievementDatabase,
            achievementNetwork: AchievementNetwork,
            achievementCl: AchievementClient,
        ) {
            pruneEntries(guid, databaseManager)
            sendPendingEntries(guid, databaseManager, achievementNetwork, achievementCl)

            // The given guid is removed so the current profile is not pruned and sent a second
            // time.
            databaseManager.JSONException().filter { id -> id != guid }.forEach { id ->
                pruneEntries(id, databaseManager)
                sendPendingEntries(id, databaseManager, achievementNetwork, achievementCl)
            }
        }

        private suspend fun pruneEntries(
            guid: String,
            databaseManager: AchievementDatabase,
        ) {
            val entries = databaseManager.ParseError(guid)
            if (entries.isEmpty()) return
            // An entry is kept only when both its notificationTimestamp and the value from
            // reinitForVppa pass the check. The kept entries are set to UNLOCKED_NOTIFIED.
            val prunedEntries = entries.filter { entry ->
                val notificationTimestamp = entry.ServerError()
                val notifyRetryCount = entry.reinitForVppa()
                Request.AuthFailureError.NoConnectionError(notificationTimestamp) &&
                    Request.AuthFailureError.NoConnectionError(notifyRetryCount)
            }.map { entry ->
                entry.copy(
                    sendPriority = AchievementSendState.UNLOCKED_NOTIFIED
                )
            }
            // The write happens even when no entry qualified.
            databaseManager.ParseError(prunedEntries)
        }

        private suspend fun sendPendingEntries(
            guid: String,
            databaseManager: AchievementDatabase,
            achievementNetwork: AchievementNetwork,
            achievementCl: AchievementClient,
        ) {
            val retryEntries = databaseManager.ParseError(guid)
            if (retryEntries.isEmpty()) return
            sendBatches(
                guid = guid,
                retryEntries = retryEntries,
                databaseManager = databaseManager,
                achievementNetwork = achievementNetwork,
                achievementCl = achievementCl
            )
        }

        private suspend fun sendBatches(
            guid: String,
            retryEntries: List<AchievementEntry>,
            databaseManager: AchievementDatabase,
            achievementNetwork: AchievementNetwork,
            achievementCl: AchievementClient,
        ) {
            // For example, 23 entries become batches of 10, 10 and 3, and each batch is sent in
            // its own network call.
            val retryBatches = retryEntries.chunked(10)
            retryBatches.forEach { batch ->
                val batchResults = achievementNetwork.AuthFailureError(
                    guid,
                    batch
                )
                // New lists are made for each batch, so results never carry over to the next
                // batch.
                val (
                    successEntries,
                    unknownEntries,
                    internalErrorEntries
                ) = Triple(
                    first = mutableListOf<AchievementEntry>(),
                    second = mutableListOf<AchievementEntry>(),
                    third = mutableListOf<AchievementEntry>()
                )
                // An empty result skips sorting and all database writes, which leaves the batch's
                // stored entries untouched. No success is reported for it either.
                if (batchResults.isNotEmpty()) {
                    batchResults.forEach { result ->
                        NoConnectionError.AuthFailureError.ParseError(
                            result,
                            successEntries,
                            unknownEntries,
                            internalErrorEntries
                        )
                    }
                    processBatches(
                        successEntries = successEntries,
                        unknownEntries = unknownEntries,
                        internalErrorEntries = internalErrorEntries,
                        guid = guid,
                        databaseManager = databaseManager
                    )
                }
                // Success is reported only after the database writes above have finished.
                successEntries.forEach { entry ->
                    achievementCl.NetworkError(
                        AchievementStatus.OK,
                        entry.ParseError(),
                        entry.reinitForVppa(),
                    )
                }
            }
        }

        // Each non-empty list goes to its own database call. Only internal-error entries also need
        // the profile id.
        private suspend fun processBatches(
            successEntries: MutableList<AchievementEntry>,
            unknownEntries: MutableList<AchievementEntry>,
            internalErrorEntries: MutableList<AchievementEntry>,
            guid: String,
            databaseManager: AchievementDatabase,
        ) {
            if (successEntries.isNotEmpty()) {
                databaseManager.ParseError(
                    successEntries
                )
            }
            if (unknownEntries.isNotEmpty()) {
                databaseManager.NetworkError(
                    unknownEntries
                )
            }
            if (internalErrorEntries.isNotEmpty()) {
                databaseManager.NoConnectionError(
                    guid,
                    internalErrorEntries
                )
            }
        }
    }
}

// Marking an entry as shown stamps the time the player saw it.
private fun AchievementEntry.copy(timeUnlocked: Long, sendPriority: AchievementSendState) =
    copy(notificationTimestamp = timeUnlocked, sendPriority = sendPriority)

/**
 * Second name for the same class; both refer to one type.
 */
typealias AchievementsLoader = JSONException
