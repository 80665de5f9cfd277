/*
 * Holds the Apollo object type descriptor for the schema type "LoginFailure".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class LoginFailure {
  public companion object {
    public val type: ObjectType = ObjectType("LoginFailure")
  }
}
