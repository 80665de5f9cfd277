/*
 * Holds an app identity and three string settings, and parse builds one from the JSONObject that
 * decryptGameData produces.
 */
package com.netflix.nfgsdk.internal.c

import org.json.JSONObject

data class GameData(val appId: AppId,
                    val kmgm: String,
                    val bugsnag: String,
                    val backtrace: String) {
    companion object {
        fun parse(json: JSONObject): GameData {
            val appIdJson = json.getJSONObject("appid")
            val appIdId = appIdJson.getString("id")
            val appIdVersion = appIdJson.getInt("version")
            val appIdKey = appIdJson.getString("key")
            val appId = AppId(appIdId, appIdVersion, appIdKey)
            val bugsnag = json.getString("bugsnag")
            val backtrace = json.getString("backtrace")
            // Only kmgm is optional and falls back to an empty string. Every other getter throws
            // JSONException when its key is missing.
            val kmgm = json.optString("kmgm", "")
            return GameData(appId, kmgm, bugsnag, backtrace)
        }
    }
}
