package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Handle as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.LocalizedDescription as JSONException
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.LookupLocalizedDescription as NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Data as ParseError
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.PublicIdentity as Request
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NgpPublicUser as ResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.OnNGPPublicUser as ServerError
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.OnNGPPublicUserLookupError as values
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.OnNGPPublicUserNotFoundError as valueOf

class dumpSession {

    /**
     * Adapter for one element of the ngpPublicUsers list, whose concrete GraphQL type decides
     * which fragment fields are present.
     */
    object ResourceLocationTypeAdapter : Adapter<ResourceLocationType> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
                : ResourceLocationType = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourceLocationType) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads a union or interface element in two passes. The first loop finds only __typename.
         * Each fragment adapter then re-reads the whole object, so any number of fragments,
         * including none, can be filled for one element.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceLocationType {
            var serverError: ServerError? = null
            var valueOfResult: valueOf? = null
            var valuesResult: values? = null
            var __typename: String? = null
            // selectName skips names not in the list and returns -1 at the end of the object.
            // Fields may come in any order, and a repeated name keeps its last value.
            while (true) {
                when(reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename no fragment can be chosen, so the whole element is rejected
            // instead of returning an object with every fragment null.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment whose type condition matches __typename is read again from the start of the object
            reader.rewind()
            // evaluate is true only when __typename is one of the listed type names. For any other
            // type name this fragment stays null.
            if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename)) {
                serverError = ServerErrorAdapter.read(reader, customScalarAdapters)
            }

            reader.rewind()
            if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
                valueOfResult = ValueOfAdapter.read(reader, customScalarAdapters)
            }

            reader.rewind()
            if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename)) {
                valuesResult = ValuesAdapter.read(reader, customScalarAdapters)
            }

            return ResourceLocationType(__typename, serverError, valueOfResult, valuesResult)
        }

        /**
         * Writes fields only, with no beginObject or endObject; the obj wrapper opens and closes
         * the object. Each non-null fragment adds its own fields to that same flat object, after
         * __typename.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResourceLocationType) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            value.onNGPPublicUser?.let {
                ServerErrorAdapter.write(writer, customScalarAdapters, it)
            }
            value.onNGPPublicUserNotFoundError?.let {
                ValueOfAdapter.write(writer, customScalarAdapters, it)
            }
            value.onNGPPublicUserLookupError?.let {
                ValuesAdapter.write(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Adapter for the top-level data object that holds the ngpPublicUsers list.
     */
    object ParseErrorAdapter : Adapter<ParseError> {
        private val names = listOf("ngpPublicUsers")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            var publicUsers: List<ResourceLocationType>? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        // obj(true) buffers each element so ResourceLocationTypeAdapter can rewind
                        // it. A JSON null gives a null list and an empty array gives an empty
                        // list. A null element inside the array fails, because the element adapter
                        // is not nullable.
                        publicUsers = ResourceLocationTypeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return ParseError(publicUsers)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
            writer.name("ngpPublicUsers")
            ResourceLocationTypeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
        }
    }

    object ServerErrorAdapter : Adapter<ServerError> {
        private val names = listOf("id", "publicIdentity")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
            var id: String? = null
            var publicIdentity: Request? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(false) reads straight from the stream without buffering, since this
                    // nested object has no fragments to rewind for.
                    1 -> publicIdentity = RequestAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id must have appeared in the object; if it is absent, !! throws
            // NullPointerException. A missing publicIdentity just stays null.
            return ServerError(id!!, publicIdentity)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("publicIdentity")
            RequestAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
        }
    }

    object ValueOfAdapter : Adapter<valueOf> {
        private val names = listOf("__typename", "userId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
            var __typename: String? = null
            var userId: String? = null
            var localizedDescription: JSONException? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = JSONExceptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename and userId are required and throw NullPointerException when absent.
            // localizedDescription may be missing or a JSON null.
            return valueOf(__typename!!, userId!!, localizedDescription)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)

            writer.name("localizedDescription")
            JSONExceptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    object ValuesAdapter : Adapter<values> {
        private val names = listOf("__typename", "userId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: values) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values {
            var __typename: String? = null
            var userId: String? = null
            var localizedDescription: NoConnectionError? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = NoConnectionErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same required fields as ValueOfAdapter: __typename and userId must be present, and
            // localizedDescription may be null.
            return values(__typename!!, userId!!, localizedDescription)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: values) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)

            writer.name("localizedDescription")
            NoConnectionErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    object JSONExceptionAdapter : Adapter<JSONException> {
        private val names = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var value: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    // NullableStringAdapter accepts a JSON null, so both a null value and a
                    // missing value end up as null.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JSONException(value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
        private val names = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
            var value: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NoConnectionError(value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
        private val names = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    // fullHandle may be absent or null; either way the result holds null.
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthFailureError(fullHandle)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    object RequestAdapter : Adapter<Request> {
        private val names = listOf("__typename", "handle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request {
            var __typename: String? = null
            var handle: AuthFailureError? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handle = AuthFailureErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename is required here, while handle may be missing or null.
            return Request(__typename!!, handle)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("handle")
            AuthFailureErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }
}
