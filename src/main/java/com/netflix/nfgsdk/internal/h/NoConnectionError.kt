/*
 * Builds in-game analytics events whose payload is a JSON object kept next to the base event and
 * merged into its output by toJSONObject. Custom events arrive as a raw JSON string, which
 * createInGameEvent size-checks and parses. Other event types are turned into JSON by reading
 * their getters through reflection in fromEvent. Both paths pass values through putValue, which
 * picks an ExtCLUtils helper by runtime type and recurses into maps through putMap. After
 * construction, the context type is set to the event name, or to ExceptionOccurred when the JSON
 * could not be parsed.
 */
package com.netflix.nfgsdk.internal.h

import com.d.b.ErrorState
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.cl.util.ExtCLUtils
import com.netflix.games.events.Custom
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.Log
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Generic in game event
 * This is a known schema which allows adding arbitrary data (as long as the individual event json package size is at most 8000 bytes).
 * If a Custom event is sent, the event json will be pulled from the provided event data and the event type name.
 * For any other event, the fields are read from the event class's own getters.
 */
class NoConnectionError internal constructor(name: String,
                                             private val fields: JSONObject,
                                             gpSessionId: String?): InGameEventBase(null, gpSessionId, null, null, null) {
    companion object {
        /**
         * Log tag shared by every failure message in this class.
         */
        private const val TAG = "nf_GenericInGameEvent"
        /**
         * Source table that decodeString copies its characters from, using the start and length it
         * is given.
         */
        private val encodedChars = charArrayOf()

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun createInGameEvent(clTypeName: String, eventDataJson: String, gameplaySessionId: String?) : NoConnectionError {
            // The limit counts UTF-8 bytes, not characters, so 3000 characters that each take
            // three bytes come to 9000 bytes and fail the check below.
            val bytes = eventDataJson.toByteArray(Charsets.UTF_8)
            require(bytes.size <= 8000) {
                "The event data for event $clTypeName provided exceeds the maximum byte limit of 8000"
            }
            // parse never returns a null JSONObject, so the non-null assertion on the next line
            // holds; the Boolean records whether the caller's JSON was valid.
            val safeParse: Pair<JSONObject?, Boolean> = parse(clTypeName, eventDataJson)
            val event = NoConnectionError(clTypeName, safeParse.first!!, gameplaySessionId)
            // A parse failure does not throw: the event is still built, carrying the error message
            // as its payload, and is tagged ExceptionOccurred instead of its own type name.
            return if(safeParse.second) {
                event.apply { addContextType(clTypeName) }
            } else {
                event.apply { addContextType("ExceptionOccurred") }
            }
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun fromEvent(event: InGameEvent, gameplaySessionId: String?): NoConnectionError {
            // Only Custom events carry a ready-made JSON string; every other event type is
            // serialized through its getters and then held to the same 8000-byte limit.
            return if(event !is Custom) {
                val json = eventToJson(event)
                val bytes = json.toString().toByteArray(Charsets.UTF_8)
                require(bytes.size <= 8000) {
                    "The event data for event ${event.name} provided exceeds the maximum byte limit of 8000"
                }
                NoConnectionError(event.name, json, gameplaySessionId).apply { addContextType(event.name) }
            } else createInGameEvent(event.name, event.data, gameplaySessionId)
        }

        /**
         * Turns a JSONException into a fallback object, so callers always get a usable JSONObject
         * together with a success flag.
         */
        private fun parse(name: String, jsonBlob: String): Pair<JSONObject?, Boolean> {
            return try {
                Pair(JSONObject(jsonBlob), true)
            } catch (e:JSONException) {
                val message = "Error parsing event json for type $name"
                Log.NetworkError(TAG, message, e)
                val jsonMap = HashMap<String, String>()
                // The parser's message is appended to the fixed text and stored under a key
                // produced by decodeString and interned.
                jsonMap[decodeString("", false, intArrayOf()).intern()] = "$message${e.message}"
                Pair(JSONObject(jsonMap), false)
            }
        }

        /**
         * Only public getters declared directly on the event's own class are read; inherited
         * getters such as those from the base types are filtered out.
         */
        private fun eventToJson(evt: InGameEvent): JSONObject {
            val json = JSONObject()
            evt::class.java.let { clazz ->
                clazz.methods.asSequence()
                        .filter { it.name.startsWith("get") && it.declaringClass == evt::class.java }
                        .forEach {
                    try {
                        val eventKey = it.invoke(evt)
                        if(eventKey != null) {
                            // Strips the get prefix and lowercases the next letter, so getScore
                            // becomes the key score; getters that return null add no key.
                            val key = "${it.name[3].lowercase(Locale.ROOT)}${it.name.substring(4)}"
                            putValue(json, key, eventKey)
                        }
                    } catch (e: Exception) {
                        // One failing getter is logged and skipped, so the remaining fields are
                        // still collected.
                        Log.NoConnectionError(TAG, "Failed to retrieve event variable from class ${clazz.name}, method ${it.name}")
                    }
                }
            }
            return json
        }

        /**
         * Chooses the ExtCLUtils helper by runtime type; anything not matched falls through to
         * addObjectToJson.
         */
        private fun putValue(jsonObject: JSONObject, key: String, value: Any) {
            when(value) {
                is JSONObject -> ExtCLUtils.addJsonToJson(jsonObject, key, value)
                is JSONArray -> ExtCLUtils.addJsonArrayToJson(jsonObject, key, value)
                is List<*> -> {
                    // Empty lists add no key at all, and the element type is judged from the first
                    // element only, so listOf(1, 2) is written as an int array.
                    if(value.isNotEmpty()) {
                        when(value[0]) {
                            is Int -> ExtCLUtils.addIntArrayToJson(jsonObject, key, (value as List<Int>).toIntArray())
                            is Boolean -> ExtCLUtils.addBooleanArrayToJson(jsonObject, key, (value as List<Boolean>).toBooleanArray())
                            is Double -> ExtCLUtils.addJsonArrayToJson(jsonObject, key, JSONArray((value as  List<Double>).toDoubleArray()))
                            is Long -> ExtCLUtils.addLongArrayToJson(jsonObject, key, (value as List<Long>).toLongArray())
                            is String -> ExtCLUtils.addStringArrayToJson(jsonObject, key, value.map{ s -> s.toString()}.toTypedArray())
                            is Enum<*> -> ExtCLUtils.addEnumArrayToJson(jsonObject, key, value.map { e -> e as Enum<*> }.toTypedArray())
                            else -> ExtCLUtils.addJsonArrayToJson(jsonObject, key, JSONArray(value))
                        }
                    }
                }
                is Map<*,*> -> putMap(jsonObject, key, value as Map<String, Any>)
                else -> ExtCLUtils.addObjectToJson(jsonObject, key, value)
            }
        }

        /**
         * Builds a nested JSONObject from the map and stores it under fieldName, recursing through
         * putValue so nested lists and maps are handled as well.
         */
        private fun putMap(fields: JSONObject, fieldName: String, eventVal: Map<String, Any>) {
            val formatted = JSONObject()
            eventVal.keys.forEach{ key ->
                val entry = eventVal[key]
                try {
                    putValue(formatted, key, entry!!)
                } catch (e: JSONException) {
                    // A JSONException on one entry drops only that entry; the other entries are
                    // still added.
                    Log.NoConnectionError(TAG, "Failed to add map entry $key - $entry")
                }
            }
            // An empty map adds no key to the parent object.
            if(eventVal.isNotEmpty()) {
                try {
                    putValue(fields, fieldName, formatted)
                } catch (e: JSONException) {
                    Log.NoConnectionError(TAG, "Failed to add fields object: $formatted")
                }
            }
        }

        // Rebuilds a string from the packed character table: params are start, length, offset and rotation
        private fun decodeString(data: String?, reverse: Boolean, params: IntArray): String {
            // ISO-8859-1 maps each character to exactly one byte, so bytes[i] lines up with
            // character i; data must be at least length long.
            val bytes = data?.toByteArray(charset("ISO-8859-1"))
            // The loop counter lives in the shared ErrorState, so the lock keeps concurrent calls
            // from advancing each other's index.
            return synchronized(ErrorState.errorLock) {
                val start = params[0]
                val length = params[1]
                val offset = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (bytes != null) {
                    val decoded = CharArray(length)
                    ErrorState.errorCount = 0
                    var previous = '\u0000'
                    // Each output character is twice the table character minus the previous output
                    // character, plus one where the matching data byte is 1.
                    while (ErrorState.errorCount < length) {
                        val index = ErrorState.errorCount
                        if (bytes[index] == 1.toByte()) {
                            decoded[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[index] = ((chars[index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[index]
                        ErrorState.errorCount++
                    }
                    chars = decoded
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    ErrorState.errorCount = 0
                    while (ErrorState.errorCount < length) {
                        reversed[ErrorState.errorCount] = chars[length - ErrorState.errorCount - 1]
                        ErrorState.errorCount++
                    }
                    chars = reversed
                }
                // The offset is subtracted from every character as the last step, after any
                // rotation and reversal.
                if (offset > 0) {
                    ErrorState.errorCount = 0
                    while (ErrorState.errorCount < length) {
                        chars[ErrorState.errorCount] = (chars[ErrorState.errorCount].code - params[2]).toChar()
                        ErrorState.errorCount++
                    }
                }
                String(chars)
            }
        }
    }

    /**
     * Starts from the base event's JSON and writes each stored payload field into it through
     * putValue, so list, map and nested JSON values are converted the same way as when the event
     * was built.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        val json: JSONObject = super.toJSONObject()
        for (key in this.fields.keys()) {
            putValue(json, key, this.fields.get(key))
        }
        return json
    }
}
