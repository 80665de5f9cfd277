/*
 * Holds the ObjectType descriptor for FeatureConfigurationUnavailable and exposes it again through
 * Fields.asType().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object FeatureConfigurationUnavailable {
    val type = ObjectType("FeatureConfigurationUnavailable")

    object Fields {
        fun asType() = type
    }
}
