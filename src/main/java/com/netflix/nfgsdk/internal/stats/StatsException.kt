/*
 * An Exception that carries a StatsStatus along with its message and optional cause; ParseError()
 * returns that status.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.StatsStatus

class StatsException(status: StatsStatus, message: String, throwable: Throwable?)
    : Exception(message, throwable) {
        val status: StatsStatus = status
        fun ParseError() = status
}
