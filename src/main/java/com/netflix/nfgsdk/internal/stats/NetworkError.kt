/*
 * Converts between stored Stat records and the client-facing StatItem and wraps stats in submit
 * and aggregate result objects. toStat gives each record a fresh random id and the current
 * elapsed-realtime clock value, and isNotExpired compares a stored time against a six-hour limit.
 * The members after the alias comment each forward to one of the named helpers, so both names
 * behave the same.
 */
package com.netflix.nfgsdk.internal.stats

import android.os.SystemClock
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Helper methods for building stat records and stats results.
 */
class NetworkError {
    /**
     * Being a companion, these helpers are called on the NetworkError class itself, with no
     * instance.
     */
    companion object ParseError {
        /**
         * Six hours, which is 21,600,000 milliseconds.
         */
        private val MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(6)

        fun toStat(statItem: StatItem, profileGuid: String): Stat {
            return Stat(newId(), profileGuid, statItem.name, statItem.value, now())
        }

        fun newId(): String {
            return UUID.randomUUID().toString()
        }

        fun now(): Long {
            // Milliseconds since device boot, sleep included, not wall-clock time, so these values
            // compare only within one boot.
            return SystemClock.elapsedRealtime()
        }

        fun maxAge(): Long {
            return MAX_AGE_MILLIS
        }

        fun isNotExpired(stat: Stat): Boolean {
            // A stored value of 0 from ServerError() never expires. Otherwise a value of 1,000
            // stays fresh until now() reaches 21,601,000.
            return stat.ServerError() == 0L || now() < stat.ServerError() + maxAge()
        }

        /**
         * Converts a stored [Stat] to a client facing [StatItem]
         */
        fun toStatItem(stat: Stat): StatItem {
            return StatItem(stat.ParseError(), stat.NetworkError())
        }

        fun toGameStatItem(stat: Stat): com.netflix.cl.model.game.StatItem {
            // Takes the same fields as toStatItem plus NoConnectionError(), and turns the
            // NetworkError() value into its string form.
            return com.netflix.cl.model.game.StatItem(stat.ParseError(), stat.NoConnectionError(), stat.NetworkError().toString())
        }

        fun submitStat(status: StatsStatus, statItem: StatItem, stat: AggregatedStat? = null): Stats.SubmitStatResult {
            return Stats.SubmitStatResult(status, statItem, stat)
        }

        fun submitStoredStat(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?): Stats.SubmitStatResult {
            return Stats.SubmitStatResult(status, toStatItem(stat), aggregatedStat)
        }

        /**
         * Gives one result per stored stat in input order, all sharing the same status and with no
         * aggregated stat. An empty list gives an empty list.
         */
        fun submitStats(status: StatsStatus, statsList: List<Stat>): List<Stats.SubmitStatResult> {
            val result = mutableListOf<Stats.SubmitStatResult>()

            statsList.forEach {
                result.add(submitStat(status, toStatItem(it)))
            }

            return result
        }

        fun aggregatedResult(status: StatsStatus, aggregatedStat: AggregatedStat? = null): Stats.AggregatedStatResult {
            return Stats.AggregatedStatResult(status, aggregatedStat)
        }

        // Names the stats steps call these by.
        fun NoConnectionError(statItem: StatItem, profileGuid: String) = toStat(statItem, profileGuid)
        fun JSONException(stat: Stat) = isNotExpired(stat)
        fun NoConnectionError(stat: Stat) = toStatItem(stat)
        fun JSONException(status: StatsStatus, stat: Stat, aggregatedStat: AggregatedStat?) = submitStoredStat(status, stat, aggregatedStat)
        fun ParseError(status: StatsStatus, statsList: List<Stat>) = submitStats(status, statsList)
        fun ParseError(status: StatsStatus, statItem: StatItem, stat: AggregatedStat?) = submitStat(status, statItem, stat)
        fun NetworkError(status: StatsStatus, statItem: StatItem) = submitStat(status, statItem)
        /**
         * The aggregated stat is left null here.
         */
        fun ParseError(status: StatsStatus) = aggregatedResult(status)
        fun AuthFailureError(status: StatsStatus, aggregatedStat: AggregatedStat?) = aggregatedResult(status, aggregatedStat)
        fun defaultTimestamp() = now()
        fun toClientLoggingItem(stat: Stat) = toGameStatItem(stat)
    }
}
