package com.netflix.games.achievements.b

import android.content.Context
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.a.AuthFailureError as AchievementClient
import com.netflix.games.achievements.d.JSONException as AchievementNetwork
import com.netflix.games.achievements.db.AuthFailureError as AchievementDatabase
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends what the device holds for the server: waiting unlocks first, then read receipts. */
object AchievementEventSender {
    /** Starts the send on a background coroutine and returns at once; offline or without a profile nothing is sent. */
    fun trySendEventsInBackground(
        profileGuid: String?,
        context: Context,
        database: AchievementDatabase,
        network: AchievementNetwork,
        achievementCl: AchievementClient,
    ) {
        val guid = profileGuid ?: return
        if (Request.AuthFailureError.AuthFailureError(context)) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                NoConnectionError.syncProfile(guid, database, network, achievementCl)
                JSONException.syncAllProfiles(guid, database, network, achievementCl)
            } catch (e: Exception) {
                Log.NetworkError("nf_achievementEventSender", "sending achievement events failed", e)
            }
        }
    }
}

typealias AchievementsLoader = JSONException
typealias AchievementsFilterLoader = ParseError
