// Stand-in for the client-logging library (com.netflix.cl): helpers that put values into JSON and turn throwables into error data.
package com.netflix.cl.util

import com.netflix.cl.model.Data
import com.netflix.cl.model.JsonSerializer
import java.io.PrintWriter
import java.io.StringWriter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ExtCLUtils {
    @JvmStatic
    fun toError(name: String, t: Throwable?): Data = toError(name, null, t)

    /** Error data: name, message (the given one, else the throwable's), throwable class and stack trace. */
    @JvmStatic
    fun toError(name: String, message: String?, t: Throwable?): Data {
        val stack = t?.let { StringWriter().also { w -> it.printStackTrace(PrintWriter(w)) }.toString() }
        return Data("name" to name, "message" to (message ?: t?.message), "exception" to t?.javaClass?.name, "stackTrace" to stack)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun addJsonToJson(json: JSONObject, key: String, value: JSONObject?) = addObjectToJson(json, key, value)

    @JvmStatic
    @Throws(JSONException::class)
    fun addJsonArrayToJson(json: JSONObject, key: String, value: JSONArray?) = addObjectToJson(json, key, value)

    @JvmStatic
    @Throws(JSONException::class)
    fun addIntArrayToJson(json: JSONObject, key: String, value: IntArray?) = addObjectToJson(json, key, value)

    @JvmStatic
    @Throws(JSONException::class)
    fun addLongArrayToJson(json: JSONObject, key: String, value: LongArray?) = addObjectToJson(json, key, value)

    @JvmStatic
    @Throws(JSONException::class)
    fun addBooleanArrayToJson(json: JSONObject, key: String, value: BooleanArray?) = addObjectToJson(json, key, value)

    @JvmStatic
    @Throws(JSONException::class)
    fun addStringArrayToJson(json: JSONObject, key: String, value: Array<String>?) = addObjectToJson(json, key, value)

    @JvmStatic
    @Throws(JSONException::class)
    fun addEnumArrayToJson(json: JSONObject, key: String, value: Array<Enum<*>>?) = addObjectToJson(json, key, value)

    /** Puts value under key unless it is null: models as objects, enums by name, arrays and lists as JSON arrays. */
    @JvmStatic
    @Throws(JSONException::class)
    fun addObjectToJson(json: JSONObject, key: String, value: Any?): JSONObject {
        if (value != null) json.put(key, toJson(value))
        return json
    }

    private fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is JsonSerializer -> value.toJSONObject()
        is Enum<*> -> value.name
        is Array<*> -> JSONArray().also { a -> value.forEach { a.put(toJson(it)) } }
        is Iterable<*> -> JSONArray().also { a -> value.forEach { a.put(toJson(it)) } }
        else -> JSONObject.wrap(value) ?: value.toString()
    }
}
