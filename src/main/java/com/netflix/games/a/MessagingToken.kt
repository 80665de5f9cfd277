/*
 * Wraps a string as a messaging token, with create returning Success for non-blank input and
 * Failure(Validation.Blank) otherwise, so callers must branch on the Result.
 */
package com.netflix.games.a

import com.netflix.games.Result
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

@JvmInline
value class MessagingToken private constructor(val value: String) {

    sealed interface Validation {
        object Blank : Validation {
            override fun toString(): String = "Blank"
        }
    }

    companion object {
        @JvmStatic
        fun create(value: String): Result<MessagingToken, Validation> =
            if (value.isBlank()) Result.Failure(Validation.Blank) else Result.Success(MessagingToken(value))

        /**
         * Same as create, so "  " yields Failure(Blank) and "abc" yields Success.
         */
        fun NetworkError(value: String) = create(value)

        /** The token's log text, as its toString gives it. */
        fun ParseError(value: String): String = MessagingToken(value).toString()
    }
}
