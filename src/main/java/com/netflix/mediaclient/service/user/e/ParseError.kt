/*
 * Tries to recover a user that MSL does not know, using stored re-authorization data. The data is
 * read once. If it is missing or its ParseError field differs from userId, the user is left logged
 * out through EventSender and AuthFailureError. Otherwise a coroutine builds credentials and gets
 * a response off the main thread, then handles it on Main. StatusCode.OK updates the receiver and
 * calls this initializer's ParseError(), while any other code ends on the same logout path.
 */
package com.netflix.mediaclient.service.user.e

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.TimeoutError
import com.netflix.mediaclient.service.user.b.values
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParseError(repository: com.netflix.mediaclient.service.ParseError, private val userId: String) :
    BaseUserInitializer(repository) {

    override fun doInitialize() {
        Log.NoConnectionError(
            TAG,
            "User is NOT know to MSL, check if re-authorization data exist!"
        )

        val lkd = NoConnectionError().VolleyError()

        // Data saved for a different user is treated the same as no data.
        if (lkd != null && userId == lkd.ParseError) {
            Log.NoConnectionError(
                TAG,
                "recoverUserWithMslAuthData:: recover user state with msl auth data"
            )

            // Building msl and calling the strategy run on the IO dispatcher, and everything that
            // touches the receiver waits for Main.
            CoroutineScope(Dispatchers.IO).launch {
                val msl = com.netflix.msl.h.valueOf(lkd.NoConnectionError, lkd.JSONException)
                val strategy = values(NoConnectionError().NetworkError())
                val response = strategy.NoConnectionError()

                withContext(Dispatchers.Main) {
                    val receiver = JSONException().send()

                    if (response.JSONException() == StatusCode.OK) {
                        Log.NoConnectionError(
                            TAG,
                            "User recovery success using ${msl.javaClass.simpleName}"
                        )

                        receiver.ParseError().ParseError(lkd.ParseError)
                        val cmd = receiver.Request()
                        // restoreProfile is passed for userId only when Request() returns a
                        // non-null value; the other success steps run either way.
                        if (cmd != null) {
                            receiver.NoConnectionError(
                                userId,
                                TimeoutError.restoreProfile
                            )
                        }

                        JSONException().TimeoutError()!!.JSONException()
                        // The label pins the call to this initializer's inherited ParseError().
                        this@ParseError.ParseError()
                    } else {
                        Log.AuthFailureError(
                            TAG,
                            "Failed to refresh credentials using ${msl.javaClass.simpleName}"
                        )
                        JSONException().EventSender()
                        JSONException.AuthFailureError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
                    }
                }

            }

        } else {
            Log.JSONException(
                TAG,
                "Restore data not found for %s, leave user in logout state",
                userId
            )
            JSONException().EventSender()

            JSONException.AuthFailureError(com.netflix.mediaclient.android.app.ParseError.NoConnectionError)
        }
    }

    companion object {
        private const val TAG = "nf_userAgent_init_LastKnownUserIsNoyValid"
    }
}
