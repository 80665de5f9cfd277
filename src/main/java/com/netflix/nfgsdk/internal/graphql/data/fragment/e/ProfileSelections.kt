/*
 * Selects an owner's id and the list of its profiles. Each profile selects __typename before a
 * Profile fragment whose fields come from TimeoutError.NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.Profile
import com.netflix.nfgsdk.internal.graphql.data.c.IDType

object ProfileSelections {
	private val profileSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "__typename",
			type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
		).build(),
		CompiledFragment.Builder(
			typeCondition = "Profile",
			possibleTypes = listOf("Profile")
		)
			.selections(TimeoutError.NoConnectionError())
			.build()
	)

	/**
	 * profiles is a non-null list of non-null elements: the outer notNull applies to the list and
	 * the inner one applies to each Profile.
	 */
	private val rootSelections: List<CompiledSelection> = listOf(
		CompiledField.Builder(
			name = "ownerGuid",
			type = IDType.type().notNull()
		).build(),
		CompiledField.Builder(
			name = "profiles",
			type = Profile.type.notNull().list().notNull()
		)
			.selections(profileSelections)
			.build()
	)

	fun selections(): List<CompiledSelection> = rootSelections
}
