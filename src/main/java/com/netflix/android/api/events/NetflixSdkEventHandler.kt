package com.netflix.android.api.events

import com.netflix.android.api.netflixsdk.NetflixSdkState

/** Receives the SDK's events for the game. */
interface NetflixSdkEventHandler {
    fun onUserStateChange(state: NetflixSdkState)
    fun onNetflixUiVisible()
    fun onNetflixUiHidden()
}
