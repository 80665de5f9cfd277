package com.netflix.games.events

/** An event whose fields the game gives as a JSON object text in [data]. */
class Custom(name: String, val data: String) : InGameEvent(name)
