package com.netflix.android.api.cloudsave

/** Which copy of a conflicting slot the game keeps. */
enum class CloudSaveResolution { KEEP_LOCAL, KEEP_REMOTE }
