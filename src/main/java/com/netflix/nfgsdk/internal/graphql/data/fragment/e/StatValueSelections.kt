/*
 * Selects a stat value result, which is one of three concrete types: a success that carries the
 * stat's name and aggregated value, or one of two errors. __typename comes first in the root list
 * and is the only field either error type returns, so it alone tells a reader which case it has.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.LongScalar

object StatValueSelections {
	/**
	 * Both success fields are non-null, and aggregatedStatValue uses LongScalar.
	 */
	private val statValueFields: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "statDefinitionName",
			type = IDType.type().notNull()
		).build(),
		CompiledField.Builder(
			name = "aggregatedStatValue",
			type = LongScalar.type.notNull()
		).build()
	)

	private val unknownErrorFields: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build()
	)

	/**
	 * This list is identical to unknownErrorFields but is kept separate for the second error
	 * fragment.
	 */
	private val notFoundErrorFields: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build()
	)

	/**
	 * Each fragment names exactly one possible type, so at most one of the three applies to a
	 * given result.
	 */
	private val rootSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledFragment.Builder(
			typeCondition = "NGPStat_StatValueSuccess",
			possibleTypes = listOf("NGPStat_StatValueSuccess")
		)
			.selections(statValueFields)
			.build(),
		CompiledFragment.Builder(
			typeCondition = "NGPStat_UnknownStatDefinitionError",
			possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
		)
			.selections(unknownErrorFields)
			.build(),
		CompiledFragment.Builder(
			typeCondition = "NGPStat_StatValueNotFoundError",
			possibleTypes = listOf("NGPStat_StatValueNotFoundError")
		)
			.selections(notFoundErrorFields)
			.build()
	)

	fun selections(): List<CompiledSelection> = rootSelections
}
