/*
 * Runs a password sign-in with one automatic retry and reports the outcome through LoginCallback.
 * attemptLogin logs if a user ID is already set in the NoConnectionError chain, writes
 * TEMP_PROFILE_ID there, then sends a request built from the params. That request's callback
 * decides the result. A status whose NetworkError() is true, together with a non-null error
 * object, goes to the inherited AuthFailureError for a second step that ends the flow. Anything
 * else is retried once and then fails. Each outcome logs a SignInSucceeded or SignInFailed event
 * before the caller is called back.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SignInFailed
import com.netflix.cl.model.event.discrete.game.SignInSucceeded
import com.netflix.cl.model.game.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

internal class PasswordLoginFlow(
    handler: Handler,
    impl: UserAgentImpl,
    mslAgent: com.netflix.mediaclient.service.msl.ParseError
) : JSONException(handler, impl, mslAgent) {
    interface LoginCallback {
        fun onPasswordLoginComplete(status: Status)
    }

    /**
     * Lambda form of login: wraps done in a LoginCallback so that done receives the status login
     * reports.
     */
    fun NetworkError(params: LoginParams, done: (Status) -> Unit) = login(params, object : LoginCallback {
        override fun onPasswordLoginComplete(status: Status) = done(status)
    })

    fun login(params: LoginParams, callback: LoginCallback) {
        attemptLogin(params, callback, true)
    }

    // A failed first attempt is retried once with shouldRetry = false.
    private fun attemptLogin(params: LoginParams, callback: LoginCallback, shouldRetry: Boolean) {
        val msgData = NoConnectionError
        // A non-null user ID here is only logged; the flow still goes on.
        val userId = msgData.send().ParseError().ParseError()
        if (userId != null) {
            Log.JSONException("nf_userAgent_FlowPwd", "This should NOT happen, userID exist in MSL registry %s", userId)
        }
        msgData.send().ParseError().ParseError("TEMP_PROFILE_ID")
        val wrappedCallback = object : com.netflix.mediaclient.service.user.b.NetworkError.NoConnectionError {
            override fun JSONException(
                error: com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError?,
                status: Status
            ) {
                // Only a true NetworkError() status together with a non-null error object leads to
                // the second step; a true status with a null object is handled like a failure and
                // retried.
                if (status.NetworkError() && error != null) {
                    this@PasswordLoginFlow.AuthFailureError(error, object : JSONException.JSONException_2 {
                        override fun AuthFailureError() {
                            Log.ParseError("nf_userAgent_FlowPwd", "%s LoginPwd sign in success!", `Request$ResourceLocationType`)
                            Log.ParseError("nf_userAgent_FlowPwd", "%s notifyPwdLoginSuccessAndLogCL", `Request$ResourceLocationType`)
                            Logger.INSTANCE.logEvent(SignInSucceeded(AuthType.password))
                            // Passes nf_user_status_loggedin with true to
                            // canSendEvent.AuthFailureError before the caller hears of success.
                            com.netflix.mediaclient.util.canSendEvent.AuthFailureError(msgData.c_(), "nf_user_status_loggedin", true)
                            callback.onPasswordLoginComplete(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
                        }

                        override fun ParseError(status: Status) {
                            Log.NetworkError("nf_userAgent_FlowPwd", "%s LoginPwd sign in failed!", `Request$ResourceLocationType`)
                            notifyPwdLoginFailAndLogCL(callback, status)
                        }
                    })
                } else if (shouldRetry) {
                    Log.NoConnectionError("nf_userAgent_FlowPwd", "login failed but trying one more time.")
                    // The retry passes false, so one login sends at most two requests; the repeat
                    // also redoes the user-ID check and the TEMP_PROFILE_ID write.
                    attemptLogin(params, callback, false)
                } else {
                    Log.NetworkError("nf_userAgent_FlowPwd", "login failed with statusCode=" + status.ParseError())
                    notifyPwdLoginFailAndLogCL(callback, status)
                }
            }
        }
        val request = com.netflix.mediaclient.service.user.b.NetworkError(
            msgData.NetworkError(),
            params,
            wrappedCallback
        )
        // Starts the request built from msgData.NetworkError(), params and wrappedCallback; the
        // outcome reaches the caller only through wrappedCallback.
        request.NetworkError()
    }

    /**
     * Shared end of both failure paths: logs SignInFailed for password auth and hands the failing
     * status on unchanged.
     */
    private fun notifyPwdLoginFailAndLogCL(callback: LoginCallback, status: Status) {
        Log.ParseError("nf_userAgent_FlowPwd", "%s notifyPwdLoginFailAndLogCL  %s", `Request$ResourceLocationType`, status)
        Logger.INSTANCE.logEvent(SignInFailed(AuthType.password))
        callback.onPasswordLoginComplete(status)
    }
}
