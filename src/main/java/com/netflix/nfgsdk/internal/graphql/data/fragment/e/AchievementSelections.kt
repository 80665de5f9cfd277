/*
 * Describes the selection set for an achievement: a non-null name, a nullable definition and a
 * non-null status. Each nested object selects __typename first so a reader can tell which fragment
 * applies. The definition and status parts reuse the lists from AchievementDefinitionSelections
 * and AchievementStatusSelections, and AuthFailureErrorAdapter in values.kt reads and writes the
 * same three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAchievementDefinitionType
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAchievementStatusType

object AchievementSelections {
	private val definitionSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledFragment.Builder(
			typeCondition = "NGPAchievement_Definition",
			possibleTypes = listOf("NGPAchievement_Definition")
		)
			.selections(AchievementDefinitionSelections.selections())
			.build()
	)

	/**
	 * The fragment's condition is NGPAchievement_Status, while possibleTypes names
	 * NGPAchievement_Unlocked and NGPAchievement_Locked, so it matches either concrete status.
	 */
	private val statusSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledFragment.Builder(
			typeCondition = "NGPAchievement_Status",
			possibleTypes = listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked")
		)
			.selections(AchievementStatusSelections.selections())
			.build()
	)

	/**
	 * definition has no notNull, which matches the nullable adapter used for it when reading; name
	 * and status must be present.
	 */
	private val rootSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "name",
			type = IDType.type().notNull()
		).build(),
		CompiledField.Builder(
			name = "definition",
			type = NGPAchievementDefinitionType.type()
		)
			.selections(definitionSelections)
			.build(),
		CompiledField.Builder(
			name = "status",
			type = NGPAchievementStatusType.type().notNull()
		)
			.selections(statusSelections)
			.build()
	)

	fun selections(): List<CompiledSelection> = rootSelections
}
