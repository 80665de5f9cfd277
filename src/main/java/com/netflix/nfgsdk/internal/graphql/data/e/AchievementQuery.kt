/*
 * Builds the compiled Apollo selection tree for the ngpAchievement_unlockedMarkAsRead field once,
 * when the object is first used, and NetworkError hands that tree to callers. The init block fills
 * five lists from the leaves upward. First come the three per-outcome field lists, then the
 * union-level list that picks among them by __typename through type-conditioned fragments, then
 * the root field that passes the input variable. Two leaf field names are produced at startup by
 * decode, which works on counters shared with CharPermuter under its lock.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAchievementMarkAsReadOutcomeType

object TimeoutError {

    /**
     * Key passed to CharPermuter.permute and also multiplied into each character's XOR mask in
     * decode.
     */
    private const val DECODE_KEY = -8841708954864944777L

    /**
     * Each list below is a val assigned exactly once in init, so every call to NetworkError
     * returns the same nested instances.
     */
    private val markAsReadSelections: List<CompiledSelection>
    private val unknownAchievementSelections: List<CompiledSelection>
    private val lockedSelections: List<CompiledSelection>
    private val achievementSelections: List<CompiledSelection>
    private val unlockedSelections: List<CompiledSelection>

    @JvmStatic
    fun NetworkError(): List<CompiledSelection> {
        return unlockedSelections
    }

    init {
        // Order matters: achievementSelections and unlockedSelections read lists built before
        // them, so each list has to be assigned before any list that nests it.
        markAsReadSelections = listOf(
            CompiledField.Builder(
                name = "achievementName",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.IDType.type())
            ).build(),
            CompiledField.Builder(
                name = "idempotentKey",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledField.Builder(
                name = "readAt",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.DateTime.type)
            ).build()
        )
        // The second field's name is computed by decode when the class initializes, and its type
        // is nullable, unlike achievementName.
        unknownAchievementSelections = listOf(
            CompiledField.Builder(
                name = "achievementName",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.IDType.type())
            ).build(),
            CompiledField.Builder(
                name = decode("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1).intern(),
                type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError()
            ).build()
        )
        lockedSelections = listOf(
            CompiledField.Builder(
                name = "achievementName",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.IDType.type())
            ).build(),
            CompiledField.Builder(
                name = decode("", -TextUtils.indexOf("", '0')).intern(),
                type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError()
            ).build()
        )
        // __typename is requested alongside the fragments so the response parser can tell which of
        // the three outcome types each list element is; an element matching none of the conditions
        // yields only __typename.
        achievementSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_MarkAsReadSuccess",
                possibleTypes = listOf("NGPAchievement_MarkAsReadSuccess")
            ).selections(markAsReadSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_UnknownAchievementError",
                possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
            ).selections(unknownAchievementSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPAchievement_AchievementLockedError",
                possibleTypes = listOf("NGPAchievement_AchievementLockedError")
            ).selections(lockedSelections).build()
        )
        // Root field: a non-null list of non-null outcomes whose input argument is bound to the
        // operation variable named input, so that variable must be supplied when the operation
        // runs.
        unlockedSelections = listOf(
            CompiledField.Builder(
                name = "ngpAchievement_unlockedMarkAsRead",
                type = CompiledNotNullType(CompiledListType(CompiledNotNullType(NGPAchievementMarkAsReadOutcomeType.type())))
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "input",
                        value = CompiledVariable("input"))
                )
            ).selections(achievementSelections).build()
        )
    }

    // Decodes an obfuscated string literal.
    private fun decode(encoded: String?, seed: Int): String {
        val chars = encoded?.toCharArray()
        // The lock is required because the loop counters are static fields of CharPermuter, not
        // locals, so concurrent decodes would overwrite each other's positions.
        return synchronized(com.d.b.CharPermuter.lock) {
            // permute rearranges the chars using the key and seed; from index 4 onward each char
            // is then XORed with one of the first four chars (index % 4) and with (index - 4) *
            // DECODE_KEY.
            val buffer = com.d.b.CharPermuter.permute(DECODE_KEY, chars, seed)
            com.d.b.CharPermuter.counterA = 4
            while (com.d.b.CharPermuter.counterA < buffer.size) {
                com.d.b.CharPermuter.counterB = com.d.b.CharPermuter.counterA - 4
                // For example, at index 6 the char is XORed with buffer[2] and with 2 *
                // DECODE_KEY; the Long result is cut to Int and then to the low 16 bits of a char.
                buffer[com.d.b.CharPermuter.counterA] = (buffer[com.d.b.CharPermuter.counterA].code.toLong()
                        xor buffer[com.d.b.CharPermuter.counterA % 4].code.toLong()
                        xor com.d.b.CharPermuter.counterB * DECODE_KEY).toInt().toChar()
                com.d.b.CharPermuter.counterA++
            }
            // The first four chars only serve as the XOR mask and are dropped, so a four-char
            // buffer yields an empty string.
            String(buffer, 4, buffer.size - 4)
        }
    }
}
