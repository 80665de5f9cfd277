/*
 * Tests the unlock path from start to stored row, on a Robolectric database with FakeRepository
 * answering. Each test seeds entries with db.ParseError, sets how the repository replies, calls
 * the unlocker's NetworkError(name, offline) and reads the rows back through stored. When the
 * second argument is false the unlock is sent at once; when it is true the entry is only queued.
 * NoConnectionError.syncProfile later sends the queued entries, counts failed tries and reports
 * late deliveries to the RecordingLogger.
 */
package com.netflix.games.achievements.b

import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.FakeRepository
import com.netflix.games.achievements.RecordingLogger
import com.netflix.games.achievements.client
import com.netflix.games.achievements.d.StatsManagerImpl
import com.netflix.games.achievements.db.JSONException as State
import com.netflix.games.achievements.entry
import com.netflix.games.achievements.openDatabase
import com.netflix.games.achievements.userAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The unlock rules: what is sent, queued, retried and stored. */
@RunWith(RobolectricTestRunner::class)
class AchievementUnlockTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = openDatabase(context)
    private val repository = FakeRepository()
    private val logger = RecordingLogger()
    private val client = client(logger)
    /**
     * The repository is attached through NoConnectionError, so the client's unlock mutations reach
     * FakeRepository and show up in repository.unlocked.
     */
    private val network = StatsManagerImpl(client).apply { NoConnectionError(repository) }
    /**
     * The userAgent lambda reads this on every call, so a change made while an unlock is running
     * changes the profile the unlocker sees.
     */
    private var profile: String? = "p1"
    private val unlocker = NoConnectionError(context, userAgent { profile }, db, network)

    /**
     * Reads the "p1" row for one name; null means the row was deleted.
     */
    private fun stored(name: String) = runBlocking { db.NetworkError("p1", listOf(name)).singleOrNull() }

    @Test
    fun unlockIsSentAndStoredAsUnlocked() = runBlocking {
        db.ParseError(listOf(entry("a", State.LOCKED)))
        repository.unlockReply = { FakeRepository.success(it) }

        val result = unlocker.NetworkError("a", false)

        assertEquals(AchievementStatus.OK, result.status)
        assertFalse(result.achievement.isLocked)
        assertEquals(listOf("a"), repository.unlocked)
        assertEquals(State.UNLOCKED_NOTIFY_USER, stored("a")!!.sendPriority)
        // 1714557600000 is UNLOCKED_AT in epoch milliseconds, so the stored unlock date is the one
        // in the server's reply.
        assertEquals(1714557600000L, stored("a")!!.unlockDate)
    }

    @Test
    fun alreadyUnlockedAchievementIsReturnedWithoutAsking() = runBlocking {
        db.ParseError(listOf(entry("a", State.UNLOCKED_NOTIFIED, unlockDate = 5)))

        val result = unlocker.NetworkError("a", false)

        assertEquals(AchievementStatus.OK, result.status)
        assertFalse(result.achievement.isLocked)
        // No mutation is sent, because the stored entry is already unlocked.
        assertTrue(repository.unlocked.isEmpty())
    }

    @Test
    fun unknownAchievementIsRefusedOnlineAndOffline() = runBlocking {
        db.ParseError(listOf(entry("a", State.LOCKED)))

        // An unknown name is refused before any mutation in both modes, and the returned
        // achievement stays locked.
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlocker.NetworkError("nope", false).status)
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlocker.NetworkError("nope", true).status)
        assertTrue(unlocker.NetworkError("nope", true).achievement.isLocked)
        assertTrue(repository.unlocked.isEmpty())
    }

    @Test
    fun serverRejectingTheNameRemovesTheEntry() = runBlocking {
        db.ParseError(listOf(entry("a", State.LOCKED)))
        repository.unlockReply = { FakeRepository.unknown(it) }

        // The server's unknown-achievement reply both sets the status and deletes the stored row.
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlocker.NetworkError("a", false).status)
        assertNull(stored("a"))
    }

    @Test
    fun withoutProfileNothingIsUnlocked() = runBlocking {
        profile = null
        assertEquals(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, unlocker.NetworkError("a", false).status)
    }

    @Test
    fun profileSwitchDuringTheUnlockIsReported() = runBlocking {
        db.ParseError(listOf(entry("a", State.LOCKED)))
        repository.unlockReply = { FakeRepository.success(it) }
        // The profile changes while the mutation is running, so the profile read after it no
        // longer matches "p1".
        repository.profileSwitch = { profile = "p2" }

        assertEquals(AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH, unlocker.NetworkError("a", false).status)
    }

    @Test
    fun offlineUnlockIsQueuedThenSentBySync() = runBlocking {
        db.ParseError(listOf(entry("a", State.LOCKED), entry("b", State.LOCKED)))

        val result = unlocker.NetworkError("a", true)

        assertEquals(AchievementStatus.OK, result.status)
        assertFalse(result.achievement.isLocked)
        // Offline, the entry is queued with a local unlock date, and no mutation is sent.
        assertEquals(State.LOCKED_AWAIT_SERVER_UNLOCK, stored("a")!!.sendPriority)
        assertNotNull(stored("a")!!.unlockDate)
        assertTrue(repository.unlocked.isEmpty())

        repository.unlockReply = { FakeRepository.success(it) }
        // The sync sends only queued entries: "b" stays LOCKED and never reaches the repository,
        // and the late delivery of "a" is logged as "OK [a]".
        NoConnectionError.syncProfile("p1", db, network, client)

        assertEquals(listOf("a"), repository.unlocked)
        assertEquals(State.UNLOCKED_NOTIFY_USER, stored("a")!!.sendPriority)
        assertEquals(State.LOCKED, stored("b")!!.sendPriority)
        assertEquals(listOf("OK [a]"), logger.delayed)
    }

    @Test
    fun failedOnlineUnlockStaysQueuedAndIsSentBySync() = runBlocking {
        db.ParseError(listOf(entry("a", State.LOCKED)))

        // The default reply throws a network exception; the caller gets ERROR_INTERNAL, but the
        // entry stays queued for the next sync.
        assertEquals(AchievementStatus.ERROR_INTERNAL, unlocker.NetworkError("a", false).status)
        assertEquals(State.LOCKED_AWAIT_SERVER_UNLOCK, stored("a")!!.sendPriority)

        repository.unlockReply = { FakeRepository.success(it) }
        NoConnectionError.syncProfile("p1", db, network, client)
        assertEquals(State.UNLOCKED_NOTIFY_USER, stored("a")!!.sendPriority)
    }

    @Test
    fun failedSendsCountRetriesAndTimeOutAfterThreeDaysAndTenTries() = runBlocking {
        // 4 × 24 × 3600 × 1000 = 345,600,000 ms, which puts the unlock date more than three days
        // in the past.
        val fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 3600 * 1000L
        // Trace: retries start at 8. The first sync fails and sets 9, the second fails and sets
        // 10, and the entry stays queued. The third sync gives up without sending: the entry goes
        // back to LOCKED, its date is cleared and ERROR_TIMED_OUT is logged, which is why "a"
        // appears only twice in unlocked.
        db.ParseError(listOf(entry("a", State.LOCKED_AWAIT_SERVER_UNLOCK, unlockDate = fourDaysAgo, unlockRetries = 8)))

        NoConnectionError.syncProfile("p1", db, network, client)
        assertEquals(9, stored("a")!!.unlockRetryCount)
        NoConnectionError.syncProfile("p1", db, network, client)
        assertEquals(10, stored("a")!!.unlockRetryCount)
        assertEquals(State.LOCKED_AWAIT_SERVER_UNLOCK, stored("a")!!.sendPriority)

        NoConnectionError.syncProfile("p1", db, network, client)

        assertEquals(State.LOCKED, stored("a")!!.sendPriority)
        assertNull(stored("a")!!.unlockDate)
        assertEquals(listOf("ERROR_TIMED_OUT [a]"), logger.delayed)
        assertEquals(listOf("a", "a"), repository.unlocked)
    }
}
