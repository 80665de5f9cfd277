package com.netflix.games.achievements

/** An achievement and whether it is still locked for the current profile. */
interface Achievement {
    val name: String
    val isLocked: Boolean
}
