/*
 * Opens the achievements database as a single table, `achievement_table`, keyed by profile guid
 * and name, at schema version 1. The RoomOpenHelper callback creates the table when the database
 * is first created and drops it when Room needs a destructive reset. On each open it stores the
 * database and starts the invalidation tracker, which watches the same table so that the DAO's
 * Flow queries emit again after writes. The DAO is built once, on first use, and shared.
 */
package com.netflix.games.achievements.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The implementation Room looks up by name for [AchievementDatabase] (as room-compiler would generate it). */
internal class AchievementDatabase_Impl : AchievementDatabase() {
    /**
     * Built lazily so that it is created only after Room has finished setting up this database
     * object.
     */
    private val dao by lazy { ParseError(this) }

    override fun achievementDao(): NetworkError = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version, and IDENTITY is passed as both identity hashes. Room
        // compares them with the values stored in the file and treats any mismatch as a schema
        // change.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            // The composite primary key is what makes the DAO's REPLACE inserts overwrite the same
            // achievement for the same profile. State and type columns hold enum ordinals.
            override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                    "`title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, " +
                    "`unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, " +
                    "`remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, " +
                    "`stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, " +
                    "`notify_retry_count` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `name`))"
            )

            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `achievement_table`")

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // mDatabase is set before the tracker is initialised, which lets the tracker work
            // against this open database.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY, IDENTITY)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "achievement_table")

    /**
     * Deletes every row but keeps the table and schema.
     */
    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM `achievement_table`")

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(NetworkError::class.java to ParseError.JSONException())

    private companion object {
        // Read by the open helper on every open, so changing it changes how Room judges the stored
        // schema.
        const val IDENTITY = "achievement_table_v1"
    }
}
