/*
 * Unlocks a named achievement for the active profile and later pushes stored unlock state for
 * every profile to the server. The instance path reads the profile from the user agent and fills
 * the local store for that profile if it holds nothing. It then saves the entry before sending it
 * and maps the server's first result back into the store and into an UnlockAchievementResult. An
 * offline call only rewrites stored entries and answers from them. The companion runs the batch
 * sync: per profile it marks timed-out entries, sends the entries the store returns in chunks,
 * sorts each result by status, saves each group and reports it through the reporter.
 */
package com.netflix.games.achievements.b

import android.content.Context
import android.os.SystemClock
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.NetworkError
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.UnlockAchievementResult
import com.netflix.games.achievements.a.AuthFailureError as AchievementReporter
import com.netflix.games.achievements.d.JSONException as AchievementNetwork
import com.netflix.games.achievements.d.JSONException.ParseError as UnlockResult
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AuthFailureError as AchievementDatabase
import com.netflix.games.achievements.db.JSONException as SendStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first

/**
 * Holds the store and the network client that every instance method shares; the context is used
 * only to hand to AchievementsFilterLoader when the store has nothing for the profile.
 */
internal class NoConnectionError internal constructor(
    private val context: Context,
    private val userAgent: UserAgent,
    private val databaseManager: AchievementDatabase,
    private val achievementNetwork: AchievementNetwork,
) {

    /**
     *
     *  ERROR_USER_PROFILE_NOT_SELECTED when no user profile is active.
     *  ERROR_UNKNOWN_ACHIEVEMENT when the unlocking failed due to the unknown achievement name.
     *  ERROR_INTERRUPTED_BY_PROFILE_SWITCH if user profile gets switched.
     */
    suspend fun unlockAchievement(
        achievement: String,
        offline: Boolean,
    ): UnlockAchievementResult {
        // A null profile ends the call before any store or network access, on both the online and
        // the offline path.
        val currentProfileGuid = userAgent.currentProfileGuid
        if (currentProfileGuid == null) {
            return UnlockAchievementResult.Failure(
                error = AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
                achievement = ParseError.achievement(achievement),
            )
        }
        // The offline path never calls the network and never refreshes the stored list.
        if (offline) {
            return unlockOffline(
                profile = currentProfileGuid,
                achievementName = achievement
            )
        }

        // The profile is read again here and compared at the end, because each suspending call
        // below can let the active profile change before the result is returned.
        val capturedProfileGuid = userAgent.currentProfileGuid

        // This runs before the lookup so that a profile with an empty store gets loaded first;
        // otherwise a name it does have would come back as ERROR_UNKNOWN_ACHIEVEMENT.
        refreshWhenNothingStored(currentProfileGuid)

        // Only the first entry matching the name is used; an empty match ends the call as
        // ERROR_UNKNOWN_ACHIEVEMENT without contacting the network.
        var achievementEntry = databaseManager.NetworkError(
            profile = currentProfileGuid,
            names = listOf(achievement),
        ).firstOrNull() ?: run {
            return UnlockAchievementResult.Failure(
                error = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                achievement = ParseError.achievement(achievement),
            )
        }
        // When the stored sendPriority passes this check, the stored state is returned as is, with
        // no write and no network call.
        if (SendStatus.AuthFailureError.AuthFailureError(achievementEntry.sendPriority())) {
            val achievementRecord = achievementEntry.ParseError()
            val isUnlocked =
                SendStatus.AuthFailureError.NoConnectionError(achievementEntry.sendPriority())
            return UnlockAchievementResult.Success(
                NetworkError.ParseError(
                    achievementRecord,
                    isUnlocked,
                ),
            )
        }
        // An entry whose sendPriority fails this check is reset to LOCKED_AWAIT_SERVER_UNLOCK with
        // no unlockDate before it is saved and sent.
        if (!SendStatus.AuthFailureError.Request(achievementEntry.sendPriority())) {
            achievementEntry = achievementEntry.copy(
                unlockDate = null,
                sendPriority = SendStatus.LOCKED_AWAIT_SERVER_UNLOCK,
            )
        }
        // The entry is written before the network call, so the store already holds it even if the
        // call below throws.
        databaseManager.AuthFailureError(achievementEntry)
        // One entry is sent, so processUnlockResults only needs to read the first result.
        val unlockResults = achievementNetwork.JSONException(currentProfileGuid, listOf(achievementEntry))
        val unlockResponse = processUnlockResults(
            results = unlockResults,
            profileGuid = currentProfileGuid,
            entry = achievementEntry,
        )

        // On a profile switch the caller gets ERROR_INTERRUPTED_BY_PROFILE_SWITCH, but the store
        // writes already made for the old profile stay in place.
        return if (userAgent.currentProfileGuid == capturedProfileGuid) {
            unlockResponse
        } else {
            UnlockAchievementResult.Failure(
                error = AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                achievement = ParseError.achievement(achievement),
            )
        }
    }

    /**
     * Same call under a second name, with the same arguments and result.
     */
    suspend fun NetworkError(achievement: String, offline: Boolean) = unlockAchievement(achievement, offline)

    private suspend fun unlockOffline(
        profile: String,
        achievementName: String,
    ): UnlockAchievementResult {
        Log.NoConnectionError("nf_achievement_unlock", "unlockOffline $achievementName")
        val capturedProfileGuid = userAgent.currentProfileGuid
        // When this store check fails, the offline path reports ERROR_UNKNOWN_ACHIEVEMENT without
        // looking up the name.
        if (!databaseManager.NetworkError()) {
            return UnlockAchievementResult.Failure(
                error = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                achievement = ParseError.achievement(achievementName),
            )
        }
        val achievements =
            databaseManager.NetworkError(
                profile = profile,
                names = listOf(achievementName),
            )
        if (achievements.isEmpty()) {
            return UnlockAchievementResult.Failure(
                error = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                achievement = ParseError.achievement(achievementName),
            )
        }

        // Only entries passing this predicate are rewritten; the others are left as stored.
        val lockedButNotUnlocked = achievements.filter { record ->
            SendStatus.AuthFailureError.ParseError(record.sendPriority())
        }
        // Each selected entry gets a fresh unlockDate and LOCKED_AWAIT_SERVER_UNLOCK, so a later
        // online sync can send it.
        val updatedRecords = lockedButNotUnlocked.map { record ->
            record.copy(
                unlockDate = Request.AuthFailureError.AuthFailureError(),
                sendPriority = SendStatus.LOCKED_AWAIT_SERVER_UNLOCK,
            )
        }
        // If nothing was selected, nothing is written and the first stored match is reported as
        // is; otherwise the rewritten list is saved in one call and its first entry is reported.
        val entry = if (updatedRecords.isEmpty()) {
            achievements.first()
        } else {
            databaseManager.ParseError(updatedRecords)
            updatedRecords.first()
        }
        val achievementRecord = entry.ParseError()
        val isUnlocked = SendStatus.AuthFailureError.NoConnectionError(entry.sendPriority())
        val unlockResult = UnlockAchievementResult.Success(
            NetworkError.ParseError(
                achievementRecord,
                isUnlocked,
            ),
        )

        return if (userAgent.currentProfileGuid == capturedProfileGuid) {
            unlockResult
        } else {
            UnlockAchievementResult.Failure(
                error = AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
                achievement = ParseError.achievement(achievementName),
            )
        }
    }

    /**
     * Waits only for the first value of the stored-count flow for the profile; a count above zero
     * skips the load, so an already filled store is never refreshed here.
     */
    private suspend fun refreshWhenNothingStored(profileGuid: String) {
        val hasStoredAchievements = databaseManager.AuthFailureError(
            profileGuid = profileGuid,
        ).first() > 0
        if (hasStoredAchievements) {
            return
        }
        AchievementsFilterLoader.JSONException(profileGuid, context, databaseManager, achievementNetwork)
    }

    private suspend fun processUnlockResults(
        results: List<UnlockResult>,
        profileGuid: String,
        entry: AchievementEntry,
    ): UnlockAchievementResult {
        // An empty response is treated as ERROR_UNKNOWN_ACHIEVEMENT, and the store is not changed.
        if (results.isEmpty()) {
            return UnlockAchievementResult.Failure(
                error = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                achievement = ParseError.achievement(entry.ParseError()),
            )
        }
        // Only the first result is read; any further results are ignored.
        val firstResult = results.first()
        if (firstResult.NetworkError() != AchievementStatus.OK) {
            when (firstResult.NetworkError()) {
                // For these two statuses, the entry carried by the result, when present, is used
                // to call the store with the profile and that entry's name; the local entry is not
                // re-saved.
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT -> {
                    firstResult.ParseError()?.ParseError()?.let {
                        databaseManager.AuthFailureError(
                            profile = profileGuid,
                            achievementSN = it,
                        )
                    }
                }
                else -> {
                    // Any other error re-saves the entry as LOCKED_AWAIT_SERVER_UNLOCK with a new
                    // unlockDate value.
                    val failedEntry = entry.copy(
                        unlockDate = Request.AuthFailureError.AuthFailureError(),
                        sendPriority = SendStatus.LOCKED_AWAIT_SERVER_UNLOCK,
                    )
                    // This path returns the server's status as the failure, while the entry stays
                    // stored for a later sync.
                    databaseManager.AuthFailureError(failedEntry)
                }
            }
            return UnlockAchievementResult.Failure(
                error = firstResult.NetworkError(),
                achievement = ParseError.achievement(entry.ParseError()),
            )
        }

        // An OK status whose result carries no entry still returns a Failure, with the status from
        // the result as its error.
        val record = firstResult.ParseError() ?: return UnlockAchievementResult.Failure(
            error = firstResult.NetworkError(),
            achievement = ParseError.achievement(entry.ParseError()),
        )
        // The server's entry replaces the stored one, and then the profile-wide store call runs.
        databaseManager.AuthFailureError(record)
        databaseManager.JSONException(profileGuid = profileGuid)
        return UnlockAchievementResult.Success(
            NetworkError.ParseError(
                record.ParseError(),
                SendStatus.AuthFailureError.NoConnectionError(record.sendPriority()),
            ),
        )
    }

    /** The companion's calls under the names other files use. */
    object AuthFailureError {
        /**
         * Forwards to the companion's achievement builder.
         */
        fun NetworkError(name: String) = achievement(name)

        fun ParseError(
            result: UnlockResult,
            successEntries: MutableList<AchievementEntry>,
            unknownEntries: MutableList<AchievementEntry>,
            incrementEntries: MutableList<AchievementEntry>,
        ) = parseResult(result, successEntries, unknownEntries, incrementEntries)
    }

    companion object ParseError {
        /**
         * Builds an Achievement from the name and a fixed true flag, used for every failure result
         * in this class.
         */
        fun achievement(name: String): Achievement {
            return NetworkError.ParseError(
                name,
                true,
            )
        }

        /**
         * The given profile is processed first, then every other profile the store lists; each
         * profile gets markTimedOut before sendAwaitUnlockEvents, so the send step reads the store
         * after the timeout rewrite.
         */
        suspend fun syncProfile(
            profileGuid: String,
            database: AchievementDatabase,
            network: AchievementNetwork,
            remote: AchievementReporter,
        ) {
            markTimedOut(
                profile = profileGuid,
                database = database,
                remote = remote,
            )
            sendAwaitUnlockEvents(
                profile = profileGuid,
                database = database,
                network = network,
                remote = remote,
            )
            // The filter keeps the first profile from being processed a second time.
            database.JSONException()
                .filter { it != profileGuid }
                .forEach { profile ->
                    markTimedOut(profile, database, remote)
                    sendAwaitUnlockEvents(profile, database, network, remote)
                }
        }

        private suspend fun markTimedOut(
            profile: String,
            database: AchievementDatabase,
            remote: AchievementReporter,
        ) {
            // An empty lookup returns before any report or write.
            val entries = database.NetworkError(profile)
            if (entries.isEmpty()) {
                return
            }
            // An entry is timed out only when both of its checked values pass the same predicate.
            val entriesToTimeout = entries.filter { entry ->
                Request.AuthFailureError.NoConnectionError(entry.`Request$ResourceLocationType`()) &&
                    Request.AuthFailureError.NoConnectionError(entry.TimeoutError())
            }
            // The map reports each timed-out entry before the list is saved, so a report is sent
            // even if the save later fails. Each entry is then reset to LOCKED with no unlockDate.
            val timedOutEntries = entriesToTimeout.map { entry ->
                remote.NoConnectionError(
                    requestTime = entry.TimeoutError(),
                    status = AchievementStatus.ERROR_TIMED_OUT.name,
                    achievements = listOf(entry.ParseError()),
                )
                entry.copy(
                    unlockDate = null,
                    sendPriority = SendStatus.LOCKED,
                )
            }
            // The list is saved even when the filter kept nothing, passing an empty list.
            database.JSONException(timedOutEntries)
        }

        private suspend fun sendAwaitUnlockEvents(
            profile: String,
            database: AchievementDatabase,
            network: AchievementNetwork,
            remote: AchievementReporter,
        ) {
            // Returns early, without logging, when the store has no entries for the profile.
            val pending = database.NetworkError(profile)
            if (pending.isEmpty()) {
                return
            }
            Log.NoConnectionError("nf_achievement_unlock", "sendAwaitUnlockEventsOfProfile $profile")
            syncChunks(
                profile = profile,
                entries = pending,
                database = database,
                network = network,
                remote = remote,
            )
        }

        /**
         * Batches are sent one after another. For example, 23 entries become batches of 10, 10 and
         * 3, so there are three network calls.
         */
        private suspend fun syncChunks(
            profile: String,
            entries: List<AchievementEntry>,
            database: AchievementDatabase,
            network: AchievementNetwork,
            remote: AchievementReporter,
        ) {
            // entries are sent to the network in batches of 10
            entries.chunked(10).forEach { batch ->
                val start = SystemClock.elapsedRealtime()
                // The duration of each batch is logged, and its results are applied before the
                // next batch is sent. If a later batch throws, the earlier ones stay stored.
                val results = network.JSONException(profile, batch)
                val end = SystemClock.elapsedRealtime()
                Log.NoConnectionError(
                    "nf_achievement_unlock",
                    "$profile unlock (${batch.size}) took ${end - start} ms",
                )
                applyResults(
                    results = results,
                    remote = remote,
                    database = database,
                    profile = profile,
                )
            }
        }

        private suspend fun applyResults(
            results: List<UnlockResult>,
            remote: AchievementReporter,
            database: AchievementDatabase,
            profile: String,
        ) {
            // Nothing is saved or reported when the server returns no results.
            if (results.isEmpty()) {
                return
            }
            val okResults = mutableListOf<AchievementEntry>()
            val unknownResults = mutableListOf<AchievementEntry>()
            val internalErrorResults = mutableListOf<AchievementEntry>()
            results.forEach {
                // Each result is sorted into one of three groups; results with other statuses, or
                // with no entry, fall into none of them.
                parseResult(it, okResults, unknownResults, internalErrorResults)
            }
            // All saves finish before any report is sent.
            saveResults(okResults, unknownResults, internalErrorResults, profile, database)
            reportStatuses(okResults, unknownResults, remote)
        }

        @Suppress("LongParameterList")
        fun parseResult(
            result: UnlockResult,
            successEntries: MutableList<AchievementEntry>,
            unknownEntries: MutableList<AchievementEntry>,
            incrementEntries: MutableList<AchievementEntry>,
        ) {
            // ERROR_UNKNOWN_ACHIEVEMENT and ERROR_ARCHIVED_ACHIEVEMENT share one group;
            // ERROR_INTERNAL goes to the third list; any other status is dropped.
            when (result.NetworkError()) {
                AchievementStatus.OK -> {
                    result.ParseError()?.let { successEntries.add(it) }
                }
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                -> {
                    result.ParseError()?.let { unknownEntries.add(it) }
                }
                AchievementStatus.ERROR_INTERNAL -> {
                    result.ParseError()?.let { incrementEntries.add(it) }
                }
                else -> {}
            }
        }

        @Suppress("LongParameterList")
        private suspend fun saveResults(
            successRecords: MutableList<AchievementEntry>,
            unknownAchievements: MutableList<AchievementEntry>,
            retryRecords: MutableList<AchievementEntry>,
            profile: String,
            database: AchievementDatabase,
        ) {
            // Each group goes to its own store call, and an empty group is skipped. For example,
            // two OK results and no others produce only the first call.
            if (successRecords.isNotEmpty()) {
                database.ParseError(successRecords)
            }
            if (unknownAchievements.isNotEmpty()) {
                database.NetworkError(unknownAchievements)
            }
            if (retryRecords.isEmpty()) {
                return
            }
            // Only this group's call takes the profile.
            database.JSONException(profile, retryRecords)
        }

        @Suppress("LongParameterList")
        private fun reportStatuses(
            successfulRecords: MutableList<AchievementEntry>,
            unknownAchievements: MutableList<AchievementEntry>,
            remote: AchievementReporter,
        ) {
            // One report is sent per entry, each with the entry's own request time.
            successfulRecords.forEach { record ->
                val name = record.ParseError()
                remote.NoConnectionError(
                    requestTime = record.TimeoutError(),
                    status = AchievementStatus.OK.name,
                    achievements = listOf(name),
                )
            }
            // Archived entries share this list, so they are reported as ERROR_UNKNOWN_ACHIEVEMENT.
            // Entries from the third group are never reported.
            unknownAchievements.forEach { record ->
                val name = record.ParseError()
                remote.NoConnectionError(
                    requestTime = record.TimeoutError(),
                    status = AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT.name,
                    achievements = listOf(name),
                )
            }
        }
    }
}
