package com.netflix.android.api.cloudsave

/** The bytes a game saves in a slot. */
open class SlotInfo(open val dataBytes: ByteArray?)
