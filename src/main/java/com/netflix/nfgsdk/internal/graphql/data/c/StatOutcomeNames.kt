package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

/** Stat outcome types under the names the stat requests match typenames by. */
public class UiLocale {
  public companion object NoConnectionError {
    public fun NoConnectionError(): ObjectType = SubmitStatValueSuccess.type
  }
}

public class WiredConnection {
  public companion object JSONException {
    public fun NetworkError(): ObjectType = UnknownStatDefinitionError.type
  }
}

public class TestAllocations {
  public companion object NetworkError {
    public fun JSONException(): ObjectType = StatValueSuccess.type
  }
}
