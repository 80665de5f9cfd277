/*
 * Describes the ngpAchievements field as a compiled selection tree. Each list element selects
 * __typename and, when that type is NGPAchievement, the fields from the shared
 * AchievementSelections list. The private fragment list is built first and passed to the public
 * field as its sub-selection.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAchievement

/**
 * Compiled selections for the `ngpAchievements` field.
 */
object NoConnectionError {
    // Declared before its user so it is initialized first.
    private val achievementFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement",
            possibleTypes = listOf("NGPAchievement")
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.e.AchievementSelections.selections()
        ).build(),
    )

    /**
     * The type is a non-null list of non-null NgpAchievement.type elements, so neither the list
     * nor any element in it may be null, and the field takes no arguments.
     */
    val achievementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpAchievements",
            type = NgpAchievement.type.notNull().list().notNull()
        ).selections(
            selections = achievementFragmentSelections
        ).build(),
    )
}
