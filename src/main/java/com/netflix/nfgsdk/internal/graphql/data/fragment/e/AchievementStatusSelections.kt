/*
 * Gives the selections for an achievement status, which arrives as one of two concrete types.
 * __typename is selected first, followed by one fragment per type carrying that type's own fields,
 * and a reader uses __typename to decide which fragment's fields to expect.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar

object AchievementStatusSelections {
	/**
	 * An unlocked achievement always has unlockedAt, while markedReadAt stays nullable.
	 */
	private val unlockedFields: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "unlockedAt",
			type = com.netflix.nfgsdk.internal.graphql.data.c.DateTime.type.notNull()
		).build(),
		CompiledField.Builder(
			name = "markedReadAt",
			type = com.netflix.nfgsdk.internal.graphql.data.c.DateTime.type
		).build()
	)

	/**
	 * A locked achievement reports only whether it is hidden.
	 */
	private val lockedFields: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "isHidden",
			type = BooleanScalar.type.notNull()
		).build()
	)

	/**
	 * Each fragment lists a single possible type, so only one of the two field groups applies to
	 * any one status object.
	 */
	private val rootSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledFragment.Builder(
			typeCondition = "NGPAchievement_Unlocked",
			possibleTypes = listOf("NGPAchievement_Unlocked")
		)
			.selections(unlockedFields)
			.build(),
		CompiledFragment.Builder(
			typeCondition = "NGPAchievement_Locked",
			possibleTypes = listOf("NGPAchievement_Locked")
		)
			.selections(lockedFields)
			.build()
	)

	fun selections(): List<CompiledSelection> = rootSelections
}
