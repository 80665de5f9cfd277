/*
 * Groups leaderboard schema descriptors: the entry and player object types, a limits error type,
 * and a union combining a limits type with that error.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

object LeaderboardEntry {
    val type = ObjectType("NGPLeaderboard_Entry")

    object Fields {
        fun asType() = type
    }
    object LimitsExceededError {
        val type = ObjectType("NGPLimitsExceededError")

        object Fields {
            fun asType() = type
        }
    }
    object LimitsResult {
        /**
         * The union's members come from NGPLimitsType.type() and LimitsExceededError's descriptor,
         * so reading this property initializes both first.
         */
        val type = UnionType("NGPLimitsResult", NGPLimitsType.type(), LimitsExceededError.Fields.asType())

        object Fields {
            fun asType() = type
        }
    }
    object Player {
        /**
         * Listing Node's descriptor here initializes Node before this type.
         */
        val type = ObjectType("NGPPlayer", implements = listOf(Node.Fields.asType()))

        object Fields {
            fun asType() = type
        }
    }
}
