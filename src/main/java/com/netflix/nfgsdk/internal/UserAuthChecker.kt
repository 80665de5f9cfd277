/*
 * Handles the connected user-authorization check by overriding the base class's JSONException
 * entry point and branching on NoConnectionError().getUserState(). A user who is not signed in is
 * sent to the single sign-on flow. Each signed-in state is first tested by
 * JSONException().`Request$ResourceLocationType`(), then is either logged out or passed through
 * performSharedLogoutCheck. Companion helpers that take the checker explicitly finish the flow:
 * one shows the profile gate, and the other runs the game-access check and turns its result into a
 * status code. Only the SignedIn path ever calls the callback.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.b.ServerError
import com.netflix.mediaclient.service.webclient.model.leafs.game.JSONException
import com.netflix.mediaclient.ui.api.ProfileGateReason

/**
 * Checks the user's authorization while connected.
 */
class UserAuthChecker(context: Context, gameAppContext: GameAppContext, netflixPlatform: NetflixPlatform,
                      userAgent: UserAgent, gameSession: com.netflix.nfgsdk.internal.i.AuthFailureError
) : NetworkError(context, gameAppContext, netflixPlatform, userAgent,
    gameSession) {
    override fun JSONException(callback: NetworkError.NetworkError_2) {
        Log.NoConnectionError(TAG, "checkUserAuth connected " + NoConnectionError().getUserState())
        // The state is read again rather than reused from the log line, so the two reads can
        // differ if the state changes in between.
        when (NoConnectionError().getUserState()) {
            UserState.NotSignedIn -> {
                Log.NoConnectionError(TAG, "checkUserAuth NotSignedIn. Start login flow...")
                // The !! throws NullPointerException if the lookup by UserAgent::class.java
                // returns null.
                ParseError().NetworkError().AuthFailureError(UserAgent::class.java)!!.startSsoFlow()
            }
            UserState.SignedIn ->
                if (JSONException().`Request$ResourceLocationType`()) {
                    Log.NoConnectionError(TAG, "force logout performed on SignedIn")
                    NoConnectionError().requestNgpAccessLogout(
                        UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                } else {
                    Log.NoConnectionError(TAG, "checkUserAuth SignedIn")
                    // The companion helpers have no instance of their own, so the checker is
                    // captured here and passed in.
                    val type = this
                    NoConnectionError().performSharedLogoutCheck {
                        // The lambda's Boolean is the shared-logout decision. The reason
                        // onlineSignedIn is what the callback receives on every outcome of the
                        // access check.
                        checkSharedLogoutAndNgpAccess(type,
                            callback, "onlineSignedIn", it
                        )
                    }
                }
            // Gated the same way as SignedIn, but passing leads to the profile gate rather than
            // the game-access check, and the callback is dropped.
            UserState.SignedInForceSelectProfile ->
                if (JSONException().`Request$ResourceLocationType`()) {
                    Log.NoConnectionError(TAG, "force logout performed on SignedInForceSelectProfile")
                    NoConnectionError().requestNgpAccessLogout(
                        UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                } else {
                    val type = this
                    NoConnectionError().performSharedLogoutCheck {
                        checkSharedLogoutNoProfile(type,
                            it
                        )
                    }
                }
            else -> {}
        }
    }

    companion object {
        /**
         * Neither branch reports to a check callback, so a caller waiting for a
         * SignedInForceSelectProfile result gets none from this path.
         */
        private fun checkSharedLogoutNoProfile(checker: UserAuthChecker, shouldLogout: Boolean) {
            Log.JSONException(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
            if (shouldLogout) {
                checker.NoConnectionError().requestSharedLogout()
            } else {
                Log.JSONException(TAG,
                    "checkUserAuth SignedInForceSelectProfile, start profile gate")
                // This is the same !! lookup as the login flow, so a null result throws rather
                // than skipping the gate.
                checker.ParseError().NetworkError().AuthFailureError(UserAgent::class.java)!!.AuthFailureError().ServerError()
                    .showProfileGate(ProfileGateReason.currentProfileIncomplete)
            }
        }

        /**
         * The access check runs only when no shared logout is needed. Both the success listener
         * and the error listener then end in exactly one onCheckUserAuth call with the given
         * reason.
         */
        private fun checkSharedLogoutAndNgpAccess(
            checker: UserAuthChecker,
            checkAuthCallback: NetworkError.NetworkError_2,
            reason: String,
            shouldLogout: Boolean
        ) {
            Log.JSONException(TAG, "checkSharedLogoutAndNgpAccess shouldLogout=$shouldLogout")
            if (shouldLogout) {
                checker.NoConnectionError().requestSharedLogout()
            } else {
                checker.JSONException().AuthFailureError(object :
                    com.netflix.nfgsdk.internal.i.NoConnectionError {
                    override fun onCheckGameAccessSuccess(ngpData: JSONException?) {
                        val status = ngpData?.let {
                            it.ParseError()
                        }

                        // With ngpData null, status is null and code becomes
                        // StatusCode.INTERNAL_ERROR. Both blocks below are also skipped, so that
                        // is the code the callback receives.
                        var code = status?.run {
                            ParseError()
                        } ?: StatusCode.INTERNAL_ERROR

                        // When ngpData.NoConnectionError() is non-null, the base code is replaced
                        // by one built from two values of that result.
                        ngpData?.NoConnectionError()?.let {
                            // NGP access denied.
                            code = ServerError.NetworkError.JSONException(it.ParseError(),
                                it.AuthFailureError()
                            ).ParseError()
                        }

                        // This block runs after the denied block, so when both NoConnectionError()
                        // and NetworkError() are non-null, the limit-reached code replaces the
                        // denied one.
                        ngpData?.NetworkError()?.let {
                            // NGP limit reached.
                            code = ServerError.NetworkError.NetworkError(it.ParseError(),
                                it.JSONException()
                            ).ParseError()
                        }

                        Log.NoConnectionError(TAG, "checkNgpAccess: onGameCheckAccessSuccess $code")
                        checkAuthCallback.onCheckUserAuth(code, reason)
                    }

                    override fun onCheckGameAccessError(status: Status) {
                        Log.NoConnectionError(TAG, "checkNgpAccess: onGameCheckAccessError " + status.ParseError())
                        // On error, the code from the status's own ParseError() is passed through
                        // unchanged, with the same reason.
                        val code = status.ParseError()
                        checkAuthCallback.onCheckUserAuth(code, reason)
                    }
                })
            }
        }

        /**
         * The offline checker uses the same tag, so log lines from both checkers share it.
         */
        private val TAG = "nf_nfgSdkAuth"
    }
}
