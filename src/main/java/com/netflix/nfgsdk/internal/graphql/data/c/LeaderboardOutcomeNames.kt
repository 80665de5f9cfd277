/*
 * Five classes whose companions each return one leaderboard schema type: the leaderboard, its
 * not-found and entry-not-found errors, the entries connection and a single entry. Each function
 * delegates to the type's own holder, so no new ObjectType is built here.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

/** Leaderboard outcome types under the names the leaderboard requests match typenames by. */
public class getPlatform {
  public companion object NetworkError {
    public fun JSONException(): ObjectType = NGPLeaderboardType.type()
  }
}

public class getLoggingSchema {
  public companion object AuthFailureError {
    public fun ParseError(): ObjectType = NGPLeaderboardNotFoundErrorType.type()
  }
}

public class getErrorReporter {
  public companion object NoConnectionError {
    public fun ParseError(): ObjectType = NGPLeaderboardEntryNotFoundErrorType.type()
  }
}

public class getCurrentTimeInMs {
  public companion object AuthFailureError {
    public fun NoConnectionError(): ObjectType = NGPLeaderboardEntriesConnectionType.type()
  }
}

public class Platform {
  public companion object AuthFailureError {
    public fun JSONException(): ObjectType = LeaderboardEntry.type
  }
}
