package com.netflix.games.a

import com.netflix.games.NoConnectionError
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
        fun create(value: String): NoConnectionError<MessagingToken, Validation> =
            if (value.isBlank()) NoConnectionError.NoConnectionError(Validation.Blank) else NoConnectionError.AuthFailureError(MessagingToken(value))
    }
}
