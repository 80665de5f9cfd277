/*
 * Names the fields of three GraphQL responses the player identity requests read: a public user
 * lookup, a handle availability check and a set-handle mutation. Each function returns one
 * property, so a name means a different field on each receiver.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.graphql.data.canSendEvent as PublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession as SetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.removeIfExclusiveContext as HandleAvailabilityQuery

// Names the identity requests read the response fields under.


internal fun PublicUsersQuery.Data.ParseError() = ngpPublicUsers
/**
 * Each looked-up user has a __typename and three on-fragments, the found user, a not-found error
 * and a lookup error, which a reader tells apart by that type name.
 */
internal fun PublicUsersQuery.NgpPublicUser.NoConnectionError() = __typename
internal fun PublicUsersQuery.NgpPublicUser.NetworkError() = onNGPPublicUser
internal fun PublicUsersQuery.NgpPublicUser.AuthFailureError() = onNGPPublicUserNotFoundError
internal fun PublicUsersQuery.NgpPublicUser.JSONException() = onNGPPublicUserLookupError
internal fun PublicUsersQuery.OnNGPPublicUser.AuthFailureError() = id
internal fun PublicUsersQuery.OnNGPPublicUser.NetworkError() = publicIdentity
internal fun PublicUsersQuery.PublicIdentity.AuthFailureError() = handle
internal fun PublicUsersQuery.Handle.NoConnectionError() = fullHandle
/**
 * Both error kinds carry the userId, so a failed lookup can still be matched to the id that was
 * asked for.
 */
internal fun PublicUsersQuery.OnNGPPublicUserNotFoundError.AuthFailureError() = userId
internal fun PublicUsersQuery.OnNGPPublicUserLookupError.AuthFailureError() = userId

internal fun HandleAvailabilityQuery.Data.NetworkError() = upiHandleAvailability
internal fun HandleAvailabilityQuery.UpiHandleAvailability.JSONException() = __typename
/**
 * Only the unavailable case has an on-fragment here; its alert leads on to alertFields.
 */
internal fun HandleAvailabilityQuery.UpiHandleAvailability.AuthFailureError() = onUPIHandleUnavailableError
internal fun HandleAvailabilityQuery.OnUPIHandleUnavailableError.NoConnectionError() = alert
internal fun HandleAvailabilityQuery.Alert.NetworkError() = alertFields

internal fun SetHandleMutation.Data.NetworkError() = upiSetHandle
internal fun SetHandleMutation.UpiSetHandle.JSONException() = __typename
/**
 * A set-handle result is one of four kinds: success with the new handle, or a moderation,
 * unavailable or validation error, each with an alert and its alertFields.
 */
internal fun SetHandleMutation.UpiSetHandle.NoConnectionError() = onUPISetHandleSuccess
internal fun SetHandleMutation.UpiSetHandle.ParseError() = onUPIHandleModerationError
internal fun SetHandleMutation.UpiSetHandle.AuthFailureError() = onUPIHandleUnavailableError
internal fun SetHandleMutation.UpiSetHandle.NetworkError() = onUPIHandleValidationError
internal fun SetHandleMutation.OnUPISetHandleSuccess.AuthFailureError() = handle
internal fun SetHandleMutation.ModerationError.NoConnectionError() = alert
internal fun SetHandleMutation.ModerationAlert.AuthFailureError() = alertFields
internal fun SetHandleMutation.UnavailableError.ParseError() = alert
internal fun SetHandleMutation.UnavailableAlert.NoConnectionError() = alertFields
internal fun SetHandleMutation.ValidationError.NoConnectionError() = alert
internal fun SetHandleMutation.ValidationAlert.AuthFailureError() = alertFields

