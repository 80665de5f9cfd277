/*
 * Room entity for one stored stat, keyed by uniqueKey together with profileGuid, so the same key
 * can exist once per profile. Retries is mutable, so it can be raised in place.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Entity

@Entity(primaryKeys = ["uniqueKey", "profileGuid"])
data class Stat(
    val uniqueKey: String,
    val profileGuid: String,
    val name: String,
    val value: Long,
    val timestamp: Long,
    var retries: Int = 0,
    val firstSyncTimestamp: Long = 0
) {
    /**
     * The output is one pipe-delimited row with the fields in declaration order.
     */
    override fun toString() =
        "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"

    // Names the stats steps read the fields under.
    fun NoConnectionError() = uniqueKey
    fun JSONException() = profileGuid
    fun ParseError() = name
    fun NetworkError() = value
    fun ServerError() = timestamp
}
