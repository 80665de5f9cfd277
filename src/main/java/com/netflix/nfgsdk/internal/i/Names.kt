package com.netflix.nfgsdk.internal.i

/** The check-access callback under the name its Kotlin callers use. */
typealias NoConnectionError = GameAccessCallback
