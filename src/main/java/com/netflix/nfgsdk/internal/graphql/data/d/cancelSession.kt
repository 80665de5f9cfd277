/*
 * Converts the JSON response of NgpRegisterPushConsentMutation into its Data, RegisterPushConsent
 * and Info classes, and writes those classes back to JSON. DataAdapter reads the top-level
 * "registerPushConsent" field through RegisterPushConsentAdapter. That adapter reads the "infos"
 * array through InfoAdapter, which reads each element's "success" boolean. Each adapter's fromJson
 * and toJson only forward to read and write. Those handle field names only and rely on the caller
 * to open and close the object, which obj() does for the nested adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.RegisterPushConsent
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpRegisterPushConsentMutation.Info

class cancelSession {
    object RegisterPushConsentAdapter : Adapter<RegisterPushConsent> {
        /**
         * Field names matched by selectName; a name's position in this list is the index that the
         * when branches in read switch on.
         */
        private val RESPONSE_NAMES = listOf("infos")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): RegisterPushConsent {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterPushConsent,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): RegisterPushConsent {
            // Stays null when "infos" is absent; the loop ends as soon as selectName returns any
            // index other than 0.
            var infos: List<Info?>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The chain reads from the inside out: a nullable array whose elements may be
                    // null objects, each parsed by InfoAdapter. For example,
                    // {"infos":[{"success":true},null]} yields infos = [Info(success = true),
                    // null].
                    0 -> infos = InfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return RegisterPushConsent(
                infos = infos,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterPushConsent,
        ) {
            writer.name("infos")
            // Uses the same adapter chain as read, so a null infos is written as JSON null and
            // null elements become null array entries.
            InfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
        }
    }

    object InfoAdapter : Adapter<Info> {
        private val RESPONSE_NAMES = listOf("success")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Info {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Info,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Info {
            // success is optional: a missing field and a JSON null both leave it null.
            var success: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Info(
                success = success,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Info,
        ) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    object DataAdapter : Adapter<Data> {
        private val RESPONSE_NAMES = listOf("registerPushConsent")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Data {
            var registerPushConsent: RegisterPushConsent? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike infos, this chain has no nullable(), matching the non-null
                    // registerPushConsent that read must return.
                    0 -> registerPushConsent = RegisterPushConsentAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // registerPushConsent is required: if the field never appears in the object, the !!
            // below throws NullPointerException instead of building Data.
            return Data(
                registerPushConsent = registerPushConsent!!,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            writer.name("registerPushConsent")
            RegisterPushConsentAdapter.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
        }
    }
}
