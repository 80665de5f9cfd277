package com.netflix.games.e

/** The player type under the name the player identity events read it by. */
public typealias JSONException = Player
