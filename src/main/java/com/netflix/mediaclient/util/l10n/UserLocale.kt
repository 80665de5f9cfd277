package com.netflix.mediaclient.util.l10n

import java.util.Locale

/**
 * The app language as its BCP 47 tag ("pt-BR") and as a Locale.
 */
class UserLocale(private val languageTag: String) {
    val locale: Locale = Locale.forLanguageTag(languageTag)

    fun NoConnectionError(): Locale = locale

    /** The tag as given. */
    fun ParseError(): String = languageTag

    /** The region part, null when the tag has none. */
    fun NetworkError(): String? = locale.country.ifEmpty { null }

    override fun toString() = languageTag
}
