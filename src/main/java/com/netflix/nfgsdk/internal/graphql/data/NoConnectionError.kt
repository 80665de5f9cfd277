/*
 * Defines an Apollo GraphQL mutation, createAutoLoginToken, that sends one TokenScope variable and
 * gets back a single non-null string. The instance holds the scope, serializeVariables hands the
 * instance to the imported variables adapter, and adapter() parses the reply into Data. Equality
 * and hashing depend only on tokenScope.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.add as TokenScope
import com.netflix.nfgsdk.internal.graphql.data.d.JSONException.NetworkError as NoConnectionError_DataAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.NoConnectionError as NoConnectionError_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.NetworkError as NoConnectionErrorSelections

/**
 * tokenScope is the only state and is the value serializeVariables sends.
 */
class NoConnectionError(val tokenScope: TokenScope) :
    Mutation<NoConnectionError.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = NoConnectionError_DataAdapter.obj()

    override fun rootField(): CompiledField {
        // Uses the Mutation type object as root type and the autoLoginTokenSelections list for the
        // expected fields.
        return CompiledField.Builder(
            name = "data",
            type =
                com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type
        ).selections(NoConnectionErrorSelections.autoLoginTokenSelections)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this so the adapter can read tokenScope; what it writes must be named tokenScope
        // to match $tokenScope in the document.
        NoConnectionError_VariablesAdapter.NoConnectionError(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoConnectionError) return false

        if (tokenScope !== other.tokenScope) return false

        return true
    }

    override fun hashCode(): Int = tokenScope.hashCode()

    /**
     * Prints the name CreateAutoLoginTokenMutation, not the class name, e.g.
     * CreateAutoLoginTokenMutation(tokenScope=...).
     */
    override fun toString(): String = "CreateAutoLoginTokenMutation(tokenScope=$tokenScope)"

    companion object {
        const val OPERATION_ID: String =
            "e3b8bc1c57161b2e18b482ee1ab41d0d8241f689171bb9f0ba59bf8521291fda"
        const val OPERATION_NAME: String = "createAutoLoginToken"
        /**
         * Declares $tokenScope as a non-null TokenScope! and passes it as the scope argument; the
         * field has no selection set, so the result is a scalar that Data holds as a String.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation $OPERATION_NAME(\$tokenScope: TokenScope!) { " +
                "createAutoLoginToken(scope: \$tokenScope) " +
                "}"
    }

    data class Data(val createAutoLoginToken: String) : Mutation.Data
}
