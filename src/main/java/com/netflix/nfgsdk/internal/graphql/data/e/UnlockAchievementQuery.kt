/*
 * Describes, as Apollo compiled selections, the response shape for an unlock field that takes an
 * "input" argument bound to the "input" variable and returns a list of outcomes. Each outcome
 * selects __typename plus one fragment per result type, so fields are read according to the
 * returned concrete type. Two field names are produced at initialization by decode, which needs
 * decoderKey to be set by the first init block before the field lists are built. The selections
 * getter returns the root list and also updates stepState.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.view.KeyEvent
import android.view.MotionEvent
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.DateTime
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAchievementUnlockOutcome
import com.d.b.CharPermuter as StringDecoder

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "unused", "RedundantVisibilityModifier", "RedundantUnitReturnType", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "UNCHECKED_CAST", "MemberVisibilityCanBePrivate", "RedundantExplicitType", "ConvertToStringTemplate", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_ELSE_IN_WHEN", "USELESS_CAST")

object UnlockAchievementQuery {
  /**
   * Counters read by the second init block and the selections getter; neither changes step, so the
   * arithmetic in both repeats the same way on every run.
   */
  private var step = 1
  private var stepState = 0

  /**
   * Key passed to StringDecoder.permute and mixed into each character in decode; it holds no
   * useful value until initKey runs.
   */
  private var decoderKey = 0L

  /**
   * Must stay above the selection lists, since initializers run top to bottom and the decode calls
   * inside them read decoderKey.
   */
  init {
    initKey()
  }

  /**
   * Fields read only when __typename reports the success type; all three are required, and
   * unlockedAt uses the DateTime scalar type.
   */
  private val __NGPAchievement_UnlockSuccess: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "achievementName",
        type = IDType.type().notNull()
      )
      
      .build(),

      CompiledField.Builder(
        name = "idempotentKey",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
      
      .build(),

      CompiledField.Builder(
        name = "unlockedAt",
        type = DateTime.type.notNull()
      )
      
      .build()
  )
  
  /**
   * The second field name is built once at initialization by decode, and its type has no notNull,
   * so the response may leave it null.
   */
  private val __NGPAchievement_UnknownAchievementError: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "achievementName",
        type = IDType.type().notNull()
      )
      
      .build(),

      CompiledField.Builder(
        name = "".decode(KeyEvent.getDeadChar(0, 0) + 1).intern(),
        type = ExtLogger.AuthFailureError.AuthFailureError()
      )
      
      .build()
  )
  
  private val __NGPAchievement_ArchivedAchievementError: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "achievementName",
        type = IDType.type().notNull()
      )
      
      .build(),

      CompiledField.Builder(
        name = "".decode(-MotionEvent.axisFromString("")).intern(),
        type = ExtLogger.AuthFailureError.AuthFailureError()
      )
      
      .build()
  )
  
  /**
   * __typename is always selected; each fragment contributes its fields only when the returned
   * type matches the fragment's single type condition.
   */
  private val __ngpAchievement_unlock: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "__typename",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
      
      .build(),

      CompiledFragment.Builder(
        "NGPAchievement_UnlockSuccess",
        listOf("NGPAchievement_UnlockSuccess")
      )
      
      .selections(__NGPAchievement_UnlockSuccess)
      .build(),

      CompiledFragment.Builder(
        "NGPAchievement_UnknownAchievementError",
        listOf("NGPAchievement_UnknownAchievementError")
      )
      
      .selections(__NGPAchievement_UnknownAchievementError)
      .build(),

      CompiledFragment.Builder(
        "NGPAchievement_ArchivedAchievementError",
        listOf("NGPAchievement_ArchivedAchievementError")
      )
      
      .selections(__NGPAchievement_ArchivedAchievementError)
      .build()
  )
  
  /**
   * Root field, which passes the operation's "input" variable as the argument named "input".
   */
  private val __root: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "ngpAchievement_unlock",
        type = NgpAchievementUnlockOutcome.type.notNull().list().notNull()
      )
      
      .arguments(listOf(
          CompiledArgument("input", CompiledVariable("input"))
      ))
      .selections(__ngpAchievement_unlock)
		
      .build()
  )

  /**
   * With step at 1, next is 116, so stepState becomes 116; 116 is even, so the inner value is 1
   * and the if body is skipped.
   */
  init {
    val next = step + 115
    stepState = next % 128
    if ((if (next % 2 != 0) 0 else 1) != 1) {
      val unused = 26 / 0
    }
  }

  /**
   * With step at 1, next is 16, so stepState becomes 16; 16 is even, so the else branch runs. Both
   * branches assign __root, so callers always get the same list.
   */
  val selections: List<CompiledSelection>
    get() {
      val next = step + 15
      stepState = next % 128
      val list: List<CompiledSelection>
      if ((if (next % 2 != 0) 17 else 45) != 45) {
        list = __root
        val unused = 64 / 0
      } else {
        list = __root
      }
      return list
    }

  // Decodes an obfuscated string literal with the shared decoder state
  private fun String?.decode(offset: Int): String {
    // A null receiver passes null chars on to permute.
    val chars = this?.toCharArray()
    // counterA and counterB are shared fields on StringDecoder, so the whole pass runs under its
    // lock to keep concurrent callers from overwriting each other's loop state.
    return synchronized(StringDecoder.lock) {
      val decoded = StringDecoder.permute(decoderKey, chars, offset)
      StringDecoder.counterA = 4
      // From index 4 onward, each character is XORed with the character at index % 4 and with
      // (index - 4) * decoderKey, then narrowed to Int and to Char; the first four characters stay
      // unchanged and act as the mixing prefix.
      while (StringDecoder.counterA < decoded.size) {
        StringDecoder.counterB = StringDecoder.counterA - 4
        decoded[StringDecoder.counterA] = (decoded[StringDecoder.counterA].code.toLong()
            xor decoded[StringDecoder.counterA % 4].code.toLong()
            xor StringDecoder.counterB.toLong() * decoderKey).toInt().toChar()
        StringDecoder.counterA++
      }
      // Drops the four prefix characters, so the result is four characters shorter than the
      // permuted array.
      String(decoded, 4, decoded.size - 4)
    }
  }

  /**
   * Called only from the first init block, before any decode call.
   */
  private fun initKey() {
    decoderKey = -5167264144154834777L
  }
}
