package com.netflix.mediaclient.service.e

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Sends data requests: the network agent, which the GraphQL HTTP engine hands its requests to.
 */
interface AuthFailureError {
    /** True once the request is queued; false for a null, held or rejected request. */
    fun NoConnectionError(request: NetflixDataRequest?): Boolean
}
