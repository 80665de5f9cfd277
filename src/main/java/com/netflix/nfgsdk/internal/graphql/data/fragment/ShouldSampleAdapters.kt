package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

// region shouldSample adapters
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName"
)
class ShouldSampleAdapters {

    object NetworkErrorAdapter : Adapter<shouldSample.NetworkError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.NetworkError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.NetworkError) {
            return write(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.NetworkError {
            var typename: String? = null
            while (true) {
                // Index 0 is the only field kept; any result outside the list ends the loop, so
                // this relies on the caller to be inside one object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If __typename never appeared, this throws NullPointerException instead of building a
            // partial value.
            return shouldSample.NetworkError(typename!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.NetworkError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object JSONExceptionAdapter : Adapter<shouldSample.JSONException> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.JSONException {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.JSONException) {
            return write(writer, customScalarAdapters, value)
        }

        /**
         * The order here must match the indexes in read: 0, 1 and 2.
         */
        private val RESPONSE_NAMES = listOf(
            "statDefinitionName",
            "statValue",
            "aggregatedStatValue"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.JSONException {
            var statDefinitionName: String? = null
            var statValue: Any? = null
            var aggregatedStatValue: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // AnyAdapter keeps whatever JSON value is found, so statValue and
                    // aggregatedStatValue are not checked for a type here.
                    1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required; any one left unset makes this throw.
            return shouldSample.JSONException(statDefinitionName!!,
                statValue!!,
                aggregatedStatValue!!
            )
        }

        /**
         * Only field names and values are written; opening and closing the object is left to the
         * caller.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.JSONException) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
            writer.name("statValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)
            writer.name("aggregatedStatValue")
            AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
        }
    }

    object AuthFailureErrorAdapter : Adapter<shouldSample.AuthFailureError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.AuthFailureError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.AuthFailureError) {
            return write(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample.AuthFailureError {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return shouldSample.AuthFailureError(typename!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample.AuthFailureError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object ShouldSampleAdapter : Adapter<shouldSample> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample) {
            return write(writer, customScalarAdapters, value)
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        /**
         * Reads an object whose fields the caller has already opened, and requires a reader that
         * supports rewind, since the same fields are read up to four times. At most one of the
         * three inline parts is non-null, because each is tied to a different single type name.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): shouldSample {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename ends with IllegalStateException carrying this message, before
            // any inline part is read.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // Each matching type condition reads the same object again from its start.
            reader.rewind()
            // The condition holds only when __typename is the listed type, so for any other type
            // this part stays null and the reader is left as rewound.
            val jSONException: shouldSample.JSONException? = if (possibleTypes(
                    "NGPStat_SubmitStatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
                ShouldSampleAdapters.JSONExceptionAdapter.read(reader,
                    customScalarAdapters)
            } else {
                null
            }

            // Rewinding again lets the next condition start from the first field, whatever the
            // previous read consumed.
            reader.rewind()
            val authFailureError: shouldSample.AuthFailureError? = if (possibleTypes(
                    "NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
                ShouldSampleAdapters.AuthFailureErrorAdapter.read(reader,
                    customScalarAdapters)
            } else {
                null
            }

            reader.rewind()
            val networkError: shouldSample.NetworkError? = if (possibleTypes(
                    "NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
                ShouldSampleAdapters.NetworkErrorAdapter.read(reader, customScalarAdapters)
            } else {
                null
            }

            return shouldSample(__typename!!,
                jSONException,
                authFailureError,
                networkError
            )
        }

        /**
         * Writes into an object the caller has opened and will close. Each non-null inline part
         * adds its fields to that same object rather than a nested one.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: shouldSample) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            if (value.onJSONException != null) {
                ShouldSampleAdapters.JSONExceptionAdapter.write(writer, customScalarAdapters, value.onJSONException)
            }
            if (value.onAuthFailureError != null) {
                ShouldSampleAdapters.AuthFailureErrorAdapter.write(writer, customScalarAdapters, value.onAuthFailureError)
            }
            if (value.onNetworkError != null) {
                ShouldSampleAdapters.NetworkErrorAdapter.write(writer, customScalarAdapters, value.onNetworkError)
            }
        }
    }
}
// endregion
