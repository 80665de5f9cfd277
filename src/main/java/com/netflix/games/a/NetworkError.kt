/*
 * Six event kinds forwarded with JSON data to the messaging service.
 */
package com.netflix.games.a

enum class NetworkError {
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
    SCHEDULED
}
