package com.netflix.android.api.player

/** Outcome of a whole identity lookup. */
enum class RequestStatus { OK, ERROR_LIMIT_EXCEEDED, ERROR_NETWORK, ERROR_PLATFORM_NOT_INITIALIZED, ERROR_UNKNOWN }
