/*
 * Wraps a Room database of achievement entries kept per profile. openDatabase builds the database
 * through an encryption key manager and caches its DAO, and every other method forwards to that
 * DAO, so openDatabase must run before any of them. When the key manager reports no key, the
 * stored database file is deleted before the build. observeEntries adds logic by mapping UI sync
 * states to server sync states. syncEntries replaces a profile's entries and then hands entries
 * missing from the new list to updateProgress, and the overloads at the end only route to these
 * methods.
 */
package com.netflix.games.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.models.UiSyncState
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.a.a.EncryptionKeyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class AchievementDbManager(private val context: Context) {
    private val databaseName = "achievements_db"
    private val encryptionKeyName = "achievement_encryption_key"
    /**
     * Both lateinit fields are set only by openDatabase, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var achievementDatabase: AchievementDatabase
    private lateinit var achievementDao: AchievementDao
    /**
     * Bound to encryptionKeyName, and openDatabase uses it twice: to check for a key and to
     * configure the builder.
     */
    private val encryptionKeyManager = EncryptionKeyManager(context, encryptionKeyName)

    fun openDatabase() {
        // Clear the stored database when its encryption key is missing.
        if (!encryptionKeyManager.hasKey()) {
            Log.w("nf_achievementDbManager", "Database key not found. Clear achievement database.")
            // The delete runs on the calling thread, so it completes before the builder below.
            context.deleteDatabase(databaseName)
        }

        // The builder passes through the key manager, and build() runs on whatever builder it
        // returns, so any settings it applies take effect in this database.
        achievementDatabase =
            Room.databaseBuilder(context, AchievementDatabase::class.java, databaseName)
                .let {
                    encryptionKeyManager.applyTo(it)
                }
                .build()

        achievementDao = achievementDatabase.achievementDao()
    }

    fun observeUnlockedCount(profileGuid: String) = achievementDao.observeUnlockedCount(profileGuid)

    fun observeCount(profileGuid: String) = achievementDao.observeCount(profileGuid)

    suspend fun hasEntries() = achievementDao.hasEntries()

    fun observeEntries(
        profileGuid: String,
        filter: AchievementFilter,
    ): Flow<List<AchievementEntry>> {
        // ToSync and Synced each add their own group of server states, so a filter with both asks
        // for the union of the two groups. A filter with neither passes an empty list to the DAO.
        val filteredStates = mutableListOf<ServerSyncState>()

        if (filter.states.contains(UiSyncState.ToSync)) {
            filteredStates.addAll(ServerSyncState.toSyncStates())
        }

        if (filter.states.contains(UiSyncState.Synced)) {
            filteredStates.addAll(ServerSyncState.syncedStates())
        }

        return achievementDao.observeEntries(profileGuid, filteredStates)
    }

    fun observeEntriesFor(profileGuid: String) = achievementDao.observeProfileEntries(profileGuid)

    suspend fun loadEntries(profileGuid: String) = achievementDao.loadEntries(profileGuid)

    suspend fun fetchEntries(profileGuid: String) = achievementDao.fetchEntries(profileGuid)

    suspend fun fetchEntriesFor(profileGuid: String, ids: List<String>) = achievementDao.fetchEntriesFor(profileGuid, ids)

    suspend fun loadAllEntries(profileGuid: String) = achievementDao.loadAllEntries(profileGuid)

    suspend fun queryEntries(profileGuid: String) = achievementDao.queryEntries(profileGuid)

    suspend fun updateProgress(profileGuid: String, achievementId: String) = achievementDao.updateProgress(profileGuid, achievementId)

    /**
     * Makes one updateProgress call per entry, in list order, suspending on each, and an empty
     * list makes no DAO call.
     */
    suspend fun updateAllProgress(updatedEntries: List<AchievementEntry>) {
        updatedEntries.forEach { entry ->
            updateProgress(entry.profileGuid, entry.achievementId)
        }
    }

    suspend fun saveEntries(entries: List<AchievementEntry>) {
        achievementDao.insertEntries(*entries.toTypedArray())
    }

    suspend fun addEntry(entry: AchievementEntry) {
        achievementDao.replaceEntries(entry)
    }

    suspend fun replaceEntries(entries: List<AchievementEntry>) = achievementDao.replaceEntries(*entries.toTypedArray())

    suspend fun syncEntries(entries: List<AchievementEntry>) {
        // An empty list returns here, before any read or write.
        if (entries.isEmpty()) return

        // The profile comes from the first entry only, so the stale check below compares against
        // that profile's stored rows even if later entries name another profile.
        val profileGuid = entries.first().profileGuid

        // Read before replaceEntries, so it holds the stored set as it was before this sync.
        val oldEntries = achievementDao.fetchEntries(profileGuid)

        replaceEntries(entries)

        // Stale ids are looked for whenever entries were stored, e.g. stored {a,b,c} and
        // new {a,b} leaves c to updateProgress.
        if (oldEntries.isEmpty()) return

        // associateBy keeps the last entry for a repeated id, so stored entries a, a, c give a map
        // with two keys.
        val oldEntriesMap = oldEntries.associateBy { it.achievementId }
        val newEntriesMap = entries.associateBy { it.achievementId }

        // Old entries that are missing from the new list
        val staleIds = oldEntriesMap.keys - newEntriesMap.keys
        // mapNotNull drops nothing here, because every key in staleIds came from oldEntriesMap.
        val staleEntries = staleIds.mapNotNull { oldEntriesMap[it] }

        updateAllProgress(staleEntries)
    }

    suspend fun updateEntries(
        profileGuid: String,
        entries: List<AchievementEntry>,
    ) {
        achievementDao.updateEntries(profileGuid, entries)
    }

    suspend fun removeEntries(
        profileGuid: String,
        entries: List<AchievementEntry>,
    ) {
        achievementDao.removeEntries(profileGuid, entries)
    }

    suspend fun getProfileGuids() = achievementDao.getProfileGuids()

    /**
     * A null profileGuid skips both the query and all logging. Otherwise it logs one line per
     * entry with its id, both try counts and its sync status name.
     */
    suspend fun logEntries(profileGuid: String?) {
        if (profileGuid == null) return
        achievementDao.fetchEntries(profileGuid).let { states ->
            Log.d(TAG, "profileGuid: $profileGuid")
            states.forEach { state ->
                Log.d(
                    TAG,
                    " ${state.achievementId}, (unlockTry:${state.unlockTryCount}, notifyTry:${state.notifyTryCount}), ${state.syncStatus.name}, ",
                )
            }
        }
    }

    // Under the names the loaders, the unlock flow and the senders use.
    suspend fun NetworkError() = hasEntries()

    /**
     * A null names list returns an empty list without querying the DAO.
     */
    suspend fun NetworkError(profile: String, names: List<String>?) = names?.let { fetchEntriesFor(profile, it) } ?: emptyList()

    suspend fun NetworkError(profile: String) = loadEntries(profile)

    suspend fun NetworkError(entries: List<AchievementEntry>) = updateAllProgress(entries)

    fun AuthFailureError(profileGuid: String) = observeCount(profileGuid)

    /**
     * Wraps the single entry in a list and goes through insertEntries, unlike addEntry, which uses
     * replaceEntries.
     */
    suspend fun AuthFailureError(entry: AchievementEntry) = saveEntries(listOf(entry))

    suspend fun AuthFailureError(entries: List<AchievementEntry>) = syncEntries(entries)

    suspend fun AuthFailureError(profile: String, achievementSN: String) = updateProgress(profile, achievementSN)

    suspend fun ParseError(entries: List<AchievementEntry>) = saveEntries(entries)

    suspend fun ParseError(profileGuid: String) = loadAllEntries(profileGuid)

    fun ParseError(profileGuid: String, filter: AchievementFilter) = observeEntries(profileGuid, filter)

    suspend fun JSONException(entries: List<AchievementEntry>) = saveEntries(entries)

    suspend fun JSONException(profileGuid: String?) = logEntries(profileGuid)

    suspend fun JSONException() = getProfileGuids()

    suspend fun JSONException(profile: String, entries: List<AchievementEntry>) = updateEntries(profile, entries)

    suspend fun NoConnectionError(profileGuid: String) = fetchEntries(profileGuid)

    suspend fun NoConnectionError(profileGuid: String, entries: List<AchievementEntry>) = removeEntries(profileGuid, entries)

    companion object {
        // Used by logEntries, while openDatabase logs its missing-key warning under its own
        // literal tag.
        private const val TAG = "nf_achievement_db"
    }
}
