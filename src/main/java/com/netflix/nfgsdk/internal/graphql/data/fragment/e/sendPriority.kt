package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.c.canSendEvent

// Selection set of a player: id and public identity with its handle.
object sendPriority {
    /**
     * fullHandle is nullable even when a handle object exists.
     */
    private val fullHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullHandle",
            type = ExtLogger.AuthFailureError.AuthFailureError()
        ).build()
    )

    /**
     * handle is nullable, so __typename may be the only data present at this level.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "handle",
            type = SimpleOperation.NetworkError.ParseError()
        ).selections(
            selections = fullHandleSelections
        ).build()
    )

    /**
     * Only id is guaranteed. A full handle can be missing at three levels: publicIdentity, handle,
     * or fullHandle.
     */
    private val publicIdentitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = canSendEvent.NetworkError.NetworkError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "publicIdentity",
            type = AddedMultipleContexs.NetworkError.ParseError()
        ).selections(
            selections = handleSelections
        ).build()

    )

    /**
     * Every call returns the same shared list instance.
     */
    fun selections(): List<CompiledSelection> = publicIdentitySelections

}
