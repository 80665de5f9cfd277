/*
 * Converts the markAchievementsAsRead response between JSON and VolleyError objects. JSONException
 * reads the required top-level list and passes each element to MarkAsReadOutcomeAdapter. That
 * adapter finds __typename in a first pass, then rewinds the element and decodes it with whichever
 * of MarkAsReadSuccessAdapter, UnknownAchievementErrorAdapter or AchievementLockedErrorAdapter
 * matches that type. List elements use obj(true), so they are buffered and can be reread. Writing
 * follows the same chain, putting __typename and the matched outcome's fields into one object per
 * element.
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
import com.netflix.nfgsdk.internal.graphql.data.VolleyError

/**
 * Response adapters of the markAchievementsAsRead mutation.
 */
object canSendEvent {
  /**
   * Top-level adapter for VolleyError.ParseError; the list field is required, so its absence is an
   * error rather than an empty result.
   */
  object JSONException : Adapter<VolleyError.ParseError> {
    private val RESPONSE_NAMES = listOf("ngpAchievement_unlockedMarkAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError.ParseError {
      var _ngpAchievement_unlockedMarkAsRead: List<VolleyError.AuthFailureError>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element because MarkAsReadOutcomeAdapter rewinds it up to three
          // times; an empty JSON array decodes to an empty list, and if the name repeats, the last
          // list read wins.
          0 -> _ngpAchievement_unlockedMarkAsRead = MarkAsReadOutcomeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response never contained
      // ngpAchievement_unlockedMarkAsRead.
      return VolleyError.ParseError(
        ngpAchievement_unlockedMarkAsRead = _ngpAchievement_unlockedMarkAsRead!!,
      )
    }

    /**
     * Writes only the name and the list, opening no object itself, so the caller must have opened
     * the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolleyError.ParseError) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      MarkAsReadOutcomeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
    }
  }

  /**
   * Decodes one list element into one of three outcomes picked by __typename; the outcome's fields
   * are read from the same object, not from a nested one.
   */
  object MarkAsReadOutcomeAdapter : Adapter<VolleyError.AuthFailureError> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError.AuthFailureError {
      var __typename: String? = null
      while (true) {
        // The first pass keeps only __typename and passes over the other fields, which the outcome
        // adapter reads after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, because no outcome can be chosen
      // without it.
      check(__typename != null) { "__typename was not found" }

      // Each rewind puts the reader back at the start of the buffered element, since a previous
      // outcome adapter that ran left it at the end.
      reader.rewind()
      val _onNGPAchievement_MarkAsReadSuccess = if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        MarkAsReadSuccessAdapter.fromJson(reader, customScalarAdapters)
      } else null

      reader.rewind()
      val _onNGPAchievement_UnknownAchievementError = if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.variables(), __typename)) {
        UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null

      reader.rewind()
      // Example: __typename "NGPAchievement_AchievementLockedError" fails the two earlier checks
      // and passes this one, so only onNGPAchievement_AchievementLockedError is set.
      val _onNGPAchievement_AchievementLockedError = if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.variables(), __typename)) {
        AchievementLockedErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // For a __typename that matches none of the three types, the result carries __typename with
      // all outcome fields null.
      return VolleyError.AuthFailureError(
        __typename = __typename,
        onNGPAchievement_MarkAsReadSuccess = _onNGPAchievement_MarkAsReadSuccess,
        onNGPAchievement_UnknownAchievementError = _onNGPAchievement_UnknownAchievementError,
        onNGPAchievement_AchievementLockedError = _onNGPAchievement_AchievementLockedError,
      )
    }

    /**
     * Writes __typename, then the fields of each non-null outcome into the same element object,
     * matching the flat layout that fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolleyError.AuthFailureError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPAchievement_MarkAsReadSuccess?.let { MarkAsReadSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_UnknownAchievementError?.let { UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_AchievementLockedError?.let { AchievementLockedErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Success outcome; achievementName, idempotentKey and readAt are required, and each missing one
   * makes its !! throw NullPointerException.
   */
  object MarkAsReadSuccessAdapter : Adapter<VolleyError.NoConnectionError> {
    private val RESPONSE_NAMES = listOf("achievementName", "idempotentKey", "readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError.NoConnectionError {
      var _achievementName: String? = null
      var _idempotentKey: String? = null
      var _readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // readAt is read with AnyAdapter, so the JSON value is kept as whatever map, list,
          // string, number or boolean that adapter yields instead of a specific type.
          2 -> _readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VolleyError.NoConnectionError(
        achievementName = _achievementName!!,
        idempotentKey = _idempotentKey!!,
        readAt = _readAt!!,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolleyError.NoConnectionError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("readAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  /**
   * Error outcome for an unknown achievement that builds VolleyError.values; achievementName is
   * required, while message stays null when it is absent or JSON null.
   */
  object UnknownAchievementErrorAdapter : Adapter<VolleyError.values> {
    private val RESPONSE_NAMES = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError.values {
      var _achievementName: String? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VolleyError.values(
        achievementName = _achievementName!!,
        message = _message,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolleyError.values) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Error outcome for a locked achievement, with the same fields and rules as
   * UnknownAchievementErrorAdapter but building VolleyError.NetworkError.
   */
  object AchievementLockedErrorAdapter : Adapter<VolleyError.NetworkError> {
    private val RESPONSE_NAMES = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError.NetworkError {
      var _achievementName: String? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VolleyError.NetworkError(
        achievementName = _achievementName!!,
        message = _message,
      )
    }

    /**
     * message is always written by name, as JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolleyError.NetworkError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
