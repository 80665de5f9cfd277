/*
 * Gives short internal names to fields of the check-access response: its access branch with the
 * renewed token and limits, and its access-denied branch with an action and a message. Each
 * function returns one field of its receiver unchanged. The same name on different receivers reads
 * different fields.
 */
package com.netflix.mediaclient.service.user.b.c

import com.netflix.nfgsdk.internal.graphql.data.EventSender
import com.netflix.nfgsdk.internal.graphql.data.c.AccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.c.LimitsExceededErrorType

// Names the check-access request reads the response fields under.

internal fun EventSender.Data.AuthFailureError() = ngpCheckAccess
/**
 * __typename tells which branch the server returned, access or access denied.
 */
internal fun EventSender.NgpCheckAccess.NetworkError() = __typename
internal fun EventSender.NgpCheckAccess.AuthFailureError() = onNGPAccess
internal fun EventSender.NgpCheckAccess.NoConnectionError() = onNGPAccessDeniedError
internal fun EventSender.OnNGPAccess.ParseError() = renewedAccessToken
internal fun EventSender.OnNGPAccess.NetworkError() = limits
internal fun EventSender.RenewedAccessToken.NoConnectionError() = token
internal fun EventSender.Limits.ParseError() = __typename
/**
 * Limits is split again. onNGPLimits carries a token, and onNGPLimitsExceededError carries a
 * reason and a localized message.
 */
internal fun EventSender.Limits.NetworkError() = onNGPLimits
internal fun EventSender.Limits.NoConnectionError() = onNGPLimitsExceededError
internal fun EventSender.OnNGPLimits.NetworkError() = ngpToken
internal fun EventSender.OnNGPLimitsExceededError.ParseError() = reason
internal fun EventSender.OnNGPLimitsExceededError.AuthFailureError() = localizedString
internal fun LimitsExceededErrorType.NetworkError() = rawValue
internal fun EventSender.LocalizedString.JSONException() = value
internal fun EventSender.OnNGPAccessDeniedError.AuthFailureError() = action
internal fun EventSender.OnNGPAccessDeniedError.NoConnectionError() = localizedString
internal fun AccessDeniedErrorAction.ParseError() = rawValue
internal fun EventSender.LocalizedString1.ParseError() = value


