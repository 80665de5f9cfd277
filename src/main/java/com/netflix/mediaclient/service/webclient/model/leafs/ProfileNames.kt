/*
 * Gives short internal names to the fields of the profile fragment, down through the avatar, the
 * public identity and the handle rules. Each function returns its field unchanged, so values and
 * nullability are those of the fragment.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields

// Names the profile reads the profile fragment under.
internal fun ProfileFields.NoConnectionError() = guid
internal fun ProfileFields.AuthFailureError() = userId
internal fun ProfileFields.NetworkError() = name
internal fun ProfileFields.JSONException() = isKids
internal fun ProfileFields.valueOf() = isPinLocked
internal fun ProfileFields.ParseError() = isAccountOwner
internal fun ProfileFields.values() = primaryLanguage
internal fun ProfileFields.ServerError() = avatar
internal fun ProfileFields.Avatar.JSONException() = url
/**
 * The full handle is read through three calls: publicIdentity, then handle, then fullHandle.
 */
internal fun ProfileFields.`Request$ResourceLocationType`() = publicIdentity
internal fun ProfileFields.PublicIdentity.AuthFailureError() = handle
internal fun ProfileFields.Handle.NetworkError() = fullHandle
/**
 * The handle rules sit two levels down, under onUPIConfiguration and then
 * onUPIHandleConfiguration. They give the minimum and maximum length, the pattern, and whether a
 * handle is required.
 */
internal fun ProfileFields.Request() = publicIdentityConfiguration
internal fun ProfileFields.PublicIdentityConfiguration.NoConnectionError() = onUPIConfiguration
internal fun ProfileFields.OnUPIConfiguration.NetworkError() = handleConfiguration
internal fun ProfileFields.HandleConfiguration.NetworkError() = onUPIHandleConfiguration
internal fun ProfileFields.OnUPIHandleConfiguration.JSONException() = handleMinLength
internal fun ProfileFields.OnUPIHandleConfiguration.NoConnectionError() = handleMaxLength
internal fun ProfileFields.OnUPIHandleConfiguration.ParseError() = handlePattern
internal fun ProfileFields.OnUPIHandleConfiguration.NetworkError() = isHandleRequired
