/*
 * Checks what the achievements screen, its repository and the filter loader read from stored rows
 * of profile "p1". seed writes one "p1" entry in each of five states plus one entry in "p2" that
 * must never appear. The screen tests go through an AchievementUiAgent given a user agent, and the
 * loader tests call AchievementsFilterLoader directly. Counts, sort order, the split by sync
 * state, read marks and a server list replacing stored rows are each checked against these seeded
 * rows.
 */
package com.netflix.games.achievements.uiInfra.a

import com.netflix.games.achievements.AchievementUiAgent
import com.netflix.games.achievements.FakeRepository
import com.netflix.games.achievements.b.AchievementsFilterLoader
import com.netflix.games.achievements.client
import com.netflix.games.achievements.d.StatsManagerImpl
import com.netflix.games.achievements.db.JSONException as State
import com.netflix.games.achievements.entry
import com.netflix.games.achievements.openDatabase
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.achievements.uiInfra.api.models.UiSyncState
import com.netflix.games.achievements.userAgent
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lists, filters and counts the achievements screen and the menu show. */
@RunWith(RobolectricTestRunner::class)
class AchievementListTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = openDatabase(context)
    /**
     * Holds both sync states, so a filter built from it lets every entry through.
     */
    private val all = setOf(UiSyncState.ToSync, UiSyncState.Synced)

    private fun seed() = runBlocking {
        // Unlock dates put queued (300) after new (200) after read (100); "other" has the same
        // data as "read" but belongs to "p2".
        db.ParseError(listOf(
            entry("locked", State.LOCKED, created = 1),
            entry("read", State.UNLOCKED_NOTIFIED, unlockDate = 100, created = 2),
            entry("queued", State.LOCKED_AWAIT_SERVER_UNLOCK, unlockDate = 300, created = 3),
            entry("new", State.UNLOCKED_NOTIFY_USER, unlockDate = 200, created = 4),
            entry("secret", State.LOCKED_HIDDEN, created = 5),
            entry("other", State.UNLOCKED_NOTIFIED, unlockDate = 100, profile = "p2"),
        ))
    }

    /**
     * The loader always sees profile "p1", and its StatsManagerImpl has no repository attached.
     */
    private fun loader() = AchievementsFilterLoader(context, userAgent { "p1" }, db, StatsManagerImpl(client()))

    @Test
    fun screenRepositoryShowsWhatTheAgentHolds() = runBlocking {
        seed()
        val agent = AchievementUiAgent(context)
        // The user agent's repository fails every network call, so everything shown here comes
        // from the database.
        agent.NetworkError(userAgent(FakeRepository()) { "p1" })
        val repo = NetworkError(agent)

        val shown = repo.NoConnectionError(AchievementFilter(all)).first().associateBy { it.achievementSlug }

        assertTrue(agent.areAchievementsPresent())
        // 3 of 5: read, queued and new count as unlocked among the five "p1" rows; the "p2" row is
        // counted in neither number.
        assertEquals(AchievementCount(3, 5), repo.achievementCount().first())
        // Only "new", the one entry in UNLOCKED_NOTIFY_USER, is listed as not yet seen.
        assertEquals(listOf("new"), repo.JSONException().first().map { it.achievementSlug })
        // An unlocked status carries its unlock date and whether it still waits for the server:
        // "new" is Synced, while the queued entry below is ToSync.
        assertEquals(AchievementStatus.JSONException(Date(200), UiSyncState.Synced), shown.getValue("new").status)
        assertEquals("new unlocked", shown.getValue("new").description)
        assertEquals("new-unlocked.png", shown.getValue("new").imageUrl)
        assertEquals(AchievementStatus.JSONException(Date(300), UiSyncState.ToSync), shown.getValue("queued").status)
        // Locked entries show the locked text, and unlocked ones show the unlocked text and image.
        assertEquals("locked locked", shown.getValue("locked").description)
        assertEquals(false, (shown.getValue("locked").status as AchievementStatus.ParseError).isHidden)
        assertEquals(true, (shown.getValue("secret").status as AchievementStatus.ParseError).isHidden)
    }

    @Test
    fun shownAchievementsWaitForTheirReadReceiptUntilSent() = runBlocking {
        seed()
        val agent = AchievementUiAgent(context)
        agent.NetworkError(userAgent(FakeRepository()) { "p1" })

        // "new" moves to UNLOCKED_NOTIFIED with the server's read time, 1714644000000, which is
        // READ_AT in epoch milliseconds; "locked" is not changed.
        NetworkError(agent).markAchievementsShown(listOf("new", "locked"))

        val stored = db.NetworkError("p1", listOf("new", "locked")).associateBy { it.name }
        assertEquals(State.UNLOCKED_NOTIFIED, stored.getValue("new").sendPriority)
        assertEquals(1714644000000L, stored.getValue("new").notificationTimestamp)
        assertEquals(State.LOCKED, stored.getValue("locked").sendPriority)
    }

    @Test
    fun filtersSplitWhatWaitsForTheServerAndOrderTheList() = runBlocking {
        seed()
        val loader = loader()

        // ToSync gives only the queued entry. Synced gives new and read, newest unlock first, then
        // the two locked entries, whose order the test leaves open.
        val toSync = loader.AuthFailureError(AchievementFilter(setOf(UiSyncState.ToSync))).first()
        val synced = loader.AuthFailureError(AchievementFilter(setOf(UiSyncState.Synced))).first()
        val everything = loader.AuthFailureError(AchievementFilter(all)).first().map { it.name }

        assertEquals(listOf("queued"), toSync.map { it.name })
        assertEquals(listOf("new", "read"), synced.take(2).map { it.name })
        assertEquals(setOf("locked", "secret"), synced.drop(2).map { it.name }.toSet())
        // With both states, the unlocked entries come first by unlock date (300, 200, 100), then
        // the two locked entries.
        assertEquals(listOf("queued", "new", "read"), everything.take(3))
        assertEquals(5, everything.size)
    }

    @Test
    fun countsFollowTheStoredStates() = runBlocking {
        val loader = loader()
        // With an empty database both numbers are 0.
        assertEquals(AchievementCount(0, 0), loader.NetworkError().first())

        seed()
        assertEquals(AchievementCount(3, 5), loader.NetworkError().first())

        // Writing an existing name replaces that row, so the total stays 5 and the unlocked count
        // rises to 4.
        db.ParseError(listOf(entry("locked", State.LOCKED_AWAIT_SERVER_UNLOCK, unlockDate = 9)))
        assertEquals(AchievementCount(4, 5), loader.NetworkError().first())
    }

    @Test
    fun aServerListOfTheSameSizeDropsTheStoredEntriesItLacks() = runBlocking {
        db.ParseError(listOf(entry("a", State.LOCKED), entry("b", State.LOCKED)))
        // Against a stored list of the same size, "b" is dropped, "c" is added and "a" is kept.
        db.AuthFailureError(listOf(entry("a", State.LOCKED), entry("c", State.LOCKED)))
        assertEquals(listOf("a", "c"), db.NoConnectionError("p1").map { it.name }.sorted())
    }

    @Test
    fun gameListReportsLockedStateAndNeedsStoredDataOffline() = runBlocking {
        val fetch = com.netflix.games.achievements.b.ParseError(context, userAgent { "p1" }, db, StatsManagerImpl(client()))
        // With no stored rows, asking for the list with true gives ERROR_NETWORK.
        assertEquals(com.netflix.games.achievements.AchievementStatus.ERROR_NETWORK, fetch.ParseError(true).status)

        seed()
        val listed = fetch.ParseError(true).achievements!!.associate { it.name to it.isLocked }

        // All five "p1" entries are listed; queued counts as unlocked, and the hidden one is
        // locked.
        assertEquals(mapOf("secret" to true, "new" to false, "queued" to false, "read" to false, "locked" to true), listed)
    }
}
