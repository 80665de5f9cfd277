/*
 * Runs a fixed sequence of three suspend steps for one profile guid, passing along an optional
 * context, database, network client and logger. Each step checks the arguments it needs and does
 * nothing, without error, when any of them is null. The later steps still run after a skipped one.
 */
package com.netflix.games.achievements.b

import android.content.Context
import com.netflix.games.achievements.a.AchievementClient
import com.netflix.games.achievements.a.AchievementLogger
import com.netflix.games.achievements.a.DefaultAchievementLogger
import com.netflix.games.achievements.d.JSONException as AchievementNetwork
import com.netflix.games.achievements.db.AuthFailureError as AchievementDatabase

class AuthFailureHandler {
  companion object {
    // Does nothing without a profile guid; otherwise runs the three steps one after another.
    suspend fun handleAuthFailure(
        profileGuid: String?,
        context: Context?,
        database: AchievementDatabase?,
        network: AchievementNetwork?,
        logger: AchievementLogger?
    ) {
      // Only null is rejected here, and profileGuid is a non-null String from here on.
      profileGuid ?: return

      // Each suspend call is awaited before the next starts, so the list refresh completes before
      // pending unlocks are sent.
      ParseError.refreshList(profileGuid, context, database, network)

      NoConnectionError.sendPendingUnlocks(profileGuid, database, network, logger)

      JSONException.sendPendingReadReceipts(profileGuid, database, network, logger)
    }
  }
}

// The three steps: refresh the profile's list, flush its pending unlocks, then its pending read receipts.
private suspend fun ParseError.NetworkError.refreshList(profileGuid: String, context: Context?, db: AchievementDatabase?, net: AchievementNetwork?) {
  // This step needs the context, the database and the network client all present. The guid is
  // passed on unchanged.
  if (context != null && db != null && net != null) JSONException(profileGuid, context, db, net)
}

private suspend fun NoConnectionError.ParseError.sendPendingUnlocks(profileGuid: String, db: AchievementDatabase?, net: AchievementNetwork?, logger: AchievementLogger?) {
  // A null logger is replaced with a new DefaultAchievementLogger. Each step builds its own
  // AchievementClient around its logger.
  if (db != null && net != null) syncProfile(profileGuid, db, net, AchievementClient(logger ?: DefaultAchievementLogger()))
}

private suspend fun JSONException.Companion.sendPendingReadReceipts(profileGuid: String, db: AchievementDatabase?, net: AchievementNetwork?, logger: AchievementLogger?) {
  // This uses the same guard and logger fallback as sendPendingUnlocks, but calls syncAllProfiles
  // with the guid.
  if (db != null && net != null) syncAllProfiles(profileGuid, db, net, AchievementClient(logger ?: DefaultAchievementLogger()))
}
