/*
 * Converts the unlockAchievements response between JSON and getSession objects. AuthFailureError
 * reads the top-level list and passes each element to UnlockOutcomeAdapter. That adapter first
 * scans the element for __typename, then rewinds and passes the same element to whichever of
 * UnlockSuccessAdapter, UnknownAchievementErrorAdapter or ArchivedAchievementErrorAdapter matches
 * that type. Elements are wrapped with obj(true), which buffers each object so that these repeated
 * rewinds can reread it. Writing runs the same chain, putting the matched outcome's fields into
 * the element's object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.getSession

/**
 * Response adapters of the unlockAchievements mutation.
 */
class Platform {
  object JSONException {
    /**
     * Top-level adapter for getSession.Data; ngpAchievement_unlock is required, so a response
     * without it fails instead of giving an empty result.
     */
    object AuthFailureError : Adapter<getSession.Data> {
      private val RESPONSE_NAMES = listOf("ngpAchievement_unlock")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.Data {
        var _ngpAchievement_unlock: List<getSession.NgpAchievementUnlock>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers each element because UnlockOutcomeAdapter rewinds it up to three
            // times; an empty JSON array gives an empty list, and a repeated field keeps the last
            // list read.
            0 -> _ngpAchievement_unlock = UnlockOutcomeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // If ngpAchievement_unlock never appeared, the !! throws NullPointerException here.
        return getSession.Data(
          ngpAchievement_unlock = _ngpAchievement_unlock!!,
        )
      }

      /**
       * This method opens no object itself, so the caller must already have opened the enclosing
       * one; each element's braces come from obj(true).
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.Data) {
        writer.name("ngpAchievement_unlock")
        UnlockOutcomeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlock)
      }
    }

    /**
     * Reads one list element whose outcome is chosen by __typename; the outcome's fields sit in
     * the same JSON object as __typename, not in a nested one.
     */
    object UnlockOutcomeAdapter : Adapter<getSession.NgpAchievementUnlock> {
      private val RESPONSE_NAMES = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.NgpAchievementUnlock {
        var __typename: String? = null
        // This first pass keeps only __typename; other fields of the object are passed over here
        // and read later by the matching outcome adapter.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing __typename throws IllegalStateException, because no outcome can be picked
        // without it.
        check(__typename != null) { "__typename was not found" }

        // Rewinding returns to the start of the buffered object, so the outcome adapter also sees
        // fields that came before __typename.
        reader.rewind()
        // The success object is built only when __typename is NGPAchievement_UnlockSuccess; for
        // example, "NGPAchievement_ArchivedAchievementError" leaves this and the next outcome null
        // and fills only the third.
        val _onNGPAchievement_UnlockSuccess = if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
          UnlockSuccessAdapter.fromJson(reader, customScalarAdapters)
        } else null

        // Another rewind is needed because the previous outcome adapter, if it ran, left the
        // reader at the end of the object.
        reader.rewind()
        val _onNGPAchievement_UnknownAchievementError = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
          UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
        } else null

        reader.rewind()
        val _onNGPAchievement_ArchivedAchievementError = if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
          ArchivedAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
        } else null
        // A __typename that matches none of the three types still gives a result, with all three
        // outcome fields null.
        return getSession.NgpAchievementUnlock(
          __typename = __typename,
          onNGPAchievement_UnlockSuccess = _onNGPAchievement_UnlockSuccess,
          onNGPAchievement_UnknownAchievementError = _onNGPAchievement_UnknownAchievementError,
          onNGPAchievement_ArchivedAchievementError = _onNGPAchievement_ArchivedAchievementError,
        )
      }

      /**
       * Writes __typename first, then the fields of each non-null outcome into the same object,
       * matching the flat layout that fromJson reads.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.NgpAchievementUnlock) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onNGPAchievement_UnlockSuccess?.let { UnlockSuccessAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNGPAchievement_UnknownAchievementError?.let { UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNGPAchievement_ArchivedAchievementError?.let { ArchivedAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
      }
    }

    /**
     * Success outcome; all three fields are required, and a missing one makes its !! below throw
     * NullPointerException.
     */
    object UnlockSuccessAdapter : Adapter<getSession.UnlockSuccess> {
      private val RESPONSE_NAMES = listOf("achievementName", "idempotentKey", "unlockedAt")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.UnlockSuccess {
        var _achievementName: String? = null
        var _idempotentKey: String? = null
        var _unlockedAt: Any? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
            // unlockedAt goes through AnyAdapter, so the JSON value is kept as whatever map, list,
            // string, number or boolean that adapter yields, not parsed into a specific type.
            2 -> _unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return getSession.UnlockSuccess(
          achievementName = _achievementName!!,
          idempotentKey = _idempotentKey!!,
          unlockedAt = _unlockedAt!!,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.UnlockSuccess) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
        writer.name("unlockedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
      }
    }

    /**
     * Error outcome for an unknown achievement; achievementName is required, while a message that
     * is absent or JSON null becomes null.
     */
    object UnknownAchievementErrorAdapter : Adapter<getSession.UnknownAchievementError> {
      private val RESPONSE_NAMES = listOf("achievementName", "message")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.UnknownAchievementError {
        var _achievementName: String? = null
        var _message: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return getSession.UnknownAchievementError(
          achievementName = _achievementName!!,
          message = _message,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.UnknownAchievementError) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      }
    }

    /**
     * Same fields and rules as UnknownAchievementErrorAdapter, but it builds
     * getSession.ArchivedAchievementError.
     */
    object ArchivedAchievementErrorAdapter : Adapter<getSession.ArchivedAchievementError> {
      private val RESPONSE_NAMES = listOf("achievementName", "message")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSession.ArchivedAchievementError {
        var _achievementName: String? = null
        var _message: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return getSession.ArchivedAchievementError(
          achievementName = _achievementName!!,
          message = _message,
        )
      }

      /**
       * message is always written by name, as an explicit JSON null when the value is null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession.ArchivedAchievementError) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      }
    }
  }
}
