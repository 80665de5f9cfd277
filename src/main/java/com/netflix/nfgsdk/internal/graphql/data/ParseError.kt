/*
 * Defines an Apollo GraphQL mutation, AllocateSyntheticTests, that sends appData as a
 * SyntheticAllocationPayload and gets back a list of allocations, each a testId and a cell.
 * serializeVariables hands the instance to the imported variables adapter, adapter() parses the
 * reply into Data, and equality and hashing depend only on appData.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.Operation
import com.netflix.nfgsdk.internal.graphql.data.d.AuthFailureError as ParseError_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.NetworkError.ParseError as ParseError_DataAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.ParseError as ParseErrorSelections

/**
 * appData is the only state and is sent as the $appData variable.
 */
class ParseError(val appData: Operation) : Mutation<ParseError.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = ParseError_DataAdapter.obj()

    override fun rootField(): CompiledField {
        // Uses the Mutation type object as root type and the allocateSyntheticTestsSelections list
        // for the expected fields.
        return CompiledField.Builder(
            name = "data",
            type =
                com.netflix.nfgsdk.internal.graphql.data.c.Mutation.type
        ).selections(ParseErrorSelections.allocateSyntheticTestsSelections)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this so the adapter can read appData; what it writes must be named appData to
        // match the document.
        ParseError_VariablesAdapter.AuthFailureError(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParseError) return false

        // Compares appData with !=, so two instances built from equal payloads are equal and hash
        // alike through appData.hashCode().
        if (appData != other.appData) return false

        return true
    }

    override fun hashCode(): Int = appData.hashCode()

    /**
     * Prints the name AllocateSyntheticTestsMutation, not the class name.
     */
    override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

    companion object {
        const val OPERATION_ID: String =
            "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"
        const val OPERATION_NAME: String = "AllocateSyntheticTests"
        /**
         * Yields "mutation AllocateSyntheticTests($appData: SyntheticAllocationPayload!) {
         * allocateSyntheticTests(payload: $appData) { testId cell } }", so a payload must always
         * be given.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation $OPERATION_NAME(\$appData: SyntheticAllocationPayload!) { " +
                "allocateSyntheticTests(payload: \$appData) { " +
                "testId " +
                "cell " +
                "} }"
    }

    /**
     * The list itself is nullable but its entries are not, so a null entry does not fit this type.
     */
    data class Data(val allocateSyntheticTests: List<AllocateSyntheticTest>?) : Mutation.Data {
        /** The name the allocation gateway reads the list by. */
        fun NetworkError() = allocateSyntheticTests
    }

    /**
     * Both fields are non-null Ints, and the two accessors return testId and cell unchanged.
     */
    data class AllocateSyntheticTest(val testId: Int, val cell: Int) {
        // The names the allocation logger reads these by.
        fun NetworkError() = testId

        fun JSONException() = cell
    }
}
