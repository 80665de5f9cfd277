/*
 * Holds the signed-in player's id and handle, and keeps preferences and an access token private.
 */
package com.netflix.games.e

import com.netflix.games.achievements.uiInfra.api.models.ParseError

internal data class CurrentPlayerImpl(
    override val id: String,
    override val handle: String?,
    private val preferences: ParseError,
    private val gamerAccessToken: String,
) : Player
