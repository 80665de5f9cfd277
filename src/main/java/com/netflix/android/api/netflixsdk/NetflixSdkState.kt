package com.netflix.android.api.netflixsdk

/** The current profile after a user state change, and the one before it. */
class NetflixSdkState(@JvmField val currentProfile: NetflixProfile?, @JvmField val previousProfile: NetflixProfile?)
