package com.netflix.android.api.cloudsave

/** Outcome of a cloud save call; [value] is the numeric code sent with error events. */
enum class CloudSaveStatus {
    OK,
    SLOT_CONFLICT,
    ERROR_INTERNAL,
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH,
    ERROR_IO,
    ERROR_NETWORK,
    ERROR_PLATFORM_NOT_INITIALIZED,
    ERROR_SIZE_LIMIT_EXCEEDED,
    ERROR_SLOT_LIMIT_EXCEEDED,
    ERROR_UNKNOWN,
    ERROR_UNKNOWN_SLOT_ID,
    ERROR_USER_PROFILE_NOT_SELECTED,
    ERROR_VALIDATION;

    val value: Int get() = ordinal
}
