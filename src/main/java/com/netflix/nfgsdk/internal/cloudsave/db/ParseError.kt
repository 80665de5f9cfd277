package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data access object for [Slot] entities.
 */
@Dao
internal interface ParseError {
    /**
     * Returns all slots of a profile.
     *
     * @param[profileGuid] ID used to partition slots.
     */
    @Query("select * from profileGuid_slotId_slot where profileGuid =:profileGuid")
    suspend fun ParseError(profileGuid: String): List<Slot>

    /**
     * Returns the slot ids of a profile.
     *
     * @param[profileGuid] ID used to partition slots.
     */
    @Query("select slotId from profileGuid_slotId_slot where profileGuid =:profileGuid")
    suspend fun NoConnectionError(profileGuid: String): List<String>

    /**
     * Access getter for a given state for a given profile.
     *
     * @param[profileGuid] ID used to partition slots.
     */
    @Query("select slotId from profileGuid_slotId_slot where profileGuid =:profileGuid and state = :state")
    suspend fun AuthFailureError(profileGuid: String, state: Int): List<String>

    /**
     * Returns the slots of every profile.
     */
    @Query("select * from profileGuid_slotId_slot")
    suspend fun ParseError(): List<Slot>

    /**
     * Updates the content of a slot.
     */
    @Query("update profileGuid_slotId_slot set content = :content where profileGuid = :profileGuid and slotId = :slotId")
    suspend fun AuthFailureError(profileGuid: String, slotId: String, content: String)

    /**
     * Writes a slot entry to the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun NoConnectionError(slot: Slot)

    /**
     * Method to get the Slot from the database
     */
    @Query("select * from profileGuid_slotId_slot where profileGuid =:profileGuid and slotId =:slotId and state = :state")
    suspend fun AuthFailureError(profileGuid: String, slotId: String, state: Int): Slot

    /**
     * Method to get the Slot (tuple) from the database
     */
    @Query("select * from profileGuid_slotId_slot where profileGuid =:profileGuid and slotId =:slotId and requestUuid =:requestUuid")
    suspend fun NetworkError(profileGuid: String, slotId: String, requestUuid: String): Slot

    /**
     * Updates the state of a slot.
     */
    @Query("update profileGuid_slotId_slot set state = :state where profileGuid = :profileGuid and slotId = :slotId")
    suspend fun JSONException(profileGuid: String, slotId: String, state: Int)

    /**
     * Returns the request id of the slot in the given state.
     */
    @Query("select requestUuid from profileGuid_slotId_slot where profileGuid =:profileGuid and slotId =:slotId and state = :state")
    suspend fun NetworkError(profileGuid: String, slotId: String, state: Int): String

    /**
     * Method to write the remote data to the database
     */
    @Query("update profileGuid_slotId_slot set state = :state, content = null where profileGuid = :profileGuid and slotId = :slotId")
    suspend fun NoConnectionError(profileGuid: String, slotId: String, state: Int)
}
