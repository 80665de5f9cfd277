package com.netflix.mediaclient.service.user.e

/** MSL re-authorization data kept for a user: the user id and the two stored credentials. */
class RestoreData(val ParseError: String, val NoConnectionError: String, val JSONException: String)

/**
 * The MSL agent of this tree keeps no re-authorization data, only the users it holds tokens for,
 * so a user it does not know has nothing to be restored from.
 */
internal fun com.netflix.mediaclient.service.msl.JSONException.VolleyError(): RestoreData? = null
