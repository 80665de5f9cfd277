/*
 * Five classes whose companions each return one schema object type: a public user, its not-found
 * and look-up errors, and the handle-set success and moderation error. Each function only
 * delegates to the type's own holder, so no new ObjectType is built here.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

/** Player look-up and handle outcome types under the names the identity requests match typenames by. */
public class LoggingSource {
  public companion object JSONException {
    public fun NetworkError(): ObjectType = NgpPublicUser.type
  }
}

public class trackingInfo {
  public companion object NoConnectionError {
    public fun ParseError(): ObjectType = PublicUserNotFoundError.type
  }
}

public class Tracked {
  public companion object NetworkError {
    public fun JSONException(): ObjectType = PublicUserLookupError.type
  }
}

public class LocalNotificationScheduled {
  public companion object NoConnectionError {
    public fun AuthFailureError(): ObjectType = UPISetHandleSuccessType.type()
  }
}

public class getEventMostDerivedType {
  public companion object JSONException {
    public fun AuthFailureError(): ObjectType = UPIHandleModerationErrorType.type()
  }
}
