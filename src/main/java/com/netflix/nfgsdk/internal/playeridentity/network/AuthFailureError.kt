/*
 * Looks up player identities for a list of ids through one GraphQL request and turns the reply
 * into a map of per-id results. The query is built once in the constructor, and each lookup sends
 * it through the client the UserAgent supplies. Each returned entry is routed by its typename
 * string to an OK, NOT_FOUND or UNAVAILABLE result keyed by player id. When the reply carries
 * errors, the first server error picks a size-limit or a network status.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.c.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.c.Tracked
import com.netflix.nfgsdk.internal.graphql.data.c.trackingInfo
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent
import com.netflix.nfgsdk.internal.playeridentity.ParseError

internal class AuthFailureError(
    private val userAgent: UserAgent,
    ids: List<String>
) {
    /**
     * Duplicate ids are dropped first, so ["a","a","b"] asks for two players.
     */
    private val query = canSendEvent(ids.distinct())

    suspend fun getPlayerIdentities() : NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        val client = userAgent.NetworkError()
        // The request runs outside the try below, so an exception from the call itself reaches the
        // caller; only failures while reading the response become an error result.
        val response = client.AuthFailureError(query)


        try {
            // dataAssertNoErrors throws ApolloException when the response has errors or no data; a
            // null list from ParseError() instead yields ERROR_UNKNOWN and no map.
            val identitiesList = response.dataAssertNoErrors.ParseError() ?: return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                identities = null,
                status = RequestStatus.ERROR_UNKNOWN,
                message = "Empty response from server"
            )

            val identities = mutableMapOf<String, NetflixPlayerIdentity.PlayerIdentityResult>().apply {
                identitiesList.forEach {
                    // Dispatch compares the entry's typename with each known constant's name.
                    // Entries of an unrecognised typename are only logged, so their ids are
                    // missing from the map while the overall status stays OK.
                    when(it.NoConnectionError()) {
                        LoggingSource.JSONException.NetworkError().name -> {
                            it.NetworkError()!!.let { player ->
                                player.NetworkError().let { detail ->
                                    val handle = detail?.AuthFailureError()?.NoConnectionError()
                                    // A found player is OK only when its detail yields a handle; a
                                    // null detail or handle makes it UNAVAILABLE with no identity.
                                    if (handle != null) {
                                        put(player.AuthFailureError(), NetflixPlayerIdentity.PlayerIdentityResult(
                                            status = PlayerIdentityStatus.OK,
                                            identity = ParseError(
                                                playerId = player.AuthFailureError(),
                                                handle = handle
                                            )
                                        ))
                                    } else {
                                        put(player.AuthFailureError(), NetflixPlayerIdentity.PlayerIdentityResult(
                                            status = PlayerIdentityStatus.UNAVAILABLE,
                                            identity = null
                                        ))
                                    }
                                }
                            }
                        }
                        trackingInfo.NoConnectionError.ParseError().name -> {
                            it.AuthFailureError()!!.let { notFound ->
                                put(notFound.AuthFailureError(), NetflixPlayerIdentity.PlayerIdentityResult(
                                    status = PlayerIdentityStatus.NOT_FOUND,
                                    identity = null
                                ))
                            }
                        }
                        Tracked.NetworkError.JSONException().name -> {
                            it.JSONException()!!.let { unavailable ->
                                put(unavailable.AuthFailureError(), NetflixPlayerIdentity.PlayerIdentityResult(
                                    status = PlayerIdentityStatus.UNAVAILABLE,
                                    identity = null
                                ))
                            }
                        }
                        else -> Log.NetworkError("nf_PublicUsersRequest", "Unknown type ${it.NoConnectionError()} returned")
                    }
                }
            }

            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                identities = identities,
                status = RequestStatus.OK,
                message = null
            )

        } catch (e: ApolloException) {
            var status = RequestStatus.ERROR_NETWORK
            var message = e.localizedMessage
            val errors = response.errors
            if (errors?.isNotEmpty() == true) {
                // Only the first error counts: [{message: "too big", extensions: {reason:
                // "INPUT_EXCEEDED_SIZE_LIMIT"}}] gives ERROR_LIMIT_EXCEEDED with message "too
                // big"; any other reason keeps ERROR_NETWORK.
                status = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    RequestStatus.ERROR_LIMIT_EXCEEDED
                } else {
                    RequestStatus.ERROR_NETWORK
                }
                message = errors[0].message
            }

            return NetflixPlayerIdentity.GetPlayerIdentitiesResult(
                identities = null,
                status = status,
                message = message
            )
        }
    }

    /**
     * Runs the same lookup; every call sends the query again.
     */
    suspend fun ParseError() = getPlayerIdentities()

    companion object
}
