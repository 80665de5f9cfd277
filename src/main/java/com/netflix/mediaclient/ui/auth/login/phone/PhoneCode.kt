package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

/** A country's dialling code: id is the country code (for example "US"), code its prefix. */
data class PhoneCode(val id: String, val code: String, val name: String) : Serializable {
    /** The prefix as sent with a phone login, always with its leading "+". */
    val formattedCountryCode: String
        get() = if (code.startsWith("+")) code else "+$code"
}
