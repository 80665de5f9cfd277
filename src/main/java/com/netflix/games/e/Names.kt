package com.netflix.games.e

/** The player types under the names the player store and service build them by. */
public typealias JSONException = Player
internal typealias ParseError = CurrentPlayerImpl
internal typealias AuthFailureError = LegacyCurrentPlayerImpl
public typealias `Request$ResourceLocationType` = PlayerImpl
internal typealias Request = PlayerId
