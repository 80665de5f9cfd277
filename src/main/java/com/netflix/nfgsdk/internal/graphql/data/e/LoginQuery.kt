/*
 * Builds the compiled selection tree for the ngpLogin field once, at object init, and ParseError
 * returns its root. The root field binds the credentials and recaptchaResult operation variables
 * and nests a list that branches on __typename. A LoginSuccess selects the non-null account, whose
 * own selections come from ProfileSelections under the Account condition. A LoginFailure selects
 * the non-null cause. Lists are assigned innermost first because each outer list embeds the inner
 * one at build time.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object VolleyError {

    @JvmStatic
    fun ParseError(): List<CompiledSelection> {
        return ngpLoginFields
    }

    private val accountSelections: List<CompiledSelection>
    private val accountFields: List<CompiledSelection>
    private val loginFailureSelections: List<CompiledSelection>
    private val loginSelections: List<CompiledSelection>
    private val ngpLoginFields: List<CompiledSelection>

    init {
        // Account details are not listed here; the Account fragment reuses ProfileSelections, so
        // changes there change what a login fetches.
        accountSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "Account",
                possibleTypes = listOf("Account")
            ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.e.ProfileSelections.selections()).build()
        )
        accountFields = listOf(
            CompiledField.Builder(
                name = "account",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.JSONException.NetworkError.ParseError())
            ).selections(accountSelections).build()
        )
        // A failure carries only the cause plus __typename; callers tell failure reasons apart by
        // the cause value.
        loginFailureSelections = listOf(
            CompiledField.Builder(
                name = "cause",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.LoginFailureCause.type)
            ).build(),
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build()
        )
        loginSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "LoginSuccess",
                possibleTypes = listOf("LoginSuccess")
            ).selections(accountFields).build(),
            CompiledFragment.Builder(
                typeCondition = "LoginFailure",
                possibleTypes = listOf("LoginFailure")
            ).selections(loginFailureSelections).build()
        )
        // Unlike the nested fields, the outcome type is not wrapped in CompiledNotNullType here.
        // Both arguments read operation variables of the same names, so the operation must declare
        // credentials and recaptchaResult.
        ngpLoginFields = listOf(
            CompiledField.Builder(
                name = "ngpLogin",
                type = com.netflix.nfgsdk.internal.graphql.data.c.LoginOutcome.type
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "credentials",
                        value = CompiledVariable("credentials")
                    ),
                    CompiledArgument(
                        name = "recaptchaResult",
                        value = CompiledVariable("recaptchaResult")
                    )
                )
            ).selections(loginSelections).build()
        )
    }
}
