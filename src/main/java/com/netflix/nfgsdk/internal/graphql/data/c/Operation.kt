package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Optional

/**
 * Input SyntheticAllocationPayload of the AllocateSyntheticTests mutation.
 */
public data class Operation(
  public val appVersion: Optional<String?> = Optional.Absent,
  public val appVersionState: Optional<AppVersionState?> = Optional.Absent,
  public val osVersion: Optional<String?> = Optional.Absent,
  public val sdkVersion: Optional<String?> = Optional.Absent,
)
