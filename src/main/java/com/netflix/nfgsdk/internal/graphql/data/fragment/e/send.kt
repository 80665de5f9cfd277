/*
 * Describes, for Apollo's compiled selections, an item with an ID, a creation DateTime and a
 * nested directDownload object. fieldSelections is exposed through ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.IDType

// Selection set of an item with an id, creation time and optional inline download data.
object send {
    private val base64Selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "base64Data",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build()
    )

    /**
     * The id and createTimestamp fields are non-null, but directDownload has no notNull() wrapper,
     * so the whole object may be null. When it is present, its base64Data field must be non-null.
     */
    private val fieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = IDType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "createTimestamp",
            type = com.netflix.nfgsdk.internal.graphql.data.c.DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "directDownload",
            type = com.netflix.nfgsdk.internal.graphql.data.c.DirectDownload.type
        ).selections(
            selections = base64Selections
        ).build()

    )

    fun ParseError(): List<CompiledSelection> = fieldSelections

}
