package com.netflix.android.api.netflixsdk

/** The SDK object a game holds; the tree calls no member on it through this type. */
interface NetflixSdk
