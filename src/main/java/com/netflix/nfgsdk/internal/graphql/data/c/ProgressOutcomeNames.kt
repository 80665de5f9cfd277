package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

/** Cloud save outcome types under the names the slot requests match typenames by. */
public class addContextType {
  public companion object JSONException {
    public fun AuthFailureError(): ObjectType = NGPProgressDeleteSlotSuccessType.type()
  }
}

public class addJsonSerializerToJson {
  public companion object ParseError {
    public fun JSONException(): ObjectType = NGPProgressSaveSlotSuccessType.type()
  }
}

public class ProfileSettings {
  public companion object NoConnectionError {
    public fun JSONException(): ObjectType = ProgressSnapshotChecksumError.type
  }
}
