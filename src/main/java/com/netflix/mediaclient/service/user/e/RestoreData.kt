package com.netflix.mediaclient.service.user.e

/** MSL re-authorization data kept for a user: the user id and the two stored credentials. */
class RestoreData(val ParseError: String, val NoConnectionError: String, val JSONException: String)

/** The re-authorization data the MSL agent's client keeps, if any. */
internal fun com.netflix.mediaclient.service.msl.JSONException.VolleyError(): RestoreData? =
    client.VolleyError()?.let { RestoreData(it.userId, it.first, it.second) }
