/*
 * Declares the logging calls the stats code makes around submitting, fetching and storing stats.
 * It also defines default-method aliases that forward to the core calls. Overloads are told apart
 * by parameter types: one String goes to startStat, two Strings to completeNamedStat, and
 * StatsStatus with Throwable to logError.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

interface StatsLogger {
    fun submitStat(stat: Stat, sendIndependently: Boolean)
    fun completeStat(stat: Stat, status: String, sendIndependently: Boolean)
    fun logError(status: StatsStatus, throwable: Throwable)
    fun startStat(statName: String)
    fun completeNamedStat(statName: String, status: String)
    fun summarizeStats(stats: List<Stat>)

    // Names the stats implementation calls these by.
    fun AuthFailureError(stat: Stat, sendIndependently: Boolean) = submitStat(stat, sendIndependently)
    fun NoConnectionError(stat: Stat, status: String, sendIndependently: Boolean) = completeStat(stat, status, sendIndependently)
    fun NoConnectionError(statName: String) = startStat(statName)
    fun NoConnectionError(statName: String, status: String) = completeNamedStat(statName, status)
    fun NoConnectionError(status: StatsStatus, throwable: Throwable) = logError(status, throwable)
}
