package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.NoConnectionError

/**
 * Each call rebuilds the configuration from the context, so the environment check runs every time,
 * not once at construction.
 */
class AuthFailureError(private val context: Context) : com.netflix.msl.client.d.ParseError {
    // The configuration depends on whether the device runs in the TEST environment.
    override fun NetworkError(): com.netflix.msl.client.d.NetworkError =
        com.netflix.msl.client.d.NetworkError(
            MslPublicKeys.getPublicKey(
                com.netflix.games.NetworkError.AuthFailureError(context) == NoConnectionError.TEST,
            ),
            null,
        )
}
