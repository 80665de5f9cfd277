/*
 * Registers a messaging token and forwards messaging events, running each piece of work as a
 * coroutine on Dispatchers.IO. On construction it launches a pass that registers any stored token.
 * A register call wraps the given string and launches registration only if that gives a non-null
 * token. Registration first writes the token to the store, then reads the notification setting and
 * sends the token through one of two service calls. Public calls return at once and never await
 * their launched work, so two launches may finish in either order.
 */
package com.netflix.games.a

import com.netflix.games.NetworkError.Companion.JSONException as valueOrDefault
import com.netflix.games.NetworkError.Companion.ParseError as valueOrNull
import com.netflix.games.b.NoConnectionError as ConnectionErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MessagingClientImpl private constructor(
    private val messagingStore: ServerError,
    private val messagingService: ParseError,
    private val notificationManager: NotificationStatus,
    override val logger: com.netflix.games.b.AuthFailureError,
    override val tag: String,
    override val coroutineContext: CoroutineContext
) : AuthFailureError, ConnectionErrorLogger, CoroutineScope {

    /**
     * Fixes the tag to the class name and runs all launched work on Dispatchers.IO.
     */
    internal constructor(
        messagingStore: ServerError,
        messagingService: ParseError,
        notificationManager: NotificationStatus,
        logger: com.netflix.games.b.AuthFailureError
    ) : this(messagingStore, messagingService, notificationManager, logger, "MessagingClientImpl", Dispatchers.IO)

    init {
        // The coroutineContext is a constructor property, so it is set before this init block
        // launches; the caller is not blocked by the stored-token pass.
        launch {
            registerStoredMessagingToken()
        }
    }

    fun NoConnectionError(): com.netflix.games.b.AuthFailureError {
        return logger
    }

    fun JSONException(): String {
        return tag
    }

    override fun JSONException(messagingToken: String) {
        NoConnectionError("registerMessagingToken(messagingToken=$messagingToken)")
        // A null result means the call is logged but nothing is launched.
        val token = AuthFailureError(MessagingToken.NetworkError(messagingToken)).valueOrNull()
        if (token != null) {
            launch {
                doRegisterMessagingToken(token)
            }
        }
    }

    override fun NetworkError(messagingEvent: NetworkError, jsonData: String) {
        NoConnectionError("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        launch {
            doNotifyMessagingEvent(messagingEvent, jsonData)
        }
    }

    private suspend fun registerStoredMessagingToken() {
        NoConnectionError("registerStoredMessagingToken()")
        // With no stored token the pass ends here and nothing is sent to the service.
        val token = AuthFailureError(messagingStore.AuthFailureError()).valueOrNull() ?: return
        doRegisterMessagingToken(token)
    }

    private suspend fun doRegisterMessagingToken(messagingToken: MessagingToken) {
        NoConnectionError("doRegisterMessagingToken(messagingToken=$messagingToken)")
        // The token is stored before the setting is read, so it stays saved even if a later
        // service call throws.
        AuthFailureError(messagingStore.AuthFailureError(messagingToken))

        // A missing setting counts as disabled: false takes the messagingService.AuthFailureError
        // path and true takes the JSONException path.
        val notificationsEnabled = notificationManager.ParseError().valueOrDefault(false)
        NoConnectionError("notificationsEnabled=$notificationsEnabled")
        if (!notificationsEnabled) {
            AuthFailureError(messagingService.AuthFailureError(messagingToken))
        } else {
            AuthFailureError(messagingService.JSONException(messagingToken))
        }
    }

    private suspend fun doNotifyMessagingEvent(messagingEvent: NetworkError, jsonData: String) {
        NoConnectionError("doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        // The event and its JSON text go to the service unchanged.
        AuthFailureError(messagingService.NetworkError(messagingEvent, jsonData))
    }

    companion object
}

// The store and the service take the token's text.
private fun ServerError.AuthFailureError(messagingToken: MessagingToken) = AuthFailureError(messagingToken.value)

private suspend fun ParseError.JSONException(messagingToken: MessagingToken) = JSONException(messagingToken.value)

private suspend fun ParseError.AuthFailureError(messagingToken: MessagingToken) = AuthFailureError(messagingToken.value)
