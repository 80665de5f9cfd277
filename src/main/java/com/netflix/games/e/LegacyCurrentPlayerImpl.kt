/*
 * Same fields as CurrentPlayerImpl plus a private gamerProfileId; through Player, only id and
 * handle are visible.
 */
package com.netflix.games.e

import com.netflix.games.achievements.uiInfra.api.models.ParseError

internal data class LegacyCurrentPlayerImpl(
    override val id: String,
    override val handle: String?,
    private val preferences: ParseError,
    private val gamerAccessToken: String,
    private val gamerProfileId: String,
) : Player
