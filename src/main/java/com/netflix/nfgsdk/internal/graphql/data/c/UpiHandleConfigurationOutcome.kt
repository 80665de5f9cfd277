/*
 * Describes the union "UPIHandleConfigurationOutcome" to Apollo, whose members are Event.type and
 * FeatureConfigurationUnavailable.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.UnionType

public class UpiHandleConfigurationOutcome {
  public companion object {
    public val type: UnionType = UnionType("UPIHandleConfigurationOutcome", Event.type,
        FeatureConfigurationUnavailable.type)
  }
}
