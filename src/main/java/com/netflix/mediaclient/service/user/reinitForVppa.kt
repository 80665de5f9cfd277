package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.l10n.UserLocale
import java.util.Locale

/**
 * The app language: the current profile's primary language once one is known, the device's
 * otherwise. One per process (games.NetworkError.NetworkError(context)).
 */
class reinitForVppa(context: Context?) {
    private var language: String? = null
    private val profileLanguages = mutableSetOf<String>()

    val currentAppLocale: UserLocale
        get() = UserLocale(language ?: Locale.getDefault().toLanguageTag())

    fun JSONException(): UserLocale = currentAppLocale

    /** A profile without a primary language keeps the current one. */
    fun JSONException(primaryLanguage: String?) {
        if (!primaryLanguage.isNullOrEmpty()) language = primaryLanguage
    }

    /** The languages of the account's profiles, recorded at login. */
    fun NetworkError(languages: Set<String>) {
        profileLanguages.clear()
        profileLanguages.addAll(languages)
    }

    /** Back to the device language on sign-out. */
    fun NetworkError() {
        language = null
        profileLanguages.clear()
    }
}
