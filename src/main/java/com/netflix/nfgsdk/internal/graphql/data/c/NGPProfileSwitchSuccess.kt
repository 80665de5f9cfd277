/*
 * Holds the Apollo ObjectType named NGPProfileSwitchSuccess, which is created once in the
 * companion and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

class NGPProfileSwitchSuccess {
    companion object {
        private val objectType = ObjectType("NGPProfileSwitchSuccess")

        fun type(): ObjectType = objectType
    }
}
