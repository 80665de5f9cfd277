package com.netflix.nfgsdk.internal.stats.d

import com.netflix.nfgsdk.internal.i.EventSource

/** The source info stat events carry: the gameplay session id. */
internal fun EventSource.sourceInfo(): String? = TimeoutError()
