package com.netflix.nfgsdk.internal.playeridentity

/** Outcome of a handle availability check or a set-handle request. */
enum class NoConnectionError {
    Ok,
    UnavailableError,
    ModerationError,
    ValidationError,
    NetworkError,
    ServerUnavailableError,
    ServerInternalError,
    Unknown,
}
