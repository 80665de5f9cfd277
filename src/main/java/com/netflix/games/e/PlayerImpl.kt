/*
 * Plain Player holding only an id and an optional handle, with data-class equality.
 */
package com.netflix.games.e

public data class PlayerImpl(
    override val id: String,
    override val handle: String?,
) : Player
