package com.netflix.nfgsdk.databinding

/** The achievement notification binding under the name the notification view uses. */
typealias NetworkError = AchievementNotificationsBinding
