/*
 * Declares stat submission and reads for the current profile. submitStat takes no callback, while
 * submitStatNow and getAggregatedStat report a status, with submitStatNow echoing the submitted
 * item, plus a nullable AggregatedStat.
 */
package com.netflix.android.api.stats

/** Stats of the current profile; results are delivered through the callbacks. */
interface Stats {
    fun submitStat(statItem: StatItem)
    fun submitStatNow(statItem: StatItem, callback: SubmitStatCallback)
    fun getAggregatedStat(statName: String, callback: AggregatedStatCallback)

    data class SubmitStatResult(
        val status: StatsStatus,
        val submittedStat: StatItem,
        val aggregatedStat: AggregatedStat?,
    )

    data class AggregatedStatResult(val status: StatsStatus, val aggregatedStat: AggregatedStat?)

    fun interface SubmitStatCallback { fun onResult(result: SubmitStatResult) }
    fun interface AggregatedStatCallback { fun onResult(result: AggregatedStatResult) }
}
