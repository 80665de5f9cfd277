package com.netflix.mediaclient.service.deviceauth.e

import com.netflix.mediaclient.StatusCode

/** The network-code check of [HkdfParameters] under the name the screens call. */
object VolleyError {
    @JvmStatic
    fun AuthFailureError(code: StatusCode): Boolean = HkdfParameters.isNetworkError(code)
}
