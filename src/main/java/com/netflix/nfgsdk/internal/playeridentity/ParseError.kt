/*
 * Immutable PlayerIdentity value pairing a player id with an optional handle.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

internal class ParseError(override val playerId: String, override val handle: String?) : PlayerIdentity
