/*
 * Closes the auth screen when a true logged-in value arrives, but only while no login call is
 * pending and the current flow is WELCOME or LOGIN.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInStatusCollector(private val model: SdkAuthViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!model.isLoggingIn.get() && value) {
            if (model.currentFlow == SdkAuthViewModel.AuthFlow.WELCOME ||
                model.currentFlow == SdkAuthViewModel.AuthFlow.LOGIN) {
                model._navigateTo.postValue(SdkAuthViewModel.Event.Close)
            }
        }
    }
}
