package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A save slot of a profile. The primary key is the pair of profile guid and slot id.
 */
@Entity(
  tableName = "profileGuid_slotId_slot",
  primaryKeys = ["profileGuid", "slotId"]
)
/**
 * state holds an AuthFailureError ordinal. Only one row exists per profile and slot id.
 */
data class Slot(
  @ColumnInfo(name = "profileGuid") val profileGuid: String,
  @ColumnInfo(name = "slotId") val slotId: String,
  @ColumnInfo(name = "content") val content: String?,
  @ColumnInfo(name = "state") val state: Int,
  @ColumnInfo(name = "lastSnapshotId") val lastSnapshotId: String?,
  @ColumnInfo(name = "requestUuid") val requestUuid: String?,
  @ColumnInfo(name = "remoteTimestamp") val remoteTimestamp: String?
) {
  // The meta-state means that the content is null but the state has already been saved locally
  fun isLocalWithoutContent(): Boolean {
    // Always false for REMOTE and CONFLICT slots, and for LOCAL slots that have content.
    return this.state == AuthFailureError.LOCAL.ordinal && this.content == null
  }

  // Names the operations read the fields under.
  fun NetworkError() = slotId
  fun NoConnectionError() = content
  fun JSONException() = profileGuid
  fun ParseError() = lastSnapshotId
  fun valueOf() = requestUuid
  fun values() = remoteTimestamp
  fun AuthFailureError() = state
  fun Request() = isLocalWithoutContent()
  val contentHash get() = requestUuid
  val metadata get() = profileGuid
  val snapshotId get() = lastSnapshotId
  val slotName get() = content
  val slotInfo get() = remoteTimestamp
  val isStale get() = isLocalWithoutContent()
}
