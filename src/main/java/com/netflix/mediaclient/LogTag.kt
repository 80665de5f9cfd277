package com.netflix.mediaclient

/** Base of companion objects that carry their class's log tag. */
open class LogTag(val logTag: String)
