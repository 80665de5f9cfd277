/*
 * Turns server failure reasons for profile switching, access denials, limits and SSO token renewal
 * into NetflixStatus values keyed by StatusCode. Each builder picks a status with a when over its
 * reason. All but the SSO builder then pass a non-null message on to that status through
 * ParseError and NetworkError(true). The nested NetworkError object gives two more entry points
 * that forward to the access and limit builders. No state is kept here, and each call constructs a
 * fresh NetflixStatus.
 */
package com.netflix.mediaclient.service.user.b

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.logEvent

object ServerError {
    // The names the access checker maps a denial and a limit by.
    object NetworkError {
        /**
         * Forwards both arguments unchanged to createServerErrorForAccessAction, so
         * JSONException("FORCE_LOGOUT", null) yields NGP_ACCESS_FORCE_LOGOUT with no message
         * attached.
         */
        fun JSONException(action: String, message: String?) = createServerErrorForAccessAction(action, message)

        /**
         * Forwards to createServerErrorForLimitAction, so a null reason falls through to
         * NGP_LIMIT_ERROR_UNKNOWN_ACTION.
         */
        fun NetworkError(reason: String?, message: String?) = createServerErrorForLimitAction(reason, message)
    }

    /** Processes a graphql error response received and returns the appropriate [NetflixStatus] */
    @JvmStatic
    fun createServerErrorForAuthFailureAction(reason: NGPProfileSwitchFailureReason, localizedMessage: logEvent.LocalizedString?): NetflixStatus {
        // The when has no else branch, so a new NGPProfileSwitchFailureReason constant will not compile until it is
        // mapped here.
        val status =
            when (reason) {
                NGPProfileSwitchFailureReason.PASSPORT_NOT_AVAILABLE -> NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE)
                NGPProfileSwitchFailureReason.PASSPORT_INVALID -> NetflixStatus(StatusCode.PASSPORT_INVALID)
                NGPProfileSwitchFailureReason.PROFILE_ACCESS_PIN_NOT_SUPPLIED ->
                    NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED)
                NGPProfileSwitchFailureReason.PROFILE_ACCESS_PIN_INCORRECT ->
                    NetflixStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT)
                NGPProfileSwitchFailureReason.UNEXPECTED_INTERNAL_FAILURE -> NetflixStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE)
                NGPProfileSwitchFailureReason.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER ->
                    NetflixStatus(StatusCode.FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER)
                NGPProfileSwitchFailureReason.CUSTOMER_LOOKUP_FAILURE -> NetflixStatus(StatusCode.CUSTOMER_LOOKUP_FAILURE)
                NGPProfileSwitchFailureReason.CUSTOMER_NOT_FOUND -> NetflixStatus(StatusCode.CUSTOMER_NOT_FOUND)
                NGPProfileSwitchFailureReason.GAMER_ID_CREATION_FAILURE ->
                    NetflixStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE)
                NGPProfileSwitchFailureReason.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD ->
                    NetflixStatus(StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD)
                NGPProfileSwitchFailureReason.AUTHORIZATION_FAILURE ->
                    NetflixStatus(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
                NGPProfileSwitchFailureReason.PROFILE_DELETED ->
                    NetflixStatus(StatusCode.SWITCH_PROFILE_DELETED)
                NGPProfileSwitchFailureReason.PROFILE_NOT_MATURE_ENOUGH ->
                    NetflixStatus(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)
                // These three reasons have no dedicated code and share the generic
                // MSL_SWITCH_PROFILE_FAILED status.
                NGPProfileSwitchFailureReason.PROFILE_ACCCESS_PIN_INCORRECT,
                NGPProfileSwitchFailureReason.FAILED_TO_CREATE_GAMER_ACCESS_TOKEN,
                NGPProfileSwitchFailureReason.UNKNOWN__ -> NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
            }

        // The value from ParseError() is passed on, and NetworkError(true) called, only when both
        // localizedMessage and that value are non-null.
        localizedMessage?.ParseError()?.let {
            status.ParseError(it)
            status.NetworkError(true)
        }

        return status
    }

    /**
     * limitAction may be null, and null matches no branch, so it gives
     * NGP_LIMIT_ERROR_UNKNOWN_ACTION. Matching is exact and case-sensitive: "TOKENS_EXCEEDED" maps
     * to NGP_LIMIT_TOKENS_EXCEEDED, while "tokens_exceeded" maps to the unknown-action code.
     */
    fun createServerErrorForLimitAction(limitAction: String?, errorMessage: String?): NetflixStatus {
        val status =
            when (limitAction) {
                "ONLINE_SLOTS_EXCEEDED" -> NetflixStatus(StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED)
                "TOKENS_EXCEEDED" -> NetflixStatus(StatusCode.NGP_LIMIT_TOKENS_EXCEEDED)
                "NO_SLOTS_AVAILABLE" -> NetflixStatus(StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE)
                else -> NetflixStatus(StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION)
            }
        // ParseError and NetworkError(true) are called only for a non-null errorMessage, so a null
        // message leaves the status with only its code.
        errorMessage?.let {
            status.ParseError(it)
            status.NetworkError(true)
        }
        return status
    }

    /**
     * accessAction is non-null here, and any unmatched string gives
     * NGP_ACCESS_DENIED_UNKNOWN_ACTION.
     */
    fun createServerErrorForAccessAction(accessAction: String, errorMessage: String?): NetflixStatus {
        // Strings are compared exactly, so "APP_UPDATE_REQUIRED" maps to
        // NGP_ACCESS_APP_UPDATE_REQUIRED and any variant in spelling or case falls to the else
        // branch.
        val status =
            when (accessAction) {
                "FORCE_LOGOUT" -> NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT)
                "LOGOUT_SUGGESTED" -> NetflixStatus(StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED)
                "PROFILE_RESELECTION_REQUIRED" -> NetflixStatus(StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED)
                "APP_UPDATE_REQUIRED" -> NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> NetflixStatus(StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
            }
        // As in the limit builder, a null message skips both calls and only the chosen code is
        // returned.
        errorMessage?.let {
            status.ParseError(it)
            status.NetworkError(true)
        }
        return status
    }

    @JvmStatic
    fun createServerErrorForSsoTokenRenewAction(reason: String): NetflixStatus =
        when {
            reason == "TOKEN_INVALID" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_INVALID)
            reason == "TOKEN_ACTIVE" -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_ACTIVE)
            else -> NetflixStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE)
        }
}
