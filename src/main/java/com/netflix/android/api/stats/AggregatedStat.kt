package com.netflix.android.api.stats

/** The server's aggregate of all values submitted for the stat [name]. */
data class AggregatedStat(val name: String, val value: Long)
