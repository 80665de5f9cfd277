package com.netflix.games.achievements.b

import android.content.Context
import com.netflix.games.achievements.a.AchievementLogger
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
