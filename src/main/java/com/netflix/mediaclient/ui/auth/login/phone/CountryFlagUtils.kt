package com.netflix.mediaclient.ui.auth.login.phone

import java.util.Locale

object CountryFlagUtils {
    /** The flag image of a country code, read from the app's assets. */
    fun getCountryFlagAssetUrl(countryCode: String): String =
        "file:///android_asset/flags/${countryCode.lowercase(Locale.ROOT)}.png"
}
