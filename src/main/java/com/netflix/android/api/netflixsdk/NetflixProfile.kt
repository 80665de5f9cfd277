package com.netflix.android.api.netflixsdk

/** The signed-in profile as the game sees it. */
class NetflixProfile(
    @JvmField val playerId: String?,
    @JvmField val loggingId: String?,
    @JvmField val gamerAccessToken: String?,
    @JvmField val appAccountId: String?,
    @JvmField val locale: Locale?,
)
