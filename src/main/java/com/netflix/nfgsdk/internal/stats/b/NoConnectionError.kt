package com.netflix.nfgsdk.internal.stats.b

import com.netflix.android.api.stats.Stats
import com.netflix.nfgsdk.internal.stats.StatsException

/**
 * Workflow that submits a batch of stats and returns one result per stat.
 */

interface NoConnectionError {
    /**
     * Whole-batch failures are thrown; per-stat outcomes are returned, one per submitted stat.
     */
    @Throws(StatsException::class, InterruptedException::class)
    fun NetworkError(): List<Stats.SubmitStatResult>
}
