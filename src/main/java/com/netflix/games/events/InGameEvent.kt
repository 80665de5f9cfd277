package com.netflix.games.events

/**
 * An event a game logs under [name]. The fields sent are the getters a subclass declares itself,
 * so [name] is not one of them.
 */
abstract class InGameEvent(val name: String)
