package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Base for checking the user's authentication.
 */
abstract class NetworkError
/**
 * @param appContext the game app context
 * @param platform the Netflix platform
 * @param userAgent a class providing access to the Netflix UserAgent
 * @param session the game session
 */ constructor(
    context: Context,
    private val appContext: GameAppContext,
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val session: com.netflix.nfgsdk.internal.i.AuthFailureError
) {
    // checkUserAuth implementations report the result through this callback. reason may be null.
    interface NetworkError_2 {
        /**
         * @param userAuthStatus status of user authentication
         */
        fun onCheckUserAuth(userAuthStatus: StatusCode, reason: String?)
    }

    /**
     * Performs user identity check
     */
    abstract fun JSONException(callback: NetworkError_2)

    /**
     * @return the appContext
     */
    protected fun gameAppContext(): GameAppContext {
        // These accessors give subclasses read access to references fixed at construction.
        return appContext
    }

    /**
     * @return the netflixPlatform
     */
    protected fun netflixPlatform(): NetflixPlatform {
        return platform
    }

    /**
     * @return the userAgent
     */
    protected fun userAgent(): UserAgent {
        return userAgent
    }

    /**
     * @return the session
     */
    protected fun gameSession(): com.netflix.nfgsdk.internal.i.AuthFailureError {
        return session
    }

    // The names the checkers call these by.
    protected fun AuthFailureError() = gameAppContext()

    protected fun ParseError() = netflixPlatform()

    protected fun NoConnectionError() = userAgent()

    protected fun JSONException() = gameSession()
}
