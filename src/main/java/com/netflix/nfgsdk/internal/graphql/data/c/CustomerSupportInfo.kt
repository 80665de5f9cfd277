/*
 * Holds the Apollo ObjectType descriptor for CustomerSupportInfo, which Fields.asType() hands back
 * unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object CustomerSupportInfo {
    val type = ObjectType("CustomerSupportInfo")

    object Fields {
        fun asType() = type
    }
}
