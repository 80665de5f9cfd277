package com.netflix.android.api.stats

/** Outcome of a stats call; [value] is the numeric code sent with error events. */
enum class StatsStatus {
    OK,
    ERROR_ARCHIVED_STAT,
    ERROR_INTERNAL,
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_STAT_VALUE_NOT_FOUND,
    ERROR_TIMED_OUT,
    ERROR_UNAVAILABLE,
    ERROR_UNKNOWN,
    ERROR_UNKNOWN_STAT,
    ERROR_USER_PROFILE_NOT_SELECTED;

    val value: Int get() = ordinal
}
