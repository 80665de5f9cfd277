/*
 * Describes a player for Apollo's compiled selections as three nested levels: the player's id and
 * publicIdentity, the identity's __typename and handle, and the handle's fullHandle. ServerError
 * nests this list inside its NGPPlayer fragment, and selections() returns it unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandle
import com.netflix.nfgsdk.internal.graphql.data.c.IDType

// Selection set of a player: id and public identity with its handle.
object sendPriority {
    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullHandle",
            type = ExtLogger.AuthFailureError.AuthFailureError()
        ).build()
    )

    /**
     * Neither publicIdentity nor handle has a notNull() wrapper, so a player may lack an identity
     * and an identity may lack a handle. fullHandle is optional too, so each of the three levels
     * can end in null.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "handle",
            type = UpiHandle.type
        ).selections(
            selections = fullHandleSelections
        ).build()
    )

    private val publicIdentitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IDType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "publicIdentity",
            type = PublicIdentity.type()
        ).selections(
            selections = handleSelections
        ).build()

    )

    fun selections(): List<CompiledSelection> = publicIdentitySelections

}
