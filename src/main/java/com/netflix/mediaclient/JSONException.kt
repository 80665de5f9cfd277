package com.netflix.mediaclient

/** The name some callers use for [LogTag]. */
typealias JSONException = LogTag
