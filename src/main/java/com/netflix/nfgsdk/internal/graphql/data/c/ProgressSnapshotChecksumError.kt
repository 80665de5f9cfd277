/*
 * Describes the NGPProgress_SnapshotChecksumError object type, declared as implementing
 * ErrorOutcome.type, so ErrorOutcome initializes first.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

object ProgressSnapshotChecksumError {
    val type = ObjectType("NGPProgress_SnapshotChecksumError", implements = listOf(ErrorOutcome.type))

    object Fields {
        fun asType() = type
    }
}
