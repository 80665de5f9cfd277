package com.netflix.nfgsdk.internal.e.d.e

interface NoConnectionError {
    fun NetworkError(cardMilestoneApiRefs: List<String>)

    fun ParseError(cardMilestoneApiRefs: List<String>)

    /** The player opened the notification. */
    fun trackAchievements(cardMilestoneApiRefs: List<String>) = ParseError(cardMilestoneApiRefs)

    /** The notification was shown. */
    fun trackClick(cardMilestoneApiRefs: List<String>) = NetworkError(cardMilestoneApiRefs)
}
