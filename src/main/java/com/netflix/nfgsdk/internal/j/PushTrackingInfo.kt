/*
 * Builds tracking JSON from a push payload string. A top-level localTrackingGuid is written into
 * all three id fields. Then trackingUuid, messageUuid and messageGuid are copied from the nested
 * trackingInfo JSON, or from the top level if that is absent or fails to parse. Copied fields
 * overwrite the guid values. A null or unparsable payload leaves the object empty or partly filled
 * and only logs the failure.
 */
package com.netflix.nfgsdk.internal.j

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

class PushTrackingInfo(jsonData: String?) : TrackingInfo {
    private val logTag = "pushTrackingInfo"
    private val trackingInfoKey = "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"
    private val jsonTrackingInfo = JSONObject()

    init {
        if (jsonData != null) {
            try {
                // This is a var because it is switched to the nested object when trackingInfo
                // parses.
                var root = JSONObject(jsonData)

                if (root.has(localTrackingGuidKey)) {
                    // For example, {"localTrackingGuid":"g"} gives all three ids the value "g".
                    val guid = root.optString(localTrackingGuidKey)
                    jsonTrackingInfo.putOpt(trackingUuidKey, guid)
                    jsonTrackingInfo.putOpt(messageUuidKey, guid)
                    jsonTrackingInfo.putOpt(messageGuidKey, guid)
                }

                // trackingInfo holds a nested JSON string with the tracking fields
                if (root.has(trackingInfoKey)) {
                    val trackingInfo = root.optString(trackingInfoKey)
                    try {
                        // If parsing fails, root stays as the outer payload, so the copies below
                        // read top-level fields.
                        root = JSONObject(trackingInfo)
                    } catch (e: Exception) {
                        Log.JSONException(logTag, "can't parse push trackingInfo ")
                    }
                }
                // These run after the guid step, so for example a nested trackingUuid "t" replaces
                // "g" for that key only.
                copyTrackingField(trackingUuidKey, root, jsonTrackingInfo)
                copyTrackingField(messageUuidKey, root, jsonTrackingInfo)
                copyTrackingField(messageGuidKey, root, jsonTrackingInfo)
            } catch (e: Exception) {
                Log.JSONException(logTag, "can't parse push payload")
            }
        }
    }

    override fun toJSONObject(): JSONObject {
        // Returns the internal instance itself, so a caller's changes show up in later toString
        // results.
        return jsonTrackingInfo
    }

    override fun toString(): String {
        return jsonTrackingInfo.toString()
    }

    private fun copyTrackingField(key: String, source: JSONObject, target: JSONObject) {
        try {
            if (source.has(key)) {
                // The has check skips absent keys. optString stores values of other JSON types as
                // their string form.
                target.putOpt(key, source.optString(key))
            }
        } catch (exception: Exception) {
            Log.JSONException(logTag, "can't parse $key")
        }
    }
}

/** The name the messaging service uses. */
typealias NetworkError = PushTrackingInfo
