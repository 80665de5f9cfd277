// Stand-in for the client-logging library (com.netflix.cl): base of all models; holds named values and writes them as JSON.
package com.netflix.cl.model

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class Data(vararg fields: Pair<String, Any?>) : JsonSerializer {
    private val fields = fields.toList()
    private val types = ArrayList<String>()

    /** Adds a type name in front of the "type" list (most specific first). */
    fun addContextType(type: String) {
        types.add(0, type)
    }

    /** Names this object by its nearest client-logging class, for events and contexts. */
    protected fun typed() {
        addContextType(generateSequence<Class<*>>(javaClass) { it.superclass }.first { it.name.startsWith("com.netflix.cl.") }.simpleName)
    }

    /** Null values are left out. */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        val json = JSONObject()
        if (types.isNotEmpty()) json.put("type", JSONArray(types))
        for ((key, value) in fields) ExtCLUtils.addObjectToJson(json, key, value)
        return json
    }
}
