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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshot1 as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.CurrentSnapshot as JSONException
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Data as NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.NgpProgress_saveSlot as ParseError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_SlotConflictError as Request
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_SaveSlotSuccess as ServerError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.Slot as valueOf
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation.OnNGPProgress_ValidationError as values
import com.netflix.nfgsdk.internal.graphql.data.fragment.removeContext

/**
 * JSON adapters for the save slot response data
 */
class handleExclusiveSession {

    object JSONExceptionAdapter : Adapter<JSONException> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JSONException {
            // Only __typename is selected here. The loop ends on the first index outside the list,
            // and the fragment reads the remaining fields later.
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Both the fragment read and the type checks depend on __typename, so a missing one
            // fails with IllegalStateException rather than giving a partial object.
            checkNotNull(__typename) {
              "__typename was not found"
            }

            // The fragment adapter reads the same object from its first field, so the reader goes
            // back after __typename is found.
            reader.rewind()
            val fragment = removeContext.StartAdapter.fromJson(reader,
                customScalarAdapters)


            return JSONException(
              __typename,
              fragment
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment fields are written flat into the current object, next to __typename, as
          // they were read.
          removeContext.StartAdapter.toJson(writer, customScalarAdapters,
              value.snapshot)
        }

    }


    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AuthFailureError {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            checkNotNull(__typename) {
              "__typename was not found"
            }

            // The fragment reads the same object from its start, so the reader goes back after
            // __typename has been taken.
            reader.rewind()
            val fragment = removeContext.StartAdapter.fromJson(reader,
                customScalarAdapters)


            return AuthFailureError(
              __typename,
              fragment
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AuthFailureError
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment writes its fields into this same object, with no name of its own.
          removeContext.StartAdapter.toJson(writer, customScalarAdapters,
              value.snapshot)
        }

    }

    object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
        private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): NoConnectionError {
            var ngpProgress_saveSlot: ParseError? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Buffered obj(true) is needed because ParseErrorAdapter rewinds the reader while
                // reading this object. A JSON null or an absent field leaves the value null.
                0 -> ngpProgress_saveSlot =
                    ParseErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
              }
            }

            return NoConnectionError(
              ngpProgress_saveSlot
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NoConnectionError
        ) {
          writer.name("ngpProgress_saveSlot")
          // Buffered obj(true) matches fromJson, and a null save slot is written as JSON null.
          ParseErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
        }
    }

    object ParseErrorAdapter : Adapter<ParseError> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ParseError {
            var __typename: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // The three type checks below all need __typename, so its absence throws
            // IllegalStateException here.
            checkNotNull(__typename) {
              "__typename was not found"
            }

            // Each type-specific part is read from the start of the object again
            reader.rewind()
            // The type condition is checked against __typename and the operation variables, so a
            // part that does not apply stays null and reads nothing.
            val request = if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) RequestAdapter.fromJson(reader,
                customScalarAdapters) else null
            // The previous part moved the reader, so it goes back to the object start before the
            // next type check.
            reader.rewind()
            val serverError = if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) ServerErrorAdapter.fromJson(reader,
                customScalarAdapters) else null
            reader.rewind()
            val values = if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) ValuesAdapter.fromJson(reader,
                customScalarAdapters) else null

            return ParseError(
              __typename,
              request,
              serverError,
              values
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError
        ) {
          // Only the parts that are not null are written. Their fields go into the same object
          // after __typename, with no key of their own.
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if (value.onNGPProgress_SlotConflictError != null) {
            RequestAdapter.toJson(writer,
                customScalarAdapters, value.onNGPProgress_SlotConflictError!!)
          }
          if (value.onNGPProgress_SaveSlotSuccess != null) {
            ServerErrorAdapter.toJson(writer,
                customScalarAdapters, value.onNGPProgress_SaveSlotSuccess!!)
          }
          if (value.onNGPProgress_ValidationError != null) {
            ValuesAdapter.toJson(writer,
                customScalarAdapters, value.onNGPProgress_ValidationError!!)
          }
        }

    }

    object ServerErrorAdapter : Adapter<ServerError> {
        private val RESPONSE_NAMES: List<String> = listOf("slot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ServerError {
            var slot: valueOf? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // The unbuffered obj() is enough here because ValueOfAdapter reads each field once
                // and never rewinds.
                0 -> slot = ValueOfAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break
              }
            }

            // A slot that is missing or null throws NullPointerException, because slot is required
            // for this type.
            return ServerError(
              slot!!
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError
        ) {
          writer.name("slot")
          ValueOfAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
        }

    }

    object RequestAdapter : Adapter<Request> {
        private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): Request {
            var currentSnapshot: JSONException? =
                null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Buffered obj(true) lets JSONExceptionAdapter rewind inside this nested object. A
                // null or missing snapshot gives a null field.
                0 ->  currentSnapshot = JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return Request(
              currentSnapshot
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Request
        ) {
          writer.name("currentSnapshot")
          JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }

    }

    object ValuesAdapter : Adapter<values> {
        private val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): values {
            var description: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // The description may be null, and it stays null when the field is absent.
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return values(
              description
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values
        ) {
          writer.name("description")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

    }

    object ValueOfAdapter : Adapter<valueOf> {
        private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): valueOf {
            var slotClientId: String? = null
            var currentSnapshot: AuthFailureError? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                // Buffered obj(true) is required because AuthFailureErrorAdapter rewinds within
                // the nested object.
                1 -> currentSnapshot = AuthFailureErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Both fields are required. If either one is missing or null, the result is a
            // NullPointerException and not a partly filled value.
            return valueOf(
              slotClientId!!,
              currentSnapshot!!
            )
          }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: valueOf
        ) {
          writer.name("slotClientId")
          StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
          writer.name("currentSnapshot")
          AuthFailureErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
        }

    }

}
