package com.netflix.android.api.player

/** The current player and lookups of other players by id. */
interface NetflixPlayerIdentity {
    val currentPlayer: PlayerIdentity?
    fun getPlayerIdentities(playerIds: List<String>, callback: GetPlayerIdentitiesCallback)

    class PlayerIdentityResult(val status: PlayerIdentityStatus, identity: PlayerIdentity?) {
        val playerIdentity: PlayerIdentity? = identity
    }

    /** [identities] is keyed by player id and is null when the whole request failed. */
    class GetPlayerIdentitiesResult(
        val identities: Map<String, PlayerIdentityResult>?,
        val status: RequestStatus,
        message: String?,
    ) {
        val description: String? = message
    }

    fun interface GetPlayerIdentitiesCallback { fun onGetPlayerIdentities(result: GetPlayerIdentitiesResult) }
}
