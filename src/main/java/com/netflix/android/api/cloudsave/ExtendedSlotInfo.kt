package com.netflix.android.api.cloudsave

import java.util.Base64

/** Slot data as stored (Base64 text), with the server's timestamp of that copy. */
class ExtendedSlotInfo(val serverSyncTimestamp: String?, val base64String: String?) : SlotInfo(null) {
    override val dataBytes: ByteArray?
        get() = base64String?.let { Base64.getDecoder().decode(it) }
}
