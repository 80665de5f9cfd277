package com.netflix.android.api.common

/** Which side of a leaderboard cursor to fetch more entries from. */
enum class FetchDirection { BEFORE, AFTER }
