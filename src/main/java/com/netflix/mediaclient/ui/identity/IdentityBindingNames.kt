/*
 * Gives the handle screen's binding views, its two handle requests and the alert fields the names
 * that code in this package reads them by. Each member forwards to exactly one generated or
 * request member and adds no logic. When a layout or request member is renamed, only its line here
 * has to change.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.databinding.ProfileViewBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

// The handle screen's views under the names IdentityFragment reads them by.
internal val IdentityFragmentBinding.profileHeader get() = profileAvatar
internal val IdentityFragmentBinding.toolbar get() = handleToolbar
/**
 * A view's package name and its generated name differ throughout this file; for example,
 * descriptionText reads handleDesc.
 */
internal val IdentityFragmentBinding.descriptionText get() = handleDesc
internal val IdentityFragmentBinding.inputContainer get() = handleEntryContainer
internal val IdentityFragmentBinding.handleLayout get() = handleTextInputLayout
internal val IdentityFragmentBinding.handleInput get() = handleInputField
internal val IdentityFragmentBinding.statusText get() = handleHelperText
internal val IdentityFragmentBinding.characterCounter get() = handleTextCounter
internal val IdentityFragmentBinding.saveButton get() = handleCreationButton
/**
 * progress and checkingIndicator are two different views: loadingIndicator and loadingView.
 */
internal val IdentityFragmentBinding.progress get() = loadingIndicator
internal val IdentityFragmentBinding.checkingIndicator get() = loadingView
internal val ProfileViewBinding.nameView get() = profileName
internal val ProfileViewBinding.hintView get() = profileHandle
internal val ProfileViewBinding.hintContainer get() = profileHandleContainer

// The handle requests and their alerts under the names the handle screen reads them by.
internal suspend fun CheckHandleAvailabilityRequest.NoConnectionError() = checkAvailability()
/**
 * Both request wrappers are suspend functions, like the calls they forward to, so they can only be
 * called from a coroutine.
 */
internal suspend fun SetHandleRequest.ParseError() = fetchResult()
/**
 * Both result types expose their alert as alertFields, so the same code can read the alert of
 * either request.
 */
internal val CheckHandleAvailabilityRequest.Result.alertFields get() = alert
internal val SetHandleRequest.Result.alertFields get() = alert
/**
 * NetworkError() and code both return the same errorCode; one is a function and the other a
 * property.
 */
internal fun AlertFields.NetworkError() = errorCode
internal val AlertFields.code get() = errorCode
internal val AlertFields.button get() = dismissAction
internal val AlertFields.DismissAction.action get() = label
/**
 * Title, Message and Label each wrap their text in localizedStringFields. Reading logger and then
 * text gets from one of them down to the final string value.
 */
internal val AlertFields.Title.logger get() = localizedStringFields
internal val AlertFields.Message.logger get() = localizedStringFields
internal val AlertFields.Label.logger get() = localizedStringFields
internal val LocalizedStringFields.text get() = value
