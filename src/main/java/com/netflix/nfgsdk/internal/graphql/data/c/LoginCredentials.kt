package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Optional

/**
 * Credentials needed for login
 */
public data class LoginCredentials(
  public val userLoginId: String,
  public val password: String,
  public val countryCode: Optional<String>,
)
