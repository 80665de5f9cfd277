/*
 * Room database, version 1, holding only AchievementEntry rows; achievementDao() returns a
 * NetworkError.
 */
package com.netflix.games.achievements.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(AchievementEntry::class), version = 1)
internal abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): NetworkError
}
