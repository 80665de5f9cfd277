package com.netflix.android.api.msg

/** Push token, notification events and deep links that the game passes to the SDK. */
interface NetflixMessaging {
    fun onPushToken(pushDeviceToken: String)
    fun onMessagingEvent(eventType: MessagingEventType, jsonData: String)
    fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean)

    enum class MessagingEventType {
        PushNotificationReceived,
        PushNotificationPresented,
        PushNotificationAcknowledged,
        PushNotificationDismissed,
        PushNotificationIgnored,
        LocalNotificationScheduled,
    }
}
