/*
 * Exercises the Room-backed stat store and the NetworkError stat helpers. Store tests insert stats
 * and then read them back by profile: batches of the newest 25, deletion and the retry
 * bookkeeping. The last test covers conversion from StatItem, the age check and how submission
 * results are built. It needs no database, so it runs on the test thread.
 */
package com.netflix.nfgsdk.internal.stats

import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.nfgsdk.internal.stats.db.StatsDatabaseManager
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local stat store (Room stats_db) that submissions are batched from, and the stat rules. */
@RunWith(RobolectricTestRunner::class)
class StatsStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Room refuses the main thread: the store is used from a worker, as the stats thread does. */
    private fun <T> worker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Every stat has the name "coins" and the value 5; only the unique key, profile and timestamp
     * vary.
     */
    private fun stat(key: String, profile: String, timestamp: Long) = Stat(key, profile, "coins", 5, timestamp)

    @Test
    fun batchesAreTheNewest25OfTheProfile() = worker {
        val store = StatsDatabaseManager(context, null)
        (1..30).forEach { store.insert(stat("k$it", "p1", it.toLong())) }
        // The p2 stat must not enter p1's batch, but it still appears in profileGuids.
        store.insert(stat("other", "p2", 99))
        val batch = store.recentStatsForProfile("p1")
        assertEquals(25, batch.size)
        assertEquals("k30", batch.first().uniqueKey)
        assertEquals(setOf("p1", "p2"), store.profileGuids().toSet())
        assertEquals(30, store.allStatsForProfile("p1").size)
    }

    @Test
    fun finishedStatsLeaveTheStoreOnce() = worker {
        val store = StatsDatabaseManager(context, null)
        val s = stat("k1", "p1", 1)
        store.insert(s)
        // deleteStat returns the number of rows removed, so deleting the same stat twice gives 1
        // and then 0.
        assertEquals(1, store.deleteStat(s))
        assertEquals(0, store.deleteStat(s))
        store.insertAll(listOf(stat("a", "p9", 1), stat("b", "p9", 2)))
        store.JSONException(store.allStatsForProfile("p9"))
        assertTrue(store.allStatsForProfile("p9").isEmpty())
    }

    @Test
    fun retriesCountUpAndKeepTheFirstSyncTime() = worker {
        val store = StatsDatabaseManager(context, null)
        val s = stat("k1", "p1", 1)
        store.insert(s)
        // The first increase sets firstSyncTimestamp as well as counting up. The second call
        // passes the row read back, so its timestamp is already set and must be kept.
        store.increaseRetries(s)
        val first = store.allStatsForProfile("p1").single()
        assertEquals(1, first.retries)
        assertTrue(first.firstSyncTimestamp > 0)
        store.increaseRetries(first)
        val second = store.allStatsForProfile("p1").single()
        assertEquals(2, second.retries)
        assertEquals(first.firstSyncTimestamp, second.firstSyncTimestamp)
    }

    @Test
    fun statRules() {
        val s = NetworkError.toStat(StatItem("coins", 7), "p1")
        assertEquals("p1", s.profileGuid)
        assertTrue(NetworkError.isNotExpired(s))
        // A timestamp of 0 counts as not expired, while one that is 1 ms older than now minus
        // maxAge is expired.
        assertTrue(NetworkError.isNotExpired(s.copy(timestamp = 0)))
        assertFalse(NetworkError.isNotExpired(s.copy(timestamp = NetworkError.now() - NetworkError.maxAge() - 1)))
        // Every stat gets a result in input order, with the shared status and no aggregated stat.
        val results = NetworkError.submitStats(StatsStatus.ERROR_INTERNAL, listOf(s, s.copy(name = "gems")))
        assertEquals(listOf("coins", "gems"), results.map { it.submittedStat.name })
        assertTrue(results.all { it.status == StatsStatus.ERROR_INTERNAL && it.aggregatedStat == null })
        val ok = NetworkError.submitStoredStat(StatsStatus.OK, s, AggregatedStat("coins", 12))
        // The stored stat is turned back into the StatItem that was submitted, with name coins and
        // value 7, even though an aggregate is supplied.
        assertEquals(StatItem("coins", 7), ok.submittedStat)
    }
}
