/*
 * Interface implemented by NoConnectionError; its three getters hand out the endpoint registry,
 * GraphQL repository and network manager that class builds.
 */
package com.netflix.mediaclient.service.e

import com.netflix.mediaclient.service.Agent

interface JSONException : Agent, AuthFailureError {

    fun values(): com.netflix.mediaclient.service.webclient.JSONException

    override fun NetworkError(): com.netflix.nfgsdk.internal.graphql.e.ParseError

    fun `Request$ResourceLocationType`(): com.netflix.mediaclient.net.NetworkError

    companion object
}
