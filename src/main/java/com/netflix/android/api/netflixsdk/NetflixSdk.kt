package com.netflix.android.api.netflixsdk

import com.netflix.games.events.InGameEvent

/** The SDK object a game holds. */
interface NetflixSdk {
    /** Logs the game's in-game event; one over the size cap throws IllegalArgumentException. */
    fun sendInGameEvent(inGameEvent: InGameEvent)
}
