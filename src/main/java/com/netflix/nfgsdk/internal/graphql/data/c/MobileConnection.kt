package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Optional

/**
 * Input NGPSdkConfigParams of the NgpSdkConfig query.
 */
public data class MobileConnection(
  public val androidParams: Optional<NGPAndroidSdkConfigParams?> = Optional.Absent,
)
