package com.netflix.games

import android.content.Context
import com.netflix.mediaclient.Log

/**
 * Background work the games layer starts once achievements are enabled. The jobs it would start
 * are not part of this tree, so starting them only logs.
 */
class BackgroundJobs private constructor(private val context: Context) {
    fun JSONException() {
        Log.NoConnectionError(TAG, "no background jobs to start for ${context.packageName}")
    }

    companion object {
        private const val TAG = "nf_backgroundJobs"

        fun NetworkError(context: Context) = BackgroundJobs(context.applicationContext)
    }
}
