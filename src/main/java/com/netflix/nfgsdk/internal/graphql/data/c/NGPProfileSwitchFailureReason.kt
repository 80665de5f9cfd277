/*
 * Maps the schema's profile-switch failure strings to Kotlin constants, where each constant's
 * rawValue equals its own name. Any string not in the list falls back to UNKNOWN__, so an unlisted
 * value does not stop parsing.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.EnumType

/**
 * Enum values describing reasons for why the Profile Switch failed.
 */
enum class NGPProfileSwitchFailureReason(
    val rawValue: String
) {
    PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
    PASSPORT_INVALID("PASSPORT_INVALID"),
    PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
    PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
    PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
    CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
    CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
    GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
    AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
    GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD(
        "GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"
    ),
    FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
    PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
    PROFILE_DELETED("PROFILE_DELETED"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * fromRawValue scans values() in declaration order and needs an exact, case-sensitive match.
     * "PROFILE_DELETED" gives PROFILE_DELETED, while "profile_deleted" gives UNKNOWN__.
     */
    companion object {
        /**
         * EnumType that carries the schema name of this enum for the Apollo runtime.
         */
        val type: EnumType = EnumType("NGPProfileSwitchFailureReason")

        /**
         * Safely converts raw values to [NGPProfileSwitchFailureReason].
         */
        fun fromRawValue(rawValue: String): NGPProfileSwitchFailureReason = values().find { it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
