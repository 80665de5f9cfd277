// Stand-in for the client-logging library (com.netflix.cl): anything that writes itself as a JSON object.
package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

interface JsonSerializer {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject
}
