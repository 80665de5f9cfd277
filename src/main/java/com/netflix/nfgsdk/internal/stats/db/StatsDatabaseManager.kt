/*
 * Owns the Room stats database and wraps its DAO for callers. Properties initialize in declaration
 * order: the key store first, then the database, then the DAO, then the init block. When the key
 * store has no key, the existing database file is deleted before the builder opens it. The init
 * block and the deleteStat, insertAll and JSONException calls pass stored stats to the optional
 * logger as a summary before any table change, so each summary shows the state before that change.
 */
package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.a.a.DatabaseKeyStore
import com.netflix.nfgsdk.internal.stats.StatMapper
import com.netflix.nfgsdk.internal.stats.d.StatsLogger
import kotlinx.coroutines.runBlocking

class StatsDatabaseManager(
    private val context: Context,
    private val logger: StatsLogger?
) {
    private val databaseName = "stats_db"
    private val encryptionKeyName = "stats_encryption_key"

    private val keyStore = DatabaseKeyStore(context, encryptionKeyName)

    /**
     * When the key store has no key, deletion of the existing database file runs on the IO
     * dispatcher and completes before the database is opened.
     */
    private val database = run {
        // With no stored key, any existing file is removed, so Room builds the database from
        // scratch.
        if (!keyStore.hasKey()) {
            Log.log("nf_StatsDatabaseManager", "Database key not found. Clear stats database.")
            runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                context.deleteDatabase(databaseName)
            }
        }
        val builder = Room.databaseBuilder(context, StatsDatabase::class.java, databaseName)
        keyStore.applyKey(builder).build()
    }

    private val statsDao = database.statsDao()

    init {
        // The constructing thread waits on the IO dispatcher until the startup summary of all
        // stored stats has been logged.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            sendStats(null)
        }
    }



    fun allStatsForProfile(profileGuid:String) =
        statsDao.allStatsForProfile(profileGuid)

    /**
     * Returns at most 25 of the profile's stats, newest first.
     */
    fun recentStatsForProfile(profileGuid: String) =
        statsDao.statsForProfile(profileGuid, 25)

    fun deleteStat(stat: Stat): Int {
        // The summary still includes the stat that is about to be deleted. The method returns the
        // number of deleted rows, which is 0 if nothing matched.
        sendStats(stat.profileGuid)
        return statsDao.delete(stat)
    }

    fun insert(stat: Stat) = statsDao.insert(stat)

    fun insertAll(statList: List<Stat>) {
        sendStats(null)
        statsDao.insertAll(statList)
    }

    fun profileGuids(): List<String> = statsDao.profileGuids()

    fun increaseRetries(stat: Stat) {
        // The first failed sync sets firstSyncTimestamp, and later retries keep it. For example,
        // retries 0 with timestamp 0 stores retries 1 with a fresh timestamp, while the passed
        // stat's own timestamp field stays 0.
        val timestamp = if (stat.firstSyncTimestamp == 0L) {
            StatMapper.defaultTimestamp()
        } else {
            stat.firstSyncTimestamp
        }
        statsDao.updateRetries(stat.uniqueKey, ++stat.retries, timestamp)
    }

    private fun sendStats(profileGuid: String?) {
        // A null profile summarizes the whole table.
        val allStats = if (profileGuid != null) {
            statsDao.allStatsForProfile(profileGuid)
        } else {
            statsDao.all()
        }
        logger?.summarizeStats(allStats)
    }

    // Names the stats implementation calls these by.
    fun ParseError(profileGuid: String) = recentStatsForProfile(profileGuid)
    fun NoConnectionError(profileGuid: String) = allStatsForProfile(profileGuid)
    fun NoConnectionError() = profileGuids()
    fun NoConnectionError(stat: Stat) = insert(stat)
    fun AuthFailureError(stat: Stat) = deleteStat(stat)
    fun ParseError(stat: Stat) = increaseRetries(stat)
    /**
     * Each deletion logs its own summary first, so deleting three stats logs three summaries.
     */
    fun JSONException(stats: List<Stat>) = stats.forEach { deleteStat(it) }
}
