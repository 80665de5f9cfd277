package com.netflix.mediaclient.ui.identity

import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.databinding.ProfileViewBinding

// The handle screen's views under the names IdentityFragment reads them by.
internal val IdentityFragmentBinding.profileHeader get() = profileAvatar
internal val IdentityFragmentBinding.toolbar get() = handleToolbar
internal val IdentityFragmentBinding.descriptionText get() = handleDesc
internal val IdentityFragmentBinding.inputContainer get() = handleEntryContainer
internal val IdentityFragmentBinding.handleLayout get() = handleTextInputLayout
internal val IdentityFragmentBinding.handleInput get() = handleInputField
internal val IdentityFragmentBinding.statusText get() = handleHelperText
internal val IdentityFragmentBinding.characterCounter get() = handleTextCounter
internal val IdentityFragmentBinding.saveButton get() = handleCreationButton
internal val IdentityFragmentBinding.progress get() = loadingIndicator
internal val IdentityFragmentBinding.checkingIndicator get() = loadingView
internal val ProfileViewBinding.nameView get() = profileName
internal val ProfileViewBinding.hintView get() = profileHandle
internal val ProfileViewBinding.hintContainer get() = profileHandleContainer
