/*
 * Holds the AcquisitionRecaptchaConfiguration object type, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object AcquisitionRecaptchaConfigurationType {
  private val type: ObjectType = ObjectType("AcquisitionRecaptchaConfiguration")

  public fun type(): ObjectType = type
}
