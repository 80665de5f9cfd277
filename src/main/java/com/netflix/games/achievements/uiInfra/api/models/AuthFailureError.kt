package com.netflix.games.achievements.uiInfra.api.models

/** How a locked achievement is earned. */
sealed class AuthFailureError {
    /** By reaching a goal. */
    sealed class NetworkError : AuthFailureError() {
        /** A goal without progress to show. */
        object NoConnectionError : NetworkError()
    }
}
