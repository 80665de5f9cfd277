package com.netflix.games.a

import com.netflix.games.Result
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

@JvmInline
value class MessagingToken private constructor(private val value: String) {

    sealed interface Validation {
        object Blank : Validation {
            override fun toString(): String = "Blank"
        }
    }

    companion object {
        @JvmStatic
        fun create(value: String): Result<MessagingToken, Validation> =
            if (value.isBlank()) Result.Failure(Validation.Blank) else Result.Success(MessagingToken(value))
    }
}
