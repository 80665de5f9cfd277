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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data as JSONException
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot as NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot as ParseError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError as Request

/**
 * Adapters for this operation's nested objects. AuthFailureError and ParseError read __typename
 * first and then rewind, so they need a buffered (obj(true)) reader.
 */
class dumpEvent {
    object JSONExceptionAdapter : Adapter<JSONException> {
        private val RESPONSE_NAMES = listOf("ngpProgress_slot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): JSONException {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): JSONException {
            var ngpProgressSlot: AuthFailureError? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole object so AuthFailureErrorAdapter can rewind
                    // over it. nullable() lets "ngpProgress_slot" be null.
                    0 -> ngpProgressSlot = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return JSONException(
                ngpProgress_slot = ngpProgressSlot,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException,
        ) {
            writer.name("ngpProgress_slot")
            AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_slot)
        }
    }

    object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
        private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")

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
            var slotClientId: String? = null
            var currentSnapshot: ParseError? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered for the same reason: ParseErrorAdapter rewinds before handing the
                    // object to the fragment reader.
                    1 -> currentSnapshot = ParseErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required. If either is missing, the !! throws NullPointerException.
            return NoConnectionError(
                slotClientId = slotClientId!!,
                currentSnapshot = currentSnapshot!!,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError,
        ) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)

            writer.name("currentSnapshot")
            ParseErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AuthFailureError {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthFailureError,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AuthFailureError {
            var typename: String? = null

            // This first pass only collects __typename. The other fields are read on the passes
            // after rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Fails with IllegalStateException when the object has no __typename, because the type
            // conditions below cannot be evaluated without it.
            check(typename != null) {
                "__typename was not found"
            }

            // Each matching type condition reads the same object again from the start
            reader.rewind()
            var noConnectionError: NoConnectionError? = null
            // noConnectionError is filled only when typename matches "NGPProgress_Slot"; otherwise
            // it stays null.
            if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.variables(), typename)) {
                noConnectionError = NoConnectionErrorAdapter.read(reader, customScalarAdapters)
            }
            // The previous read consumed the object, so without this second rewind RequestAdapter
            // would start past the fields it needs.
            reader.rewind()
            var request: Request? = null
            // The two conditions are checked independently, so one, both or neither of
            // noConnectionError and request may end up set.
            if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), typename)) {
                request = RequestAdapter.read(reader, customScalarAdapters)
            }

            return AuthFailureError(
                __typename = typename!!,
                onNGPProgress_Slot = noConnectionError,
                onNGPProgress_ValidationError = request,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthFailureError,
        ) {
            // __typename goes first and the type-specific fields follow flat in the same object.
            // This matches what read expects when it rewinds.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The sub-adapters' write neither opens an object nor writes __typename, so their
            // fields merge into this one.
            if (value.onNGPProgress_Slot != null) {
                NoConnectionErrorAdapter.write(writer, customScalarAdapters, value.onNGPProgress_Slot)
            }

            if (value.onNGPProgress_ValidationError != null) {
                RequestAdapter.write(writer, customScalarAdapters, value.onNGPProgress_ValidationError)
            }
        }
    }

    object ParseErrorAdapter : Adapter<ParseError> {
        private val RESPONSE_NAMES = listOf("__typename")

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
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(typename != null) {
                "__typename was not found"
            }

            reader.rewind()
            // After the rewind, the fragment reader sees the full object, including __typename.
            val start = com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.StartAdapter.fromJson(reader, customScalarAdapters)

            return ParseError(
                __typename = typename!!,
                snapshot = start,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same object, right after __typename.
            com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext.StartAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }
    }

    object RequestAdapter : Adapter<Request> {
        private val RESPONSE_NAMES = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Request {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Request,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Request {
            var description: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null "description" both give a null description.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return Request(
                description = description,
            )
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Request,
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
