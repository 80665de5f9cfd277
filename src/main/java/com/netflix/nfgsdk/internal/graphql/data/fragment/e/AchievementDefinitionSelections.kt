/*
 * Lists the fields that a query selects on an achievement definition: three non-null text fields
 * typed by ExtLogger.AuthFailureError.AuthFailureError(), plus two icon URLs and a creation time
 * that have no notNull and so may come back null. The list is built once, when the object is first
 * used, and AchievementSelections nests it inside its NGPAchievement_Definition fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.Uri

object AchievementDefinitionSelections {
	private val rootSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "title",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledField.Builder(
			name = "lockedDescription",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledField.Builder(
			name = "lockedIconUrl",
			type = Uri.type
		).build(),
		CompiledField.Builder(
			name = "unlockedDescription",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledField.Builder(
			name = "unlockedIconUrl",
			type = Uri.type
		).build(),
		CompiledField.Builder(
			name = "createdAt",
			type = com.netflix.nfgsdk.internal.graphql.data.c.DateTime.type
		).build()
	)

	/**
	 * Returns the same list instance on every call.
	 */
	fun selections(): List<CompiledSelection> = rootSelections
}
