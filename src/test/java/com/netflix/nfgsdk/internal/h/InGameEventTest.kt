/*
 * Checks how an in-game event becomes the JSON object that NoConnectionError.fromEvent builds. A
 * subclass's properties become top-level keys, and the event name goes only into the "type" array.
 * A Custom event takes its keys from the JSON text it was given. One size cap, counted in UTF-8
 * bytes, applies both to custom JSON passed to createInGameEvent and to JSON built from
 * properties.
 */
package com.netflix.nfgsdk.internal.h

import com.netflix.games.events.Custom
import com.netflix.games.events.InGameEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InGameEventTest {
    enum class Medal { GOLD, SILVER }

    class LevelCompleted(
        val level: Int,
        val medals: List<Medal>,
        val scores: List<Int>,
        val stats: Map<String, Any>,
        val note: String?,
    ) : InGameEvent("LevelCompleted")

    class Chat(val text: String) : InGameEvent("Chat")

    @Test
    fun eventFieldsComeFromTheSubclassGetters() {
        /**
         * The note is null so that the test can show a null property is left out of the JSON,
         * while enums become their names and lists and maps become nested arrays and objects.
         */
        val event = LevelCompleted(3, listOf(Medal.GOLD, Medal.SILVER), listOf(10, 20), mapOf("time" to 42), null)

        val json = NoConnectionError.fromEvent(event, "gp-1").toJSONObject()

        assertEquals(3, json.getInt("level"))
        assertEquals("GOLD", json.getJSONArray("medals").getString(0))
        assertEquals(20, json.getJSONArray("scores").getInt(1))
        assertEquals(42, json.getJSONObject("stats").getInt("time"))
        assertFalse(json.has("note"))
        /**
         * The name given to the InGameEvent constructor is not written as its own key; it only
         * reaches the payload as the first element of "type".
         */
        assertFalse(json.has("name"))
        assertEquals("gp-1", json.getString("gameSessionId"))
        assertEquals("LevelCompleted", json.getJSONArray("type").getString(0))
    }

    @Test
    fun customEventTakesItsFieldsFromTheGivenJson() {
        val json = NoConnectionError.fromEvent(Custom("Purchase", """{"item":"sword","count":2}"""), null).toJSONObject()

        assertEquals("sword", json.getString("item"))
        assertEquals(2, json.getInt("count"))
        assertEquals("Purchase", json.getJSONArray("type").getString(0))
    }

    @Test
    fun sizeCapCountsUtf8BytesNotCharacters() {
        // The wrapper {"k":""} adds 8 bytes, so 7992 ASCII characters make exactly 8000 bytes;
        // since this call must not throw, a payload exactly at the limit is accepted.
        val atCap = """{"k":"${"a".repeat(7992)}"}"""
        assertEquals(8000, atCap.toByteArray().size)
        NoConnectionError.createInGameEvent("Big", atCap, null)

        // 4001 two-byte characters: under 8000 characters, over 8000 bytes.
        val overCap = """{"k":"${"é".repeat(4001)}"}"""
        // The 4001 characters of two bytes each give 8002 bytes, plus 8 for the wrapper, which is
        // 8010 bytes but only 4009 characters, so only a byte count rejects it.
        val e = assertThrows(IllegalArgumentException::class.java) {
            NoConnectionError.createInGameEvent("Big", overCap, null)
        }
        assertEquals("The event data for event Big provided exceeds the maximum byte limit of 8000", e.message)
    }

    @Test
    fun sizeCapAppliesToTheJsonBuiltFromGetters() {
        assertThrows(IllegalArgumentException::class.java) {
            // The text value alone is 8000 bytes, so once its key and quotes are added the JSON
            // built from the properties passes the cap, and fromEvent rejects it in the same way
            // as custom data.
            NoConnectionError.fromEvent(Chat("x".repeat(8000)), null)
        }
    }

    @Test
    fun unparsableCustomJsonStopsAtTheHiddenErrorKey() {
        // The error path keys its message with a hidden string whose data is absent, so it fails there.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            NoConnectionError.fromEvent(Custom("Broken", "{not json"), "gp-1")
        }
    }
}
