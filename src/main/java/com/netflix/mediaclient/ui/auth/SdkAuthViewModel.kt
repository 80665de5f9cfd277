/*
 * Runs the auth screens by posting each navigation decision as an Event to navigateTo, while
 * currentFlow keeps the last screen it requested. On creation it fetches the login config and
 * collects the repository's logged-in flow through LoggedInStatusCollector. That collector reads
 * isLoggingIn and currentFlow to decide whether to post Close. Repository calls answer through
 * callbacks, and the private handle methods turn those answers into events or LiveData updates.
 * login sets isLoggingIn before calling the repository and handleLoginResponse clears it, so a
 * logged-in emission during an explicit login does not close the screen.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetworkError
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class SdkAuthViewModel(sdkAuthRepository: AuthRepository) : ViewModel() {

    enum class AuthFlow {
        WELCOME,
        LOGIN,
        PROFILES_GATE,
        HANDLE_CREATION,
    }

    sealed class Event {
        object ShowLoading : Event()
        object Close : Event()
        data class ShowError(val status: Status?, val destination: AuthFlow) : Event()
        data class NavigateTo(val destination: AuthFlow) : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
    }

    private val repository = sdkAuthRepository
    /**
     * Internal so LoggedInStatusCollector can post Close; every write here uses postValue, so it
     * may be called from any thread.
     */
    internal val _navigateTo = MutableLiveData<Event>()
    private val _profiles = MutableLiveData<List<UserProfile>>()
    private val _countries = MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    private val _currentCountryCode = MutableLiveData<PhoneCode>()

    val profiles: LiveData<List<UserProfile>> = _profiles
    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>> = _countries
    val currentCountryCode: LiveData<PhoneCode> = _currentCountryCode
    val navigateTo: LiveData<Event> = _navigateTo
    /**
     * Atomic because the collector reads it from an IO coroutine while login and its callback
     * write it.
     */
    internal val isLoggingIn = AtomicBoolean(false)
    /**
     * Stays null until checkAuthStatus runs; the collector only acts when this is WELCOME or
     * LOGIN.
     */
    internal var currentFlow: AuthFlow? = null

    init {
        fetchLoginConfig()
        viewModelScope.launch(Dispatchers.IO) {
            repository.loggedInsStatusFlow()
                .flowOn(Dispatchers.Main)
                .distinctUntilChanged()
                .collect(
                    LoggedInStatusCollector(this@SdkAuthViewModel),
                )
        }
    }

    fun checkAuthStatus() {
        // Only the first call navigates, so calling it again does not reset a flow already in
        // progress.
        if (currentFlow == null) {
            _navigateTo.postValue(Event.NavigateTo(AuthFlow.WELCOME))
            currentFlow = AuthFlow.WELCOME
        }
    }

    /** WELCOME CTA */

    fun handleWelcomeCta() {
        _navigateTo.postValue(Event.NavigateTo(AuthFlow.LOGIN))
        currentFlow = AuthFlow.LOGIN
    }

    /** LOGIN CTA */
    fun login(loginParams: LoginParams) {
        // Set before the request so the collector ignores the logged-in change this login causes.
        isLoggingIn.set(true)
        repository.login(loginParams) { status -> handleLoginResponse(status) }
    }

    /** PROFILE LIST */
    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles -> handleResponse(status, profiles) }
    }

    fun refreshProfilesList() {
        repository.refreshProfiles { status -> handleRefreshProfilesResponse(status) }
    }

    fun selectProfile(profile: UserProfile) {
        // Pin-locked profiles go to the PIN dialog with no repository call; other profiles are
        // selected with an empty second argument.
        if (profile.isProfilePinLocked()) {
            _navigateTo.postValue(Event.ShowPinDialog(profile))
        } else {
            repository.selectProfile(profile.getProfileGuid(), "") { status, selected ->
                handleProfileSelectionResponse(status, selected)
            }
            _navigateTo.postValue(Event.ShowLoading)
        }
    }

    fun fetchLoginConfig() {
        repository.fetchLoginConfig { status, config ->
            if (status.NetworkError()) {
                // Countries are posted only when NetworkError() is true and both config and its
                // AuthFailureError() result are non-null; otherwise countries keeps its previous
                // value.
                config?.AuthFailureError()?.also { _countries.postValue(it) }
            }
        }
    }

    fun handleCountryCodeSelected(code: PhoneCode) {
        _currentCountryCode.postValue(code)
    }

    fun getCurrentAppLocale(context: Context): UserLocale {
        return NetworkError.NetworkError(context).JSONException()
    }

    private fun handleLoginResponse(status: Status?) {
        // A null status takes the error branch, so ShowError can carry a null status.
        if (status?.NetworkError() == true) {
            _navigateTo.postValue(Event.NavigateTo(AuthFlow.PROFILES_GATE))
            currentFlow = AuthFlow.PROFILES_GATE
        } else {
            _navigateTo.postValue(Event.ShowError(status, AuthFlow.LOGIN))
        }
        // Cleared after either outcome, so later logged-in emissions can close the screen again.
        isLoggingIn.set(false)
    }

    private fun handleResponse(status: Status?, profiles: List<UserProfile>) {
        // Only this exact status shows an error; any other status, null included, posts the
        // filtered list, so three profiles with one kids profile post two.
        if (ParseError.dumpExlusiveSessions == status) {
            _navigateTo.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
            return
        }
        // Kids profiles are not offered for selection
        _profiles.postValue(profiles.filter { !it.isKidsProfile() })
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.NetworkError()) {
            _navigateTo.postValue(Event.Close)
            return
        }
        _navigateTo.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }

    private fun handleProfileSelectionResponse(status: Status?, profile: UserProfile?) {
        // HANDLE_CREATION needs a true NetworkError(), a non-null profile and a true
        // Logger.AuthFailureError; a true NetworkError() alone gives Close, anything else gives
        // ShowError, and currentFlow is never changed here.
        if (status?.NetworkError() == true) {
            if (profile != null && Logger.AuthFailureError(profile)) {
                _navigateTo.postValue(Event.NavigateTo(AuthFlow.HANDLE_CREATION))
                return
            }
            _navigateTo.postValue(Event.Close)
            return
        }
        _navigateTo.postValue(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }
}
