/*
 * Handles the offline user-authorization check by overriding the base class's JSONException entry
 * point and branching on the state from NoConnectionError().getUserState(). Either success goes to
 * the supplied callback or a failure goes out through AuthFailureError().ServerError(). No state
 * is kept beyond what the base class holds.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState

/**
 * Checks the user's authorization while offline.
 */
class OfflineAuthChecker(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    gameSession: com.netflix.nfgsdk.internal.i.AuthFailureError
) : NetworkError(context, gameAppContext, netflixPlatform, userAgent, gameSession) {
    /**
     * Only the success path uses the callback. Token expiry and every non-signed-in state report
     * through the AuthFailureError().ServerError() listener instead, so the callback gets no call
     * in those cases.
     */
    override fun JSONException(callback: NetworkError.NetworkError_2) {
        Log.JSONException(TAG, "checkUserAuth offline " + NoConnectionError().getUserState())
        // getUserState() is called again here, so the state that is logged and the state that is
        // branched on come from separate reads.
        when (NoConnectionError().getUserState()) {
            // Both signed-in states are handled alike offline, and no profile selection is forced,
            // unlike the connected checker.
            UserState.SignedIn, UserState.SignedInForceSelectProfile ->
                if (JSONException().Request()) {
                    Log.NoConnectionError(TAG, "checkUserAuth offline. OfflineAlreadyLoggedIn.")
                    callback.onCheckUserAuth(
                        StatusCode.OK,
                        "OfflineAlreadyLoggedIn"
                    )
                } else {
                    Log.AuthFailureError(TAG, "checkUserAuth offline. OfflineTokenExpired")
                    // NGP_OFFLINE_TOKEN_EXPIRED
                    AuthFailureError().ServerError().onOfflineTokenExpired(
                        com.netflix.mediaclient.android.app.ParseError.flush)
                }
            else -> {
                // Any state other than the two signed-in ones, NotSignedIn included, ends in
                // onSdkInitFailed with ParseError.NetworkError.
                Log.AuthFailureError(TAG, "checkUserAuth offline. SdkInitFailed.")
                // NO_CONNECTIVITY
                AuthFailureError().ServerError().onSdkInitFailed(
                    com.netflix.mediaclient.android.app.ParseError.NetworkError)
            }
        }
    }

    companion object {
        private val TAG = "nf_nfgSdkAuth"
    }
}
