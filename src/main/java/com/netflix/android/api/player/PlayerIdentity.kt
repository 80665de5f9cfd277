package com.netflix.android.api.player

/** A player's id and public handle; the handle may be missing. */
interface PlayerIdentity {
    val playerId: String
    val handle: String?
}
