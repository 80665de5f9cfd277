package com.netflix.android.api.player

/** Per-player outcome of an identity lookup. */
enum class PlayerIdentityStatus { OK, NOT_FOUND, UNAVAILABLE }
