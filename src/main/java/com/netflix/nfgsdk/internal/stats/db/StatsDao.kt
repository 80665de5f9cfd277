/*
 * Room data-access queries for the Stat table, which StatsDatabaseManager wraps.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatsDao {

    @Query("SELECT DISTINCT profileGuid from Stat")
    fun profileGuids(): List<String>

    @Query("SELECT * from Stat")
    fun all(): List<Stat>

    /**
     * Returns the newest rows first by timestamp, with at most count rows.
     */
    @Query("SELECT * from Stat WHERE profileGuid =:profileGuid ORDER BY timestamp DESC LIMIT :count")
    fun statsForProfile(profileGuid: String, count: Int): List<Stat>

    @Query("SELECT * from Stat WHERE profileGuid =:profileGuid")
    fun allStatsForProfile(profileGuid: String): List<Stat>

    @Delete
    fun delete(stat: Stat): Int

    /**
     * Matches on uniqueKey alone, so rows with this key under every profile get the new values.
     */
    @Query("UPDATE Stat SET retries=:retries, firstSyncTimestamp=:firstSyncTimestamp WHERE uniqueKey=:uniqueKey")
    fun updateRetries(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)

    /**
     * With REPLACE, inserting a stat whose key and profile pair already exists overwrites the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stat: Stat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stats: List<Stat>)
}
