/*
 * Builds a messaging client from one context and logger, creating a new store, service and
 * notification manager on each call.
 */
package com.netflix.games.a

import android.content.Context
import com.netflix.cl.Logger

object NoConnectionError {

    fun NetworkError(
        context: Context,
        logger: com.netflix.games.b.AuthFailureError,
        agentRepository: com.netflix.mediaclient.service.ParseError
    ): AuthFailureError {
        val messagingStore: ServerError =
            MessagingStore(context, logger)

        val messagingService: ParseError =
            MessagingServiceImpl(context, agentRepository, Logger.INSTANCE, logger)

        val notificationManager: NotificationStatus =
            NotificationManagerImpl(context, logger)

        // Constructing the client launches stored-token registration, so each call starts that
        // registration again.
        return MessagingClientImpl(
            messagingStore, messagingService, notificationManager, logger
        )
    }
}
