package com.netflix.mediaclient.service.a

/**
 * SdkConfigStatus under the names the user agent and its init steps read the flags by.
 */
interface AuthFailureError : SdkConfigStatus {
    fun `Request$ResourceLocationType`(): Boolean = isResourceLocationEnabled()

    fun values(): Boolean = isValueEnabled()
}
