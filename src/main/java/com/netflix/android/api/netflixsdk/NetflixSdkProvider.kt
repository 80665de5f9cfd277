package com.netflix.android.api.netflixsdk

import android.content.Context
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.values
import com.netflix.nfgsdk.sdkimpl.NetflixGameSdk

/**
 * Gives every caller in the process the same components, made on the first call over the SDK
 * object the process already built, or built then when there is none.
 */
object NetflixSdkProvider {
    private var components: NetflixSdkComponents? = null

    /** The SDK object the process built; it sets itself here. */
    @Volatile
    internal var sdk: values? = null

    @JvmStatic
    @Synchronized
    fun createNetflixSdkComponentProvider(context: Context): NetflixSdkComponents =
        components ?: (sdk?.let { Request(it) } ?: NetflixGameSdk(context.applicationContext)).also { components = it }
}
