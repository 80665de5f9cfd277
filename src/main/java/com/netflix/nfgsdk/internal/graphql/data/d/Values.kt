package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.logEvent.LocalizedString as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.logEvent.NgpAuthenticatedUser as JSONException
import com.netflix.nfgsdk.internal.graphql.data.logEvent.Data as NetworkError
import com.netflix.nfgsdk.internal.graphql.data.logEvent.AccessToken as ParseError
import com.netflix.nfgsdk.internal.graphql.data.logEvent.OnNGPProfileSwitchFailure as Request
import com.netflix.nfgsdk.internal.graphql.data.logEvent.NgpProfileSwitch as ResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.logEvent.OnNGPProfileSwitchSuccess as ServerError
import com.netflix.nfgsdk.internal.graphql.data.logEvent.NgpProfile as valueOf

/**
 * Apollo JSON adapters for the NGP profile switch response and its nested objects.
 */
class Values {

    object ParseErrorAdapter : Adapter<ParseError> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("token")

        /**
         * The loop stops once selectName gives no index from RESPONSE_NAMES. The when branches
         * rely on each index matching a position in that list, so the two must be reordered
         * together.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            var token: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0  -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response without "token" leaves it null, so the !! throws NullPointerException
            // instead of building a ParseError.
            return ParseError(
                    token = token!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    object NetworkErrorAdapter : Adapter<NetworkError> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("ngpProfileSwitch")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            var ngpProfileSwitch: ResourceLocationType? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that ResourceLocationTypeAdapter.read
                    // can rewind it and read it once per matching fragment; an unbuffered reader
                    // could not go back after scanning __typename.
                    0  -> ngpProfileSwitch = ResourceLocationTypeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing or null "ngpProfileSwitch" yields a NetworkError with a null
            // AuthFailureError rather than an error.
            return NetworkError(
                    ngpProfileSwitch = ngpProfileSwitch
            )
        }

        /**
         * Writing with the same buffered, nullable adapter produces the shape that read accepts,
         * including an explicit null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
            writer.name("ngpProfileSwitch")
            ResourceLocationTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
        }
    }

    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("value")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            var value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the other string fields in this class, "value" uses
                    // NullableStringAdapter, so JSON null is kept as null instead of failing.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return AuthFailureError(
                    value = value
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object JSONExceptionAdapter : Adapter<JSONException> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("id")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0  -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return JSONException(
                    id = id!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object ValueOfAdapter : Adapter<valueOf> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("id", "loggingId")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
            var id: String? = null
            var loggingId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0  -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1  -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both "id" and "loggingId" are required, and either one missing throws here.
            return valueOf(
                    id = id!!, 
                    loggingId = loggingId!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("loggingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
        }
    }

    object ResourceLocationTypeAdapter : Adapter<ResourceLocationType> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceLocationType {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourceLocationType) {
            write(writer, customScalarAdapters, value)
        }
        
        /**
         * Only __typename is matched on this first pass, since the fragment adapters read the
         * remaining fields after the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceLocationType {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The type name is read first because both fragment checks depend on it; an object
            // without it is rejected before any fragment is read.
            if (__typename == null) throw IllegalStateException("__typename was not found")

            // Each matching fragment reads the same object again from the start.
            reader.rewind()
            var asNGPProfileSwitchSuccess: ServerError? = null
            // The condition is true only when __typename is "NGPProfileSwitchSuccess", so for any
            // other type name this fragment stays null.
            val condNGPProfileSwitchSuccess = possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)
            if (condNGPProfileSwitchSuccess) {
                asNGPProfileSwitchSuccess = ServerErrorAdapter.read(reader, customScalarAdapters)
            }

            // The success fragment may already have consumed the object, so the reader is rewound
            // again before the failure fragment reads the same fields from the start.
            reader.rewind()
            var asNGPProfileSwitchFailure: Request? = null
            // Because the two type names differ, at most one of the two fragments is filled; an
            // unknown __typename leaves both null while still returning the type name.
            val condNGPProfileSwitchFailure = possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)
            if (condNGPProfileSwitchFailure) {
                asNGPProfileSwitchFailure = RequestAdapter.read(reader, customScalarAdapters)
            }

            return ResourceLocationType(
                    __typename = __typename,
                    onNGPProfileSwitchSuccess = asNGPProfileSwitchSuccess,
                    onNGPProfileSwitchFailure = asNGPProfileSwitchFailure
            )
        }

        /**
         * Fragment fields are written flat into the same object after __typename, not under a
         * nested key, mirroring how read takes them from that one object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourceLocationType) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPProfileSwitchSuccess?.let { ServerErrorAdapter.write(writer, customScalarAdapters, it) }
            value.onNGPProfileSwitchFailure?.let { RequestAdapter.write(writer, customScalarAdapters, it) }
        }
    }

    object RequestAdapter : Adapter<Request> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request {
            var reason: NGPProfileSwitchFailureReason? = null
            var localizedString: AuthFailureError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The reason field is decoded by adapter functions kept outside this class,
                    // and its !! below makes the field required.
                    0 -> reason = com.netflix.nfgsdk.internal.graphql.data.c.d.ServerError.JSONException.JSONException(reader, customScalarAdapters)
                    // "localizedString" may be absent or JSON null; either way
                    // Request.NetworkError stays null.
                    1 -> localizedString = AuthFailureErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Request(
                    reason = reason!!, 
                    localizedString = localizedString
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
            writer.name("reason")
            com.netflix.nfgsdk.internal.graphql.data.c.d.ServerError.JSONException.AuthFailureError(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            AuthFailureErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    object ServerErrorAdapter : Adapter<ServerError> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
            var accessToken: ParseError? = null
            var ngpProfile: valueOf? = null
            var ngpAuthenticatedUser: JSONException? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> accessToken = ParseErrorAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = ValueOfAdapter.obj().fromJson(reader, customScalarAdapters)
                    // Only this field is wrapped in nullable(), so a JSON null here is accepted
                    // while the two fields above must be objects.
                    2 -> ngpAuthenticatedUser = JSONExceptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // accessToken and ngpProfile are required and throw when missing, while
            // ngpAuthenticatedUser may be null.
            return ServerError(
                    accessToken = accessToken!!, 
                    ngpProfile = ngpProfile!!, 
                    ngpAuthenticatedUser = ngpAuthenticatedUser
            )
        }

        /**
         * Fields are written in the same order as RESPONSE_NAMES, and a null ngpAuthenticatedUser
         * is written as an explicit JSON null rather than omitted.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError) {
            writer.name("accessToken")
            ParseErrorAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("ngpProfile")
            ValueOfAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            JSONExceptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }
}
