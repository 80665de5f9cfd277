/*
 * Describes allocateSyntheticTests as a compiled selection tree that sends one payload argument
 * and reads two non-null integer fields, testId and cell, from each returned allocation. The leaf
 * list is a private property that is reused as the field's sub-selection.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.TestAllocation
import com.netflix.nfgsdk.internal.graphql.data.c.IntType

/**
 * Compiled selections for the `allocateSyntheticTests` field.
 */
object ParseError {
    // Declared before its user so it is initialized first.
    private val idFieldSelections = listOf(
        CompiledField.Builder(
            name = "testId",
            type = IntType.type().notNull()
        ).build(),
        CompiledField.Builder(
            name = "cell",
            type = IntType.type().notNull()
        ).build(),
    )

    /**
     * The type is a nullable list of non-null TestAllocation.type elements: the list as a whole
     * may be null, but every element present is non-null. The payload argument is bound to the
     * operation variable appData, not to a variable named payload.
     */
    val allocateSyntheticTestsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "allocateSyntheticTests",
            type = TestAllocation.type.notNull().list()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "payload",
                    value = CompiledVariable("appData")
                ),
            ),
        ).selections(
            selections = idFieldSelections
        ).build(),
    )
}
