package com.netflix.android.api.netflixsdk

import android.content.Context
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.nfgsdk.sdkimpl.NetflixGameSdk

/** Gives every caller in the process the same components, built on the first call. */
object NetflixSdkProvider {
    private var components: NetflixSdkComponents? = null

    @JvmStatic
    @Synchronized
    fun createNetflixSdkComponentProvider(context: Context): NetflixSdkComponents =
        components ?: NetflixGameSdk(context.applicationContext).also { components = it }
}
