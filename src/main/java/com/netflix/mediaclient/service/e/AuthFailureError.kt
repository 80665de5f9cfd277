package com.netflix.mediaclient.service.e

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Sends data requests: the network agent's side that the GraphQL engine uses.
 */
interface AuthFailureError {
    /** True once the request is queued; false when it is null, held or rejected. */
    fun NoConnectionError(request: NetflixDataRequest?): Boolean

    fun NetworkError(): com.netflix.nfgsdk.internal.graphql.e.ParseError
}
