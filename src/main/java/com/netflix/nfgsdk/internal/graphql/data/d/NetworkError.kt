/*
 * Converts the Data of com.netflix.nfgsdk.internal.graphql.data.ParseError between JSON and its
 * data classes. That Data holds an optional list of AllocateSyntheticTest entries. The ParseError
 * adapter reads allocateSyntheticTests as a nullable array and hands each element to
 * SyntheticTestAllocation, which reads two required ints, testId and cell. Nothing here rewinds,
 * so elements are wrapped with plain obj(), without buffering. Writing visits the same fields in
 * the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class NetworkError {
    /**
     * Adapter for one AllocateSyntheticTest entry. It is always reached through obj(), which opens
     * and closes the element's object around read and write.
     */
    object SyntheticTestAllocation : Adapter<com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest> {
        private val fieldNames = listOf("testId", "cell")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest {
            var testId: Int? = null
            var cell: Int? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    // Fields may arrive in any order. For example, {"cell":2,"testId":7} still
                    // gives testId 7 and cell 2, because the selectName index picks the branch.
                    0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both ints are required. If either name is missing from the object, the matching !!
            // throws NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest(
                testId!!,
                cell!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest) {
            writer.name("testId")
            IntAdapter.toJson(writer, customScalarAdapters, value.testId)
            writer.name("cell")
            IntAdapter.toJson(writer, customScalarAdapters, value.cell)
        }
    }

    /**
     * Adapter for the top-level Data. Like the other top-level adapters, its read expects the
     * reader to be already inside the object.
     */
    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.ParseError.Data> {
        private val fieldNames = listOf("allocateSyntheticTests")
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ParseError.Data {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.ParseError.Data
        ) {
            write(writer, adapters, value)
        }


        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): com.netflix.nfgsdk.internal.graphql.data.ParseError.Data {
            var allocateSyntheticTests: List<com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest>? = null
            while (true) {
                when(reader.selectName(fieldNames)) {
                    // obj() without buffering is enough because SyntheticTestAllocation never
                    // rewinds. list() reads a JSON array, and nullable() lets the whole field be
                    // null, while each element goes through obj() with no nullable() of its own.
                    0 -> allocateSyntheticTests = SyntheticTestAllocation.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.ParseError.Data(
                allocateSyntheticTests
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ParseError.Data) {
            writer.name("allocateSyntheticTests")
            // A null list is written as a JSON null. Otherwise each element is written as an
            // object holding testId and cell.
            SyntheticTestAllocation.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
        }
    }
}
