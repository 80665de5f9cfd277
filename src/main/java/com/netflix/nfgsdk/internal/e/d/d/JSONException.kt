package com.netflix.nfgsdk.internal.e.d.d

/** The achievement notification controller under the name the SDK UI starts it by. */
typealias JSONException = AchievementsSyncController
