package com.netflix.games.a

interface ServerError {

    fun token(input: String): Any

    fun token(): Any

    sealed interface Parsing {
        data class System(private val throwable: Throwable) : Parsing
    }

    sealed interface Token {
        object Empty : Token
        data class System(private val throwable: Throwable) : Token
        /**
         * Wraps the Validation from MessagingToken.create, such as Blank.
         */
        data class ParseError(private val error: MessagingToken.Validation) : Token
    }

}
