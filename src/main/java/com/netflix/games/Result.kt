/*
 * Represents an outcome as either a Success wrapping a non-null value or a Failure wrapping a
 * non-null error, each with value-based equality. Since the unused side is Nothing and both
 * parameters are covariant, a Success<Int> fits any Result<Int, E>.
 */
package com.netflix.games

sealed interface Result<out Value : Any, out Error : Any> {
    class Success<out Value : Any>(value: Value) : Result<Value, Nothing>{
        private val successValue: Value = value
        val value: Value
            get() = successValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Success(1) equals any other Success(1) whatever its declared type argument, but
            // never Failure(1), because the is-check fails first.
            if (other is Success<*>) {
                if (successValue != other.successValue) return false
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            return successValue.hashCode()
        }

        override fun toString(): String {
            return "Success(value=$successValue)"
        }
    }

    class Failure<out Error : Any>(error: Error) : Result<Nothing, Error> {

        private val errorValue: Error = error
        val error: Error
            get() = errorValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Failure<*>) {
                if (errorValue != other.errorValue) return false
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            return errorValue.hashCode()
        }

        override fun toString(): String {
            return "Failure(error=$errorValue)"
        }
    }
}
