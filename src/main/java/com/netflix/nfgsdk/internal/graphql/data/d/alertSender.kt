/*
 * Converts the NgpRevokePushConsentMutation response between JSON and Kotlin objects.
 * AuthFailureError handles the Data object and its required revokePushConsent field. ParseError
 * reads the nullable infos list, and NoConnectionError reads each Info entry with its nullable
 * success flag. Each level wraps the next in obj(), which opens and closes the nested JSON object
 * around the inner adapter; none of these adapters rewinds, so none is buffered. For example,
 * {"revokePushConsent":{"infos":[{"success":true},null]}} becomes
 * Data(RevokePushConsent(listOf(Info(true), null))).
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

class alertSender {
    /**
     * Adapter for one Info entry in the infos list.
     */
    object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * A missing key or a JSON null leaves success null, so an empty object {} parses to
         * Info(null). Any selectName result other than 0 ends the loop.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info {
            var success: Boolean? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.alertSender.NoConnectionError.responseNames)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info(success)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info) {
            // The key is always written; a null success comes out as JSON null through
            // NullableBooleanAdapter.
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }

        private val responseNames: List<String> = listOf("success")
    }

    /**
     * Adapter for the mutation's Data, whose revokePushConsent field is required.
     */
    object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * If the object ends without revokePushConsent, revokePushConsent!! throws
         * NullPointerException. A JSON null value also fails, because the chain obj() has no
         * nullable() around it.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data {
            var revokePushConsent: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.alertSender.AuthFailureError.responseNames)) {
                    0 -> revokePushConsent = com.netflix.nfgsdk.internal.graphql.data.d.alertSender.ParseError.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data(revokePushConsent!!)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                  value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Data) {
            writer.name("revokePushConsent")
            // obj() opens the nested object, lets ParseError.write fill in infos, and closes the
            // object again.
            com.netflix.nfgsdk.internal.graphql.data.d.alertSender.ParseError.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
        }

        private val responseNames: List<String> = listOf("revokePushConsent")
    }

    /**
     * Adapter for the revokePushConsent object, which holds only the infos list.
     */
    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent {
            return parse(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * infos may be missing, null, or a list whose elements may be null. For example,
         * {"infos":[]} gives an empty list and {} gives null.
         */
        fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent {
            var infos: List<com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.Info?>? = null
            while (true) {
                when (reader.selectName(com.netflix.nfgsdk.internal.graphql.data.d.alertSender.ParseError.responseNames)) {
                    // Read from the inside out: each element is an object (obj) or null
                    // (nullable), the elements form a JSON array (list), and the array itself may
                    // be null (the outer nullable).
                    0 -> infos = com.netflix.nfgsdk.internal.graphql.data.d.alertSender.NoConnectionError.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent(infos)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpRevokePushConsentMutation.RevokePushConsent) {
            writer.name("infos")
            // Writing uses the same chain: a null list becomes JSON null, and null elements become
            // null entries inside the array.
            com.netflix.nfgsdk.internal.graphql.data.d.alertSender.NoConnectionError.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
        }

        private val responseNames: List<String> = listOf("infos")
    }
}
