package com.netflix.games.a

interface Callback {
    fun onNetworkError(error: NetworkError, reason: String)

    /**
     * Parse failures carry only a reason string, with no NetworkError.
     */
    fun onParseError(reason: String)
}
