/*
 * Wraps a nullable language tag and gives value equality and hashing on that tag alone.
 */
package com.netflix.games.e

import com.netflix.games.achievements.uiInfra.api.models.ParseError

/**
 * Value-based implementation of the [ParseError].
 */
class PreferencesImpl(
    private val language: String?
) : ParseError {
    override fun toString(): String = "PreferencesImpl(language=$language)"
    /**
     * The nullable hashCode extension yields 0 for a null language, so two instances with null
     * language are equal and hash alike.
     */
    override fun hashCode(): Int = language.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferencesImpl) return false

        if (language != other.language) return false

        return true
    }
}
