package com.netflix.mediaclient.ui.impl

/** Logs the Netflix access button API calls of [SdkUiImpl]. */
interface SdkUICL {
    fun logShowNetflixAccessButtonApi()
    fun logNetflixAccessButtonPresented()
    fun logHideNetflixAccessButtonApi()
    fun logNetflixAccessButtonApiError(message: String, gamePlaySessionId: String?)
}
