package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.RegisterPushConsent as NetworkError
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Data as NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Info as ParseError

/**
 * Adapters for this operation's nested objects. Each read/write works inside an object the
 * enclosing obj() wrapper has already opened, so none of them begins or ends the JSON object
 * itself.
 */
class cancelSession {
    object NetworkErrorAdapter : Adapter<NetworkError> {
        private val RESPONSE_NAMES = listOf("infos")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NetworkError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NetworkError {
            var infos: List<ParseError?>? = null
            // Loops until selectName finds no further name from RESPONSE_NAMES. If "infos" never
            // appears, it stays null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The outer nullable() accepts "infos": null, and each element is a nullable
                    // object, so [null, {...}] decodes to a list holding a null entry.
                    0 -> infos = ParseErrorAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return NetworkError(
                infos = infos,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError,
        ) {
            writer.name("infos")
            // A null infos is written as an explicit JSON null rather than left out.
            ParseErrorAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
        }
    }

    object ParseErrorAdapter : Adapter<ParseError> {
        private val RESPONSE_NAMES = listOf("success")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ParseError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ParseError {
            var success: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ParseError(
                success = success,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError,
        ) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
        private val RESPONSE_NAMES = listOf("registerPushConsent")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NoConnectionError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NoConnectionError {
            var registerPushConsent: NetworkError? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable() wrapper here, so the value must be a JSON object.
                    0 -> registerPushConsent = NetworkErrorAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // "registerPushConsent" is required. If the response lacks it, the !! throws
            // NullPointerException while building the result.
            return NoConnectionError(
                registerPushConsent = registerPushConsent!!,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError,
        ) {
            writer.name("registerPushConsent")
            NetworkErrorAdapter.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
        }
    }
}
