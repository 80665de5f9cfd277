/*
 * Tests the cloud-save slot database and the pure rules of ServerError under Robolectric. Before
 * each test the secure store is set up, the database key is made if absent, and a fresh
 * CloudSaveDb is opened. io runs each suspend body on the IO dispatcher, blocking the test until
 * the body ends. Slots belong to a profile and a slot id and carry a SlotState ordinal, which the
 * queries filter on to tell LOCAL, REMOTE and CONFLICT entries apart.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.database.sqlite.SQLiteFullException
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.nfgsdk.internal.a.a.DatabaseKeyHandler
import com.netflix.nfgsdk.internal.cloudsave.b.ServerError
import com.netflix.nfgsdk.internal.cloudsave.c.MutateSlotResponse
import com.netflix.nfgsdk.internal.cloudsave.d.ParseError as CloudSaveCl
import com.netflix.nfgsdk.internal.cloudsave.db.AuthFailureError as SlotState
import com.netflix.nfgsdk.internal.cloudsave.db.NetworkError as CloudSaveDb
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.util.concurrent.CompletionException
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local slot store (Room on SQLite) and the cloud save rules the operations apply. */
@RunWith(RobolectricTestRunner::class)
class CloudSaveStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: CloudSaveDb

    @Before
    fun open() {
        com.netflix.mediaclient.c.values.JSONException(context, null) // the secure store, set up as the user agent does
        // getOrCreateKey keeps an existing key, so repeated setups reuse the same one.
        DatabaseKeyHandler(context, "cloud_save_encryption_key").getOrCreateKey()
        db = CloudSaveDb(context, CloudSaveCl(null)).apply { NoConnectionError() }
    }

    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * A LOCAL slot for profile p1; the uuid is what loadSlot later matches against.
     */
    private fun local(slotId: String, content: String?, uuid: String) =
        Slot("p1", slotId, content, SlotState.LOCAL.ordinal, null, uuid, null)

    @Test
    fun savedSlotsWaitInTheLocalQueueUntilSynced() = io {
        db.saveSlot(local("s1", "YWJj", "r1"))
        db.saveSlot(local("s2", null, "r2"))
        // Both slots come back in save order, and entries of profile p2 are kept apart.
        assertEquals(listOf("s1", "s2"), db.NoConnectionError("p1", SlotState.LOCAL.ordinal))
        assertEquals(listOf("s1", "s2"), db.AuthFailureError("p1"))
        assertTrue(db.NoConnectionError("p2", SlotState.LOCAL.ordinal).isEmpty())
        // the second is a pending delete: a local entry without content
        assertTrue(db.NoConnectionError("p1", "s2", SlotState.LOCAL.ordinal)!!.Request())
        assertEquals("r1", db.loadSlot("p1", "s1", "r1")!!.requestUuid)
        // A different request uuid finds nothing, even though the slot exists.
        assertNull(db.loadSlot("p1", "s1", "other"))
    }

    @Test
    fun serverCopyReplacesTheLocalEntryOfTheSameSlot() = io {
        db.saveSlot(local("s1", "YWJj", "r1"))
        // The response names s1 and request r1, the same as the pending local entry.
        val response = MutateSlotResponse(CloudSaveStatus.OK, "s1", "snap/7", "ZGVm", null, "r1", "1700")
        db.updateSlot(ServerError.buildRemoteSlot("p1", response))
        val tuple = ServerError.fetchSlotTuple("p1", "s1", db)
        // The remote copy took the local entry's place, so the tuple has no local side and the
        // local queue is empty.
        assertNull(tuple.local)
        assertEquals("ZGVm", tuple.remote!!.content)
        assertEquals(listOf("s1"), db.NoConnectionError("p1", SlotState.REMOTE.ordinal))
        assertTrue(db.AuthFailureError("p1").isEmpty())
        // a conflict entry stands in for the local one
        db.updateSlot(ServerError.buildConflictSlot("p1", local("s1", "eHl6", "r2")))
        assertEquals("eHl6", ServerError.fetchSlotTuple("p1", "s1", db).local!!.content)
    }

    @Test
    fun databaseKeyIsMadeOnceThenReused() {
        val keys = DatabaseKeyHandler(context, "test_key")
        val first = keys.getOrCreateKey()
        assertTrue(keys.hasStoredKey())
        // Compared as strings because assertEquals on two arrays checks identity, not contents.
        assertEquals(String(first), String(keys.getOrCreateKey()))
    }

    @Test
    fun statusRules() {
        // Exception mapping: SQLiteFullException gives ERROR_IO, NumberFormatException and a
        // CompletionException without cause give ERROR_INTERNAL, and IllegalStateException gives
        // ERROR_NETWORK.
        assertEquals(CloudSaveStatus.ERROR_IO, ServerError.toCloudSaveStatus(SQLiteFullException()))
        assertEquals(CloudSaveStatus.ERROR_INTERNAL, ServerError.toCloudSaveStatus(NumberFormatException()))
        assertEquals(CloudSaveStatus.ERROR_INTERNAL, ServerError.toCloudSaveStatus(CompletionException(null)))
        assertEquals(CloudSaveStatus.ERROR_NETWORK, ServerError.toCloudSaveStatus(IllegalStateException()))
        // a profile switch wins over missing data; otherwise the status passes
        assertEquals(CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH, ServerError.resolveStatus(CloudSaveStatus.OK, null, "a", "b"))
        // Same profile but no slot data: OK turns into ERROR_UNKNOWN.
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN, ServerError.resolveStatus(CloudSaveStatus.OK, null, "a", "a"))
        // With slot data and no profile switch, the given status, here SLOT_CONFLICT, is returned
        // as is.
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, ServerError.resolveStatus(CloudSaveStatus.SLOT_CONFLICT, "s1", "a", "a"))
        assertTrue(ServerError.isNetworkError(CloudSaveStatus.ERROR_NETWORK))
    }

    @Test
    fun conflictResolutionCarriesBothCopies() {
        val remote = Slot("p1", "s1", "cmVt", SlotState.REMOTE.ordinal, "snap", null, "1700")
        val local = Slot("p1", "s1", "bG9j", SlotState.CONFLICT.ordinal, null, null, null)
        val resolution = ServerError.toConflictResolution(
            com.netflix.nfgsdk.internal.cloudsave.db.Request.ResourceLocationType(local, remote))
        // The remote side keeps its base64 text and server timestamp, while the local side is
        // decoded, so bG9j comes back as the bytes of loc.
        assertEquals("cmVt", resolution.remote.base64String)
        assertEquals("1700", resolution.remote.serverSyncTimestamp)
        assertEquals("loc", String(resolution.local.dataBytes!!))
    }

    @Test
    fun payloadEncodingAndChecksum() {
        assertEquals("YWJj", ServerError.toBase64String(SlotInfo("abc".toByteArray())))
        // An ExtendedSlotInfo with no bytes passes its string through unencoded.
        assertEquals("as-is", ServerError.toBase64String(ExtendedSlotInfo(null, "as-is")))
        // The checksum is the CRC32 of the base64 text's bytes, not of the decoded data, written
        // as a decimal string.
        val crc = CRC32().apply { update("YWJj".toByteArray()) }.value.toString()
        assertEquals(crc, ServerError.checksum("YWJj"))
    }
}
