/*
 * Holds the InterfaceType descriptor for Node, which Profile and NGPPlayer list as implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.InterfaceType

object Node {
    val type = InterfaceType("Node")

    object Fields {
        fun asType() = type
    }
}
