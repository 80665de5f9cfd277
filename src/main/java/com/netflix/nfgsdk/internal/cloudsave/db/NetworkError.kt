package com.netflix.nfgsdk.internal.cloudsave.db

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import kotlin.math.min

/**
 * Cloud save dao for providing access to the database.
 */
@Suppress("TooManyFunctions")
@SuppressLint("LongLogTag")
class NetworkError(
  private val context: Context,
  private val listener: com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError?
) {

  private val encryptionKeyName: String = "cloud_save_encryption_key"
  private val keyProvider = com.netflix.nfgsdk.internal.a.a.NetworkError(context, encryptionKeyName)
  private val databaseName = "cloud_save_db"
  private val dao by lazy { cloudSaveDatabase.ParseError() }

  private lateinit var cloudSaveDatabase: CloudSaveDatabase

  /**
   * Must run before any other method here, or the lazy dao reads an uninitialized
   * cloudSaveDatabase and throws.
   */
  fun NoConnectionError() {
    if (!keyProvider.JSONException()) {
      // When the key check fails, the old database file is deleted before the build below.
      context.deleteDatabase(databaseName)
    }

    val builder =
      Room.databaseBuilder(context, CloudSaveDatabase::class.java, databaseName).run {
        // keyProvider, made with encryptionKeyName, returns the builder to build.
        keyProvider.JSONException(this)
      }

    cloudSaveDatabase = builder
      .build()
  }

  /**
   * Returns the slot ids stored for the given profile.
   *
   * @param[profileGuid] ID used to partition slots.
   */
  suspend fun ParseError(profileGuid: String): List<String> {
    return dao.NoConnectionError(profileGuid)
  }

  /**
   * Access getter for a given state for a given profile.
   *
   * @param[profileGuid] ID used to partition slots.
   */
  suspend fun NoConnectionError(profileGuid: String, state: Int): List<String> {
    return dao.AuthFailureError(profileGuid, state)
  }

  /**
   * Insert uses REPLACE, so an existing row with the same profile and slot id is overwritten.
   */
  suspend fun NoConnectionError(slot: Slot) = dao.NoConnectionError(slot)

  /**
   * Updates the state of a slot.
   */
  suspend fun ParseError(profileGuid: String, slotId: String, state: Int) =
    dao.JSONException(profileGuid, slotId, state)

  /**
   * Updates the content of a slot.
   */
  suspend fun NetworkError(profileGuid: String, slotId: String, content: String) {
    // If no row matches the profile and slot id, nothing changes.
    dao.AuthFailureError(profileGuid, slotId, content)
  }

  suspend fun ParseError(slot: Slot) = dao.NoConnectionError(slot)

  /**
   * Returns the request id of the slot in the given state.
   */
  suspend fun NetworkError(profileGuid: String, slotId: String, state: Int) =
    dao.NetworkError(profileGuid, slotId, state)

  /**
   * Method to get the Slot from the database
   */
  suspend fun NoConnectionError(
    profileGuid: String,
    slotId: String,
    state: Int
  ) =
    dao.AuthFailureError(
      profileGuid,
      slotId,
      state
    )

  /**
   * Method to get the Slot (tuple) from the database
   */
  suspend fun NoConnectionError(
    profileGuid: String,
    slotId: String,
    requestUuid: String
  ) =
    dao.NetworkError(
      profileGuid,
      slotId,
      requestUuid
    )

  /**
   * Method to write the remote data to the database
   */
  suspend fun JSONException(
    profileGuid: String,
    slotId: String,
    state: Int
  ) {
    // Sets the state and clears content to null in one update.
    dao.NoConnectionError(
      profileGuid,
      slotId,
      state
    )
  }

  /**
   * Logs the stored slots of [profileGuid].
   */
  suspend fun NoConnectionError(profileGuid: String) {
    dao.ParseError(profileGuid).forEach { slot ->
      val preview: String = slot.content?.substring(0, min(slot.content.length, 10)) ?: ""
      // Keeps only the part after the last "/", so "a/b/c" gives "c". A value with no "/" is kept
      // whole.
      val snapshotId: String? = slot.lastSnapshotId?.substringAfterLast("/")
      val size: Int? = slot.content?.length

      Log.NoConnectionError(
        "nf_cloudsave_db",
        "slotId:${slot.slotId}, state:${AuthFailureError.fromOrdinal(slot.state)}, " +
          "requestId:${slot.requestUuid} " +
          "content:$preview($size), snapshotId:$snapshotId, " +
          "remoteTimestamp: ${slot.remoteTimestamp}"
      )
    }
  }

  /**
   * Reports the stored slots of [profileGuid], or of every profile when it is null,
   * to the listener.
   */
  suspend fun NetworkError(profileGuid: String?) {
    // A null profile reports the slots of every profile.
    val remainingSlots =
      if (profileGuid != null) dao.ParseError(profileGuid) else dao.ParseError()
    listener?.JSONException(remainingSlots)
  }

  /**
   * Returns the distinct ids of the slots of [profileGuid] whose state is not REMOTE.
   */
  suspend fun AuthFailureError(profileGuid: String): List<String> {
    val slotIds = mutableListOf<String>()
    // Keeps LOCAL and CONFLICT slots, and any state ordinal with no matching entry.
    val tuples = dao.ParseError(profileGuid)
      .filterNot { slot ->
        slot.state == AuthFailureError.REMOTE.ordinal
      }
    tuples.forEach { slot -> slotIds.add(slot.slotId) }
    return slotIds.distinct()
  }

  // Names the save, read and conflict steps use for the calls above.
  suspend fun findSlot(profileGuid: String, slotId: String, state: Int) = NoConnectionError(profileGuid, slotId, state)
  suspend fun saveSlot(slot: Slot) = NoConnectionError(slot)
  suspend fun createSnapshot(profileGuid: String, slotId: String, state: Int): String = NetworkError(profileGuid, slotId, state)
  suspend fun loadSlot(profileGuid: String, slotId: String, requestUuid: String): Slot? = NoConnectionError(profileGuid, slotId, requestUuid)
  suspend fun finishRequest(profileGuid: String, slotId: String, content: String) = NetworkError(profileGuid, slotId, content)
  suspend fun updateSlot(slot: Slot) = ParseError(slot)
  suspend fun removeSlot(profileGuid: String, slotId: String, state: Int) = ParseError(profileGuid, slotId, state)
  suspend fun recordRemoteError(profileGuid: String, slotId: String, state: Int) = ParseError(profileGuid, slotId, state)
}
