package com.netflix.nfgsdk.internal.e.d.d.a

import com.netflix.nfgsdk.databinding.NetworkError

// The notification views under the names the popup code uses.
typealias AuthFailureError = NotificationView
typealias AchievementNotificationView = ParseError
internal typealias NotificationPopup = AchievementPopupWindow

internal val NetworkError.ParseError get() = bodyText
internal val NetworkError.JSONException get() = titleText
