/*
 * Gives the view model provider a ProfilePinViewModel built over one repository. By default that
 * is a new ProfilePinRepository, but a caller may pass any IProfilePinRepository.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the PIN view model over [ProfilePinRepository]. */
class ProfilePinViewModelFactory(
    private val repository: IProfilePinRepository = ProfilePinRepository()
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ProfilePinViewModel or any supertype asked for, such as ViewModel itself. Any
        // other class throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        // The unchecked cast is suppressed above and holds because of the check before it.
        return ProfilePinViewModel(repository) as T
    }
}
