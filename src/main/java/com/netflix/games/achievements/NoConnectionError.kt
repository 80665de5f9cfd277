package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.b.AuthFailureError as Logger
import com.netflix.mediaclient.service.NetflixPlatform

/** Factory for the achievements client. */
object NoConnectionError {
    /**
     * Create the achievements client backed by the achievement service.
     */
    fun AuthFailureError(context: Context, netflixPlatform: NetflixPlatform, logger: Logger): Achievements =
        ParseError(com.netflix.games.achievements.AuthFailureError(context, netflixPlatform, logger), logger)
}
