/*
 * Holds the compiled selection for createAutoLoginToken, a single non-null leaf field with no
 * sub-selections, so the field's value is the whole result.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger

/**
 * Compiled selections for the `createAutoLoginToken` field.
 */
object NetworkError {
    /**
     * The scope argument is not a literal; its value comes from the operation variable tokenScope.
     */
    val autoLoginTokenSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createAutoLoginToken",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "scope",
                    value = CompiledVariable("tokenScope")
                ),
            ),
        ).build(),
    )
}
