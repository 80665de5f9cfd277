/*
 * Declares the schema union LoginOutcome, whose members are the LoginSuccess, LoginFailure and Esn
 * types.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

class LoginOutcome {
  companion object {
    val type: UnionType = UnionType("LoginOutcome", LoginSuccess.type, LoginFailure.type,
        Esn.type)
  }
}
