package com.netflix.android.api.netflixsdk

/** The profile's app language split into its parts; each part may be missing. */
class Locale(@JvmField val language: String?, @JvmField val country: String?, @JvmField val variant: String?)
