/*
 * Bridges the PIN dialog and IProfilePinRepository. selectProfile forwards the profile and PIN,
 * and the repository's reply becomes one Event set on navigateTo. cancelPinSelection sets
 * Cancelled directly, and the dialog calls it whenever it is dismissed.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent

class ProfilePinViewModel(private val repository: IProfilePinRepository) : ViewModel() {

    val navigateTo = SingleLiveEvent<Event>()

    fun selectProfile(profile: String, enteredPin: String) {
        repository.selectProfile(
            profile,
            enteredPin
        ) { status, userProfile -> handleProfileSelectionResponse(status, userProfile) }
    }

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    /**
     * There are three outcomes. A passing status with a non-null profile that
     * Logger.AuthFailureError accepts leads to handle creation. Any other passing status closes. A
     * failing status carries its Status into ShowError.
     */
    private fun handleProfileSelectionResponse(status: Status, profile: UserProfile?) {
        if (status.NetworkError()) {
            // On success, qualifying profiles continue to the handle creation flow
            if (profile != null && Logger.AuthFailureError(profile)) {
                navigateTo.value = Event.NavigateToHandleCreationFlow
                return
            }
            navigateTo.value = Event.Close
            return
        }
        navigateTo.value = Event.ShowError(status)
    }

    sealed class Event {
        object Loading : Event()
        object NavigateToHandleCreationFlow : Event()
        object Close : Event()
        object Cancelled : Event()
        data class ShowError(val status: Status) : Event()
    }
}
