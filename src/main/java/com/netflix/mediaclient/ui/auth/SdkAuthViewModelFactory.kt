package com.netflix.mediaclient.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the sign-in view model over the platform's user manager. */
class SdkAuthViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return SdkAuthViewModel(SdkAuthRepository()) as T
    }
}
