package com.netflix.games.a

import com.netflix.games.Result

internal interface ParseError {

    sealed interface Transport {
        data class System(private val throwable: Throwable) : Transport
    }

    sealed interface Failure {
        /**
         * Without this override an object prints its class name and hash; logs read "Timeout"
         * instead.
         */
        object Timeout : Failure {
            override fun toString(): String = "Timeout"
        }
        data class System(private val throwable: Throwable) : Failure
        data class Network(private val statusCode: Int, private val message: String?) : Failure
    }

    sealed interface JsonError {
        object Timeout : JsonError {
            override fun toString(): String = "Timeout"
        }
        data class System(private val throwable: Throwable) : JsonError
        data class Network(private val statusCode: Int, private val message: String?) : JsonError
    }

    /**
     * Failure and JsonError hold the same cases but stay separate types, so each call's errors
     * cannot mix.
     */
    suspend fun authFailure(input: String): Result<Unit, Failure>
    suspend fun jsonFailure(input: String): Result<Unit, JsonError>
    fun networkFailure(error: NetworkError, message: String): Any
}
