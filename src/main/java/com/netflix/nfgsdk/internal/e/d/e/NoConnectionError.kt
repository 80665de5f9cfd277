package com.netflix.nfgsdk.internal.e.d.e

internal interface NoConnectionError {
    fun NetworkError(cardMilestoneApiRefs: List<String>)

    fun ParseError(cardMilestoneApiRefs: List<String>)
}
