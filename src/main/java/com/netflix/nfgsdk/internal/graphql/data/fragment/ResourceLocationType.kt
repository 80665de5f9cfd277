/*
 * Converts valueOf values to and from Apollo JSON using the same two-step read: __typename first,
 * then a rewind before each inline fragment. Of the two fragments, only the one whose possible
 * type matches __typename is read, into unlocked or locked, and the other stays null. The fragment
 * adapters read unlockedAt and markedReadAt for Unlocked and isHidden for Locked. Writing emits
 * __typename followed by the fields of whichever fragment is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class Achievement_ResponseAdapter {
  object AchievementAdapter : Adapter<valueOf> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
      var __typename_: kotlin.String? = null
      while(true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = __typename_
      // The read fails at once without __typename, since both possibleTypes checks below depend on
      // it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each inline fragment is read again from the start of the object
      reader.rewind()
      // For example, __typename "NGPAchievement_Locked" skips this adapter and leaves unlocked
      // null, while the next check reads isHidden into locked.
      val onNGPAchievement_Unlocked = if (possibleTypes("NGPAchievement_Unlocked").evaluate(customScalarAdapters.variables(), __typename)) {
        OnNGPAchievement_UnlockedAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()
      val onNGPAchievement_Locked = if (possibleTypes("NGPAchievement_Locked").evaluate(customScalarAdapters.variables(), __typename)) {
        OnNGPAchievement_LockedAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // The local values map to valueOf's unlocked and locked parameters. __typename is kept so
      // that toJson can write it back.
      return valueOf(
        __typename = __typename,
        unlocked = onNGPAchievement_Unlocked,
        locked = onNGPAchievement_Locked
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Both fragments are written flat into the caller's open object, after __typename.
      value.unlocked?.let { OnNGPAchievement_UnlockedAdapter.toJson(writer, customScalarAdapters, it) }
      value.locked?.let { OnNGPAchievement_LockedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPAchievement_UnlockedAdapter : Adapter<valueOf.Unlocked> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf.Unlocked {
      var unlockedAt_: kotlin.Any? = null
      var markedReadAt_: kotlin.Any? = null
      while(true) {
        when (reader.selectName(listOf("unlockedAt", "markedReadAt"))) {
          0 -> unlockedAt_ = AnyAdapter.fromJson(reader, customScalarAdapters)
          // markedReadAt uses the nullable adapter, so a JSON null or an absent name both give
          // null. unlockedAt, by contrast, must be present and non-null.
          1 -> markedReadAt_ = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return valueOf.Unlocked(
      unlockedAt = { unlockedAt_ as kotlin.Any? }()!!,
      markedReadAt = markedReadAt_)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf.Unlocked) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
      writer.name("markedReadAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
    }
  }

  object OnNGPAchievement_LockedAdapter : Adapter<valueOf.Locked> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf.Locked {
      var isHidden_: kotlin.Boolean? = null
      while(true) {
        when (reader.selectName(listOf("isHidden"))) {
          0 -> isHidden_ = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent isHidden throws a NullPointerException through !!.
      return valueOf.Locked(
      isHidden = isHidden_!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf.Locked) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
    }
  }
}
