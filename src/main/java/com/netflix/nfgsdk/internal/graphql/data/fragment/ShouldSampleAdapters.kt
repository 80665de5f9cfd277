/*
 * Converts the StatOutcome GraphQL fragment to and from Apollo JSON, together with its three
 * type-specific sub-selections. ShouldSampleAdapter first reads only __typename. It then rewinds
 * the reader once per type condition, and for each condition that matches it hands the same object
 * to one nested adapter's read. The result is one StatOutcome in which only the sub-objects for
 * matching types are non-null. Writing goes the other way: __typename first, then each non-null
 * sub-object's fields, all into one JSON object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

// region StatOutcome adapters
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName"
)
/**
 * Holds only nested adapter objects and keeps no state of its own, so every adapter can be shared
 * across threads and calls.
 */
class ShouldSampleAdapters {

    /**
     * Maps a StatOutcome.ArchivedStatDefinitionError to and from an object whose only field is
     * __typename.
     */
    object NetworkErrorAdapter : Adapter<StatOutcome.ArchivedStatDefinitionError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.ArchivedStatDefinitionError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.ArchivedStatDefinitionError) {
            return write(writer, customScalarAdapters, value)
        }

        /**
         * The position of each name in this list is the branch number that selectName returns to
         * the when in read.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.ArchivedStatDefinitionError {
            var typename: String? = null
            // The loop ends on any selectName result other than 0, which is when no more listed
            // names are found in the current object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the object had no __typename, typename is still null here and the !! throws a
            // NullPointerException instead of building a partial value.
            return StatOutcome.ArchivedStatDefinitionError(typename!!
            )
        }

        /**
         * Emits only a name/value pair and does not call beginObject or endObject, so the caller
         * must already be inside an open object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.ArchivedStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Maps a StatOutcome.SubmitStatValueSuccess to and from statDefinitionName, statValue and
     * aggregatedStatValue.
     */
    object JSONExceptionAdapter : Adapter<StatOutcome.SubmitStatValueSuccess> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.SubmitStatValueSuccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.SubmitStatValueSuccess) {
            return write(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf(
            "statDefinitionName",
            "statValue",
            "aggregatedStatValue"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.SubmitStatValueSuccess {
            var statDefinitionName: String? = null
            var statValue: Any? = null
            var aggregatedStatValue: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // AnyAdapter hands back whatever JSON value is present (number, string, map or
                    // list), so statValue keeps no fixed Kotlin type.
                    1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required; if any of them is missing from the object, its !!
            // throws and nothing is returned.
            return StatOutcome.SubmitStatValueSuccess(statDefinitionName!!,
                statValue!!,
                aggregatedStatValue!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.SubmitStatValueSuccess) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
            writer.name("statValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
            writer.name("aggregatedStatValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
        }
    }

    /**
     * Maps a StatOutcome.UnknownStatDefinitionError to and from an object that carries only
     * __typename.
     */
    object AuthFailureErrorAdapter : Adapter<StatOutcome.UnknownStatDefinitionError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.UnknownStatDefinitionError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.UnknownStatDefinitionError) {
            return write(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome.UnknownStatDefinitionError {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StatOutcome.UnknownStatDefinitionError(typename!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome.UnknownStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Maps the whole StatOutcome fragment, passing each type-specific part to one of the three
     * adapters above.
     */
    object ShouldSampleAdapter : Adapter<StatOutcome> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
            return write(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        /**
         * Needs a reader that can rewind, because the same object is read up to four times: once
         * here for __typename and once more for each type condition.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fails with an IllegalStateException carrying this message before any type check
            // runs, because every type condition below is tested against __typename.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // Each matching type condition reads the same object again from its start.
            reader.rewind()
            // evaluate is true only when __typename is in the given set. For example, with
            // __typename "NGPStat_UnknownStatDefinitionError" this test and the archived test are
            // false, so only authFailureError is filled.
            val jSONException: StatOutcome.SubmitStatValueSuccess? = if (possibleTypes(
                    "NGPStat_SubmitStatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                ShouldSampleAdapters.JSONExceptionAdapter.read(reader,
                    customScalarAdapters)
            } else {
                null
            }

            reader.rewind()
            val authFailureError: StatOutcome.UnknownStatDefinitionError? = if (possibleTypes(
                    "NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
                ShouldSampleAdapters.AuthFailureErrorAdapter.read(reader,
                    customScalarAdapters)
            } else {
                null
            }

            reader.rewind()
            val networkError: StatOutcome.ArchivedStatDefinitionError? = if (possibleTypes(
                    "NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
                ShouldSampleAdapters.NetworkErrorAdapter.read(reader, customScalarAdapters)
            } else {
                null
            }

            // The three fragment fields are independent nullables, so a type that matches none of
            // the conditions still yields a StatOutcome with only __typename set.
            return StatOutcome(__typename!!,
                jSONException,
                authFailureError,
                networkError
            )
        }

        /**
         * Writes __typename first and then adds each non-null part's fields to the same open
         * object, so the fields of matching types end up flat beside __typename rather than
         * nested.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Each null check decides whether a part is written at all. A value built by read for
            // a single type therefore writes __typename plus just that type's fields.
            if (value.submitStatValueSuccess != null) {
                ShouldSampleAdapters.JSONExceptionAdapter.write(writer, customScalarAdapters, value.submitStatValueSuccess)
            }
            if (value.unknownStatDefinitionError != null) {
                ShouldSampleAdapters.AuthFailureErrorAdapter.write(writer, customScalarAdapters, value.unknownStatDefinitionError)
            }
            if (value.archivedStatDefinitionError != null) {
                ShouldSampleAdapters.NetworkErrorAdapter.write(writer, customScalarAdapters, value.archivedStatDefinitionError)
            }
        }
    }
}
// endregion
