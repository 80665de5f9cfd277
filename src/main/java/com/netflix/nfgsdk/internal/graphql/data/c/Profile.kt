/*
 * Describes the Profile object type, recording Node's interface descriptor among the interfaces it
 * implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object Profile {
    val type = ObjectType("Profile", implements = listOf(Node.Fields.asType()))

    object Fields {
        fun asType() = type
    }
}
