/*
 * Reads and writes achievement rows through Room, always passing states as enum ordinals. The
 * annotated queries share overloaded names, and a second set of named wrappers picks the state
 * ordinals so callers pass only a profile and entries. Each of the three @Transaction methods runs
 * its body from the nested object inside one transaction. The merge among them reads every stored
 * row before its REPLACE insert. Flow queries emit again whenever the table changes, while suspend
 * queries return a single snapshot.
 */
package com.netflix.games.achievements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.netflix.games.achievements.db.JSONException as AchievementState
import com.netflix.games.achievements.db.JSONException.LOCKED_AWAIT_SERVER_UNLOCK
import com.netflix.games.achievements.db.JSONException.UNLOCKED_AWAIT_SERVER_NOTIFY
import com.netflix.games.achievements.db.JSONException.UNLOCKED_NOTIFY_USER
import kotlinx.coroutines.flow.Flow

/** The achievement DAO (AchievementDao); db/ParseError.java is its generated implementation. States are ordinals. */
@Dao
@TypeConverters(NoConnectionError::class)
interface NetworkError {
    /**
     * REPLACE deletes any row with the same profile_guid and name and inserts the new one. Columns
     * the incoming entry does not carry, such as retry counters, are therefore lost unless they
     * were merged in first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun NoConnectionError(vararg entries: AchievementEntry)

    /**
     * Performs the per-row reads and the insert in one transaction, so no other write can land
     * between them.
     */
    @Transaction
    suspend fun ParseError(vararg entries: AchievementEntry) = JSONException.JSONException(this, entries)

    /**
     * Issues one UPDATE per entry. An entry whose row has already left `state` is left unchanged.
     */
    @Transaction
    suspend fun AuthFailureError(profileGuid: String, entries: List<AchievementEntry>, state: Int) =
        JSONException.NetworkError(this, profileGuid, entries, state)

    @Transaction
    suspend fun JSONException(profileGuid: String, names: List<AchievementEntry>, state: Int) =
        JSONException.AuthFailureError(this, profileGuid, names, state)

    /**
     * Updates zero rows, without an error, when the row no longer has `state`.
     */
    @Query("UPDATE achievement_table SET unlock_retry_count = unlock_retry_count + 1 WHERE profile_guid = :profileGuid AND state = :state AND name = :name")
    suspend fun NetworkError(profileGuid: String, name: String, state: Int)

    @Query("UPDATE achievement_table SET notify_retry_count = notify_retry_count + 1 WHERE profile_guid = :profileGuid AND state = :state AND name = :name")
    suspend fun JSONException(profileGuid: String, name: String, state: Int)

    /**
     * Returns the number of rows deleted: 1 if the row existed, otherwise 0.
     */
    @Query("DELETE FROM achievement_table where profile_guid = :profileGuid AND name = :name")
    suspend fun NoConnectionError(profileGuid: String, name: String): Int

    /**
     * True as soon as any profile has a row.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM achievement_table)")
    suspend fun AuthFailureError(): Boolean

    /**
     * The primary key allows at most one match, and null means the achievement is not stored.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND name = :name LIMIT 1")
    suspend fun JSONException(profileGuid: String, name: String): AchievementEntry?

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid ORDER BY remote_create_timestamp DESC")
    suspend fun NoConnectionError(profileGuid: String): List<AchievementEntry>

    /**
     * Only the names that are stored come back, and the query fixes no order.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND name IN (:names)")
    suspend fun JSONException(profileGuid: String, names: List<String>): List<AchievementEntry>

    /**
     * Ascending order puts rows with a null unlock_timestamp first, because SQLite sorts NULL
     * below every value.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state = :state ORDER BY unlock_timestamp")
    suspend fun JSONException(profileGuid: String, state: Int): List<AchievementEntry>

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state = :state ORDER BY notification_timestamp ASC ")
    suspend fun NoConnectionError(profileGuid: String, state: Int): List<AchievementEntry>

    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid ")
    fun JSONException(profileGuid: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states)")
    fun JSONException(profileGuid: String, states: List<Int>): Flow<Int>

    /**
     * The first CASE ranks the `unlocked` states 0, `notified` 1 and `locked` 2, and gives NULL to
     * any state in none of these lists. NULL sorts first, so with the wrappers' lists a state-2
     * row (LOCKED_AWAIT_SERVER_UNLOCK) comes before a state-3 row ranked 0. Within a rank, the
     * second CASE orders rows newest first by unlock_timestamp or remote_create_timestamp. It
     * yields NULL for every other state, so their order is left open.
     */
    @Query(
        "SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states) ORDER BY " +
            "CASE WHEN state IN (:unlocked) THEN 0 WHEN state IN (:notified) THEN 1 WHEN state IN (:locked) THEN 2 END, " +
            "CASE WHEN state IN (:unlocked) THEN unlock_timestamp WHEN state IN (:unlockedGraceOnly) THEN remote_create_timestamp END DESC"
    )
    fun AuthFailureError(
        profileGuid: String, states: List<Int>, unlocked: List<Int>, notified: List<Int>,
        locked: List<Int>, unlockedGraceOnly: List<Int>,
    ): Flow<List<AchievementEntry>>

    /**
     * Same query as the suspend one below it, but it emits a new list after each table change.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state = :state ORDER BY unlock_timestamp ASC")
    fun NetworkError(profileGuid: String, state: Int): Flow<List<AchievementEntry>>

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state = :state ORDER BY unlock_timestamp ASC ")
    suspend fun ParseError(profileGuid: String, state: Int): List<AchievementEntry>

    @Query("SELECT DISTINCT profile_guid FROM achievement_table")
    suspend fun JSONException(): List<String>

    // Under the names AchievementDbManager uses.
    fun observeUnlockedCount(profileGuid: String) =
        JSONException(profileGuid, codes(AchievementState.entries.filterNot { AchievementState.NoConnectionError(it) }))

    /**
     * Counts rows in every state.
     */
    fun observeCount(profileGuid: String) = JSONException(profileGuid)

    suspend fun hasEntries() = AuthFailureError()

    /** Unlocks waiting for the server first, then new unlocks (latest first), read ones, locked ones. */
    fun observeEntries(profileGuid: String, states: List<ServerSyncState>) = AuthFailureError(
        profileGuid, codes(states), codes(listOf(UNLOCKED_NOTIFY_USER)),
        codes(listOf(UNLOCKED_AWAIT_SERVER_NOTIFY, AchievementState.UNLOCKED_NOTIFIED)),
        codes(AchievementState.lockedStates()), codes(listOf(LOCKED_AWAIT_SERVER_UNLOCK)),
    )

    /** Unlocked entries the player has not been shown yet. */
    fun observeProfileEntries(profileGuid: String) = NetworkError(profileGuid, UNLOCKED_NOTIFY_USER.ordinal)

    /**
     * One-shot form of observeProfileEntries, oldest unlock first.
     */
    suspend fun queryEntries(profileGuid: String) = ParseError(profileGuid, UNLOCKED_NOTIFY_USER.ordinal)

    /** Unlocks waiting for the server. */
    suspend fun loadEntries(profileGuid: String) = JSONException(profileGuid, LOCKED_AWAIT_SERVER_UNLOCK.ordinal)

    /** Shown to the player, read receipt not yet sent. */
    suspend fun loadAllEntries(profileGuid: String) = NoConnectionError(profileGuid, UNLOCKED_AWAIT_SERVER_NOTIFY.ordinal)

    /**
     * Returns every row of the profile, the most recently created on the server first.
     */
    suspend fun fetchEntries(profileGuid: String) = NoConnectionError(profileGuid)

    suspend fun fetchEntriesFor(profileGuid: String, ids: List<String>) = JSONException(profileGuid, ids)

    /** Removes the entry. */
    suspend fun updateProgress(profileGuid: String, achievementId: String) = NoConnectionError(profileGuid, achievementId)

    /**
     * Plain REPLACE with no merge, so stored retry counters and local states not yet sent are
     * overwritten by what is passed in.
     */
    suspend fun insertEntries(vararg entries: AchievementEntry) = NoConnectionError(*entries)

    /**
     * Merges with the stored rows before replacing them.
     */
    suspend fun replaceEntries(vararg entries: AchievementEntry) = ParseError(*entries)

    /** Counts one more failed unlock for each entry still waiting for the server. */
    suspend fun updateEntries(profileGuid: String, entries: List<AchievementEntry>) =
        AuthFailureError(profileGuid, entries, LOCKED_AWAIT_SERVER_UNLOCK.ordinal)

    /** Counts one more failed read receipt for each entry still waiting to be sent. */
    suspend fun removeEntries(profileGuid: String, entries: List<AchievementEntry>) =
        JSONException(profileGuid, entries, UNLOCKED_AWAIT_SERVER_NOTIFY.ordinal)

    /**
     * Returns each profile that has at least one row, once.
     */
    suspend fun getProfileGuids() = JSONException()

    /** Bodies of the transaction methods, called by the generated implementation. */
    object JSONException {
        /** Stores server entries, keeping local retry counters and any local change the server has not seen. */
        @JvmStatic
        suspend fun JSONException(dao: NetworkError, entries: Array<out AchievementEntry>) {
            // An entry with no stored row is inserted exactly as received.
            val merged = entries.map { entry ->
                val stored = dao.JSONException(entry.profileGuid, entry.name) ?: return@map entry
                // The local state wins only while the server has not yet seen it. For example, if
                // the stored row is LOCKED_AWAIT_SERVER_UNLOCK and the server still reports
                // LOCKED, the stored state, unlockDate and notificationTimestamp are kept and the
                // other columns come from the server. If the server reports UNLOCKED_NOTIFIED, its
                // state is used. Retry counters are always copied from the stored row.
                val keep = (stored.sendPriority == LOCKED_AWAIT_SERVER_UNLOCK && AchievementState.NoConnectionError(entry.sendPriority)) ||
                    (stored.sendPriority == UNLOCKED_AWAIT_SERVER_NOTIFY && entry.sendPriority == UNLOCKED_NOTIFY_USER)
                (if (keep) entry.copy(unlockDate = stored.unlockDate, notificationTimestamp = stored.notificationTimestamp, sendPriority = stored.sendPriority) else entry)
                    .copy(unlockRetryCount = stored.unlockRetryCount, notifyRetryCount = stored.notifyRetryCount)
            }
            // The insert runs only after every entry has been read and merged.
            dao.NoConnectionError(*merged.toTypedArray())
        }

        @JvmStatic
        suspend fun NetworkError(dao: NetworkError, profileGuid: String, entries: List<AchievementEntry>, state: Int) =
            entries.forEach { dao.NetworkError(profileGuid, it.name, state) }

        // Runs sequentially, one notify_retry_count increment per entry name.
        @JvmStatic
        suspend fun AuthFailureError(dao: NetworkError, profileGuid: String, names: List<AchievementEntry>, state: Int) =
            names.forEach { dao.JSONException(profileGuid, it.name, state) }
    }
}

/**
 * Depends on the declaration order of the state enum. Reordering its entries changes what every
 * stored integer means.
 */
private fun codes(states: List<AchievementState>) = states.map { it.ordinal }

typealias AchievementDao = NetworkError
