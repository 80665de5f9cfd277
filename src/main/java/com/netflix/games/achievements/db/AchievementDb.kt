package com.netflix.games.achievements.db

import androidx.room.RoomDatabase
import com.netflix.nfgsdk.internal.a.a.EncryptionKeyManager

/** The achievements database manager, under the names its callers use. */
typealias AchievementDb = AchievementDbManager
typealias AuthFailureError = AchievementDbManager

internal fun <T : RoomDatabase> EncryptionKeyManager.applyTo(builder: RoomDatabase.Builder<T>) = openEncrypted(builder)
