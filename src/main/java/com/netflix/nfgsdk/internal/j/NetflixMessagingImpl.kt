/*
 * Connects the game-facing messaging API to messagingClient: it forwards push tokens and
 * notification events, and logs incoming deep links as logger context. Setup happens in init. It
 * takes the platform and context from netflixSdk, then registers platformListener. When that
 * listener's NoConnectionError callback runs, it attaches a ProfileChangeListener to the UserAgent
 * and resends the stored push token. After that, each successful profile change resends the token
 * again. The stored token is read through context, so context must be set before the listener is
 * registered.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.a.AuthFailureError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.Request
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.values

class NetflixMessagingImpl(
    netflixSdk: values,
    private val messagingClient: AuthFailureError,
    pushMessageLogger: com.netflix.msl.io.AuthFailureError
) : NetflixMessaging {
    private val context: Context
    private val netflixPlatform: NetflixPlatform
    /**
     * Only NoConnectionError does work here; it receives the UserAgent that later profile changes
     * are observed on.
     */
    private val platformListener = object : Request {
        override fun NoConnectionError(userAgent: UserAgent?) {
            Log.JSONException("nf_NetflixMessagingImpl", "NetflixPlatformListener onInitialized")
            // The profile listener is attached before the first resend, so a profile change after
            // this point also triggers a resend.
            addUserStatusListener(this@NetflixMessagingImpl, userAgent)
            sendStoredToken(this@NetflixMessagingImpl)
        }

        // Status reports are ignored, so no token is sent from this path.
        override fun NetworkError(status: Status?) {}
    }

    init {
        netflixPlatform = netflixSdk.AuthFailureError()
        // Context is assigned before registration below, so sendStoredToken can read it whenever
        // the callback runs.
        context = netflixSdk.NetworkError().AuthFailureError()
        netflixPlatform.NoConnectionError(platformListener)
    }

    override fun onPushToken(pushDeviceToken: String) {
        // The token is passed straight to the client; this class does not store it.
        messagingClient.JSONException(pushDeviceToken)
    }

    override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
        // One-to-one mapping onto the client's event types, for example PushNotificationIgnored
        // becomes IGNORED. As a when expression it must cover every constant.
        val messagingEventType = when (eventType) {
            NetflixMessaging.MessagingEventType.PushNotificationReceived -> com.netflix.games.a.NetworkError.RECEIVED
            NetflixMessaging.MessagingEventType.PushNotificationPresented -> com.netflix.games.a.NetworkError.PRESENTED
            NetflixMessaging.MessagingEventType.PushNotificationAcknowledged -> com.netflix.games.a.NetworkError.ACKNOWLEDGED
            NetflixMessaging.MessagingEventType.PushNotificationDismissed -> com.netflix.games.a.NetworkError.DISMISSED
            NetflixMessaging.MessagingEventType.PushNotificationIgnored -> com.netflix.games.a.NetworkError.IGNORED
            NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> com.netflix.games.a.NetworkError.SCHEDULED
        }
        messagingClient.NetworkError(messagingEventType, jsonData)
    }

    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        Log.JSONException("nf_NetflixMessagingImpl", "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")
        // The link is logged only when start.NoConnectionError returns false for it.
        if (!start.NoConnectionError(deepLinkURL)) {
            // Append the processedByGame flag as a query parameter before logging the deep link
            val sb = StringBuilder(deepLinkURL)
            if (deepLinkURL.contains("?")) {
                sb.append("&")
            } else {
                sb.append("?")
            }

            sb.append("processedByGame=").append(processedByGame)
            Logger.INSTANCE.addContext(DeepLinkInput(false, sb.toString(), 1.0))
        }
    }

    /**
     * Login and logout are no-ops. Only a successful profile change resends the stored token,
     * because a failed change sends nothing.
     */
    private class ProfileChangeListener(private val netflixMessaging: NetflixMessagingImpl) : UserStatusListener {
        override fun onLogin() {
        }

        override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        }

        override fun onProfileChange(success: Boolean) {
            if (success) {
                Log.NoConnectionError("nf_NetflixMessagingImpl", "UserStatusListener onProfileChange")
                sendStoredToken(netflixMessaging)
            }
        }
    }

    companion object {
        /**
         * Reads the value stored under nf_push_token in messaging's context. If that lookup
         * returns null, nothing is sent.
         */
        private fun sendStoredToken(messaging: NetflixMessagingImpl) {
            Log.NoConnectionError("nf_NetflixMessagingImpl", "send stored token")
            val token = canSendEvent.NoConnectionError(messaging.context, "nf_push_token", null)
            token?.let {
                messaging.messagingClient.JSONException(it)
            }
        }

        /**
         * When agent is null, no listener is added, so profile changes will not trigger a resend.
         */
        private fun addUserStatusListener(messaging: NetflixMessagingImpl, agent: UserAgent?) {
            val profileListener = ProfileChangeListener(messaging)
            agent?.addListener(profileListener)
        }
    }
}
