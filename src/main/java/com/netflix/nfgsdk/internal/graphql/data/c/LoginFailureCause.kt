/*
 * Models the GraphQL LoginFailureCause enum, pairing each constant with its raw wire string and
 * looking constants up by that string.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

enum class LoginFailureCause(val rawValue: String) {
    INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
    INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
    INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
    INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
    THROTTLING("THROTTLING"),
    INELIGIBLE("INELIGIBLE"),
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    UNKNOWN_ERROR("UNKNOWN_ERROR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("LoginFailureCause")
    }

    /**
     * fromRawValue scans values() with a case-sensitive match, so "THROTTLING" yields THROTTLING
     * while "throttling" falls back to UNKNOWN__.
     */
    object Fields {
        fun asType() = type

        // Unrecognised raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String): LoginFailureCause = LoginFailureCause.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
