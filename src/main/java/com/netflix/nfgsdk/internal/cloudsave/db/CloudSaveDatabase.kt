/*
 * Room database holding the Slot table at schema version 3.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database for local storage.
 */
@Database(entities = [Slot::class], version = 3)
internal abstract class CloudSaveDatabase : RoomDatabase() {
  /**
   * Room generates this DAO getter's body.
   */
  abstract fun ParseError(): ParseError
}
