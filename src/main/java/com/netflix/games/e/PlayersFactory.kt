/*
 * Assembles a Players implementation from a store and a service, both built from the same user
 * agent, session agent and loggers.
 */
package com.netflix.games.e

import com.netflix.mediaclient.service.user.UserAgent

object PlayersFactory {
    /**
     * Each call builds a fresh store and service, and also passes the logger to PlayersImpl
     * itself.
     */
    fun create(
        userAgent: UserAgent,
        gameSessionAgent: com.netflix.mediaclient.service.JSONException,
        clLogger: com.netflix.nfgsdk.internal.playeridentity.AuthFailureError,
        logger: com.netflix.games.b.AuthFailureError,
    ): Players =
        PlayersImpl(
            PlayerStoreImpl(userAgent, gameSessionAgent, clLogger, logger),
            PlayerServiceImpl(userAgent, gameSessionAgent, clLogger, logger),
            logger,
        )
}
