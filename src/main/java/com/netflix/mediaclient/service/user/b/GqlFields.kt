/*
 * Gives short internal names to fields of the login, SSO-login, logout, account and token GraphQL
 * response types, and callers read those fields through these names. Each function returns one
 * field of its receiver unchanged, with no checks or conversion, so values and nulls pass through
 * as the response holds them. One name, such as ParseError or NoConnectionError, is reused on many
 * receiver types. Kotlin picks the function by the receiver's static type, so the field a call
 * reads depends on the type it is called on.
 */
package com.netflix.mediaclient.service.user.b

import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.c.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.c.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.logEvent
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.send

// Names the user requests read the response fields under.

internal fun NgpLoginMutation.Data.ParseError() = ngpLogin
/**
 * __typename names the concrete type the server returned for the login result.
 */
internal fun NgpLoginMutation.NgpLogin.NoConnectionError() = __typename
internal fun NgpLoginMutation.NgpLogin.AuthFailureError() = onLoginSuccess
/**
 * Only one branch object, onLoginSuccess or onLoginFailure, is set: the one whose type matches
 * __typename.
 */
internal fun NgpLoginMutation.NgpLogin.NetworkError() = onLoginFailure
internal fun NgpLoginMutation.OnLoginSuccess.NoConnectionError() = account
internal fun NgpLoginMutation.Account.JSONException() = accountFields
internal fun NgpLoginMutation.OnLoginFailure.JSONException() = cause
/**
 * rawValue is the failure cause as the server's string.
 */
internal fun LoginFailureCause.NoConnectionError() = rawValue

internal fun logEvent.LocalizedString.ParseError() = value

internal fun NgpSSOLoginMutation.Data.NoConnectionError() = ngpSSOLogin
internal fun NgpSSOLoginMutation.NgpSSOLogin.JSONException() = __typename
internal fun NgpSSOLoginMutation.NgpSSOLogin.NetworkError() = onNGPSSOLoginSuccess
internal fun NgpSSOLoginMutation.NgpSSOLogin.NoConnectionError() = onNGPSSOLoginFailure
internal fun NgpSSOLoginMutation.OnNGPSSOLoginSuccess.ParseError() = account
internal fun NgpSSOLoginMutation.Account.AuthFailureError() = accountFields
internal fun NgpSSOLoginMutation.OnNGPSSOLoginFailure.AuthFailureError() = cause
internal fun NgpSSOLoginMutation.OnNGPSSOLoginFailure.JSONException() = localizedString
internal fun NgpSSOLoginMutation.LocalizedString.ParseError() = value
internal fun DeepLinkInput.ParseError() = rawValue

internal fun TimeoutError.ParseError.NetworkError() = createSSOToken

internal fun logPriorityEvent.Data.AuthFailureError() = account
internal fun logPriorityEvent.Account.ParseError() = accountFields

internal fun send.Data.AuthFailureError() = ngpLogout
internal fun send.NgpLogout.NoConnectionError() = __typename
internal fun send.NgpLogout.ParseError() = onNGPLogoutSuccess
internal fun send.NgpLogout.JSONException() = onNGPLogoutFailure
internal fun send.OnNGPLogoutSuccess.JSONException() = message
/**
 * On logout, the failure branch gives its reason and the success branch gives its message.
 */
internal fun send.OnNGPLogoutFailure.NoConnectionError() = reason


