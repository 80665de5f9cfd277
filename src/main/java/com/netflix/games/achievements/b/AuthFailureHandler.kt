package com.netflix.games.achievements.b

import android.content.Context
import com.netflix.games.achievements.a.AchievementClient
import com.netflix.games.achievements.a.AchievementLogger
import com.netflix.games.achievements.a.DefaultAchievementLogger
import com.netflix.games.achievements.d.JSONException as ServiceTokenProvider
import com.netflix.games.achievements.db.AuthFailureError as NetflixHttp

class AuthFailureHandler {
  companion object {
    // Does nothing without a token; otherwise runs the three steps one after another.
    suspend fun handleAuthFailure(
        token: String?,
        context: Context?,
        netflixHttp: NetflixHttp?,
        serviceTokenProvider: ServiceTokenProvider?,
        logger: AchievementLogger?
    ) {
      token ?: return

      // Only this step gets the context. The logger is passed only to the two steps after it.
      ParseError.sendFailure(token, context, netflixHttp, serviceTokenProvider)

      // Each call is awaited before the next one starts.
      NoConnectionError.process(token, netflixHttp, serviceTokenProvider, logger)

      JSONException.finish(token, netflixHttp, serviceTokenProvider, logger)
    }
  }
}

// The three steps: refresh the profile's list, flush its pending unlocks, then its pending read receipts.
private suspend fun ParseError.NetworkError.sendFailure(token: String, context: Context?, db: NetflixHttp?, net: ServiceTokenProvider?) {
  if (context != null && db != null && net != null) JSONException(token, context, db, net)
}

private suspend fun NoConnectionError.ParseError.process(token: String, db: NetflixHttp?, net: ServiceTokenProvider?, logger: AchievementLogger?) {
  if (db != null && net != null) syncProfile(token, db, net, AchievementClient(logger ?: DefaultAchievementLogger()))
}

private suspend fun JSONException.Companion.finish(token: String, db: NetflixHttp?, net: ServiceTokenProvider?, logger: AchievementLogger?) {
  if (db != null && net != null) syncAllProfiles(token, db, net, AchievementClient(logger ?: DefaultAchievementLogger()))
}
