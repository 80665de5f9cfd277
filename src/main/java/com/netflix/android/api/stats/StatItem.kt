package com.netflix.android.api.stats

/** One value submitted for the stat [name]. */
data class StatItem(val name: String, val value: Long)
