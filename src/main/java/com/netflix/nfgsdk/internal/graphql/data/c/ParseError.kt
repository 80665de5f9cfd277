package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Optional

/**
 * Input AcquisitionRecaptchaResult, the recaptcha outcome sent with a login.
 */
public data class ParseError(
  public val token: Optional<String?> = Optional.Absent,
  public val extraField: Optional<String?> = Optional.Absent,
  public val durationMs: Optional<Int?> = Optional.Absent,
)
