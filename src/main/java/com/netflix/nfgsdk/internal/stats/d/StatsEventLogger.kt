/*
 * Turns steps of the stats pipeline into client-logging events and hands each one to
 * Logger.logEvent. Each method builds exactly one event: a start or completion event for
 * submitting a stored stat, a start or completion event for fetching an aggregated stat by name,
 * an error event for stats API failures, or a summary of stored records. Every event carries the
 * source info from the optional eventSource, which is null when no eventSource was given.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.i.EventSource
import com.netflix.nfgsdk.internal.stats.StatMapper
import com.netflix.nfgsdk.internal.stats.db.Stat

class StatsEventLogger(
    private val eventSource: EventSource?
) : StatsLogger {

    /**
     * When sync is true the event names StatsService.submitStatNow, otherwise submitStat;
     * completeStat makes the same choice, so matching start and completion events name the same
     * service.
     */
    override fun submitStat(stat: Stat, sync: Boolean) {
        val event = StatEventStarted(
            StatMapper.toClientLoggingItem(stat),
            if (sync) StatsService.submitStatNow else StatsService.submitStat,
            eventSource?.sourceInfo()
        )
        Logger.logEvent(event)
    }

    override fun completeStat(stat: Stat, status: String, sync: Boolean) {
        // The stat's current retry count goes into the event, so a completion after two failed
        // syncs reports 2.
        val event = StatEventCompleted(
            StatMapper.toClientLoggingItem(stat),
            if (sync) StatsService.submitStatNow else StatsService.submitStat,
            stat.retries.toLong(),
            status,
            eventSource?.sourceInfo()
        )
        Logger.logEvent(event)
    }

    override fun logError(status: StatsStatus, throwable: Throwable) {
        // The status name and its numeric value as text fill the first two detail slots, and the
        // throwable's stack trace as a string fills the fourth; the other two slots stay null.
        val event = ErrorOccurred(
            ErrorType.statsApi,
            ErrorDetails(
                status.name,
                status.value.toString(),
                null,
                Log.stackTraceString(throwable),
                null
            ),
            eventSource?.sourceInfo()
        )
        Logger.logEvent(event)
    }

    override fun startStat(statName: String) {
        // A fetch by name has no stored Stat, so the item has a null key and an empty value;
        // completeNamedStat builds the same item and reports zero retries.
        val event = StatEventStarted(
            StatItem(statName, null, ""),
            StatsService.fetchAggregatedStat,
            eventSource?.sourceInfo()
        )
        Logger.logEvent(event)
    }

    override fun completeNamedStat(statName: String, status: String) {
        val event = StatEventCompleted(
            StatItem(statName, null, ""),
            StatsService.fetchAggregatedStat,
            0,
            status,
            eventSource?.sourceInfo()
        )
        Logger.logEvent(event)
    }

    override fun summarizeStats(stats: List<Stat>) {
        // Only the first 50 records go into the summary
        val items = stats.take(50).map { stat ->
            StatDbRecord(stat.firstSyncTimestamp.toString(),
                StatItem(stat.name, stat.uniqueKey, stat.value.toString()),
                stat.profileGuid,
                stat.retries.toLong())
        }.toTypedArray()
        val event = SummarizeStatDB(items, eventSource?.sourceInfo())
        Logger.logEvent(event)
    }

}
