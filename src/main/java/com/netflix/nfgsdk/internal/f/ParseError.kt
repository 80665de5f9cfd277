/*
 * Outcome codes for a request: success, unknown, network or server failure.
 */
package com.netflix.nfgsdk.internal.f

enum class ParseError {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError
}
