/*
 * Holds the games menu's state in LiveData and turns repository callbacks into one-shot events on
 * navigateTo. Callback results use postValue, so they can arrive on any thread. The token and
 * achievement coroutines use value on viewModelScope, which runs on the main thread. The
 * repository is cleared both after a logout that passes the NetworkError() check and in onCleared.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.nfgsdk.internal.f.ParseError as TokenStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** State and actions of the games menu: profiles, esn, versions, achievement count, logout and the account page. */
class MenuSettingsViewModel internal constructor(
    private val repository: MenuRepository,
    private val achievementsRepo: AchievementsRepo,
) : ViewModel() {

    sealed class Event {
        object Close : Event()
        object Loading : Event()
        object ShowProfileSwitchOfflineError : Event()
        object ShowRefreshProfilesError : Event()
        object ShowHandleCreationFlow : Event()
        object ShowTokenError : Event()
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        data class ShowInAppWebView(val url: String) : Event()
    }

    val navigateTo = SingleLiveEvent<Event>()
    private val profilesData = MutableLiveData<List<UserProfile>?>()
    val profiles: LiveData<List<UserProfile>?> = profilesData
    private val esnData = MutableLiveData<String>()
    val esn: LiveData<String> = esnData
    private val achievementCountData = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = achievementCountData
    /**
     * Keeps the running collection so that fetchAchievementCount can cancel it before starting
     * another.
     */
    private var achievementCountJob: Job? = null

    /**
     * Set only by the fetchProfilesList callback, so it stays null until that callback has run.
     */
    var currentProfile: UserProfile? = null
        private set

    /**
     * Read from the repository each time it is accessed; the value is not cached.
     */
    val ngpVersion: String get() = repository.getNgpUserVersion()

    fun getGameAppVersion(context: Context): String = repository.getGameAppVersion(context)

    fun fetchProfilesList() {
        // The status is not checked. The current profile and the list are stored as given, null
        // included.
        repository.getProfilesList { _, profiles, current ->
            currentProfile = current
            profilesData.postValue(profiles)
        }
    }

    fun refreshProfilesListAsync() {
        // When the status's NetworkError() is true, the list is fetched again; otherwise the
        // screen gets ShowRefreshProfilesError.
        repository.refreshProfiles { status ->
            if (status.NetworkError()) fetchProfilesList() else navigateTo.postValue(Event.ShowRefreshProfilesError)
        }
    }

    /** Dims the screen until the refreshed list (or the refresh error) arrives. */
    fun refreshProfilesList() {
        // Uses value instead of postValue, so the caller must be on the main thread. Loading is
        // set before the refresh starts, so it reaches observers first.
        navigateTo.value = Event.Loading
        refreshProfilesListAsync()
    }

    fun getEsn() {
        repository.getEsn { esnData.postValue(it) }
    }

    fun logout() {
        // Uses the same NetworkError() check as the refresh. When it is true, the repository is
        // cleared and Close is posted; otherwise the error event carries the status and its
        // message.
        repository.logout { status, _ ->
            if (status.NetworkError()) {
                repository.clear()
                navigateTo.postValue(Event.Close)
            } else {
                navigateTo.postValue(Event.ShowLogoutError(status, status.message))
            }
        }
    }

    /** Opens the url built with a fresh auto-login token in the in-app web view. */
    fun fetchAutoLoginTokenAndOpenUrlInApp(buildUrl: (String) -> String) {
        viewModelScope.launch {
            val result = repository.createAutoLoginToken()
            val token = result.token
            // Only an Ok status with a non-null token opens the page. An Ok status without a token
            // still gives ShowTokenError.
            navigateTo.value = if (result.status == TokenStatus.Ok && token != null) {
                Event.ShowInAppWebView(buildUrl(token))
            } else Event.ShowTokenError
        }
    }

    fun fetchAchievementCount() {
        // Cancelling first keeps a single collector, so repeated calls never set the count from
        // two flows at once.
        achievementCountJob?.cancel()
        achievementCountJob = viewModelScope.launch {
            // collect suspends until the flow ends or the job is cancelled, so the count keeps
            // updating while the job runs.
            achievementsRepo.achievementCount().collect { achievementCountData.value = it }
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.clear()
    }
}

/** Unlocked achievements, as the menu reads them. */
fun AchievementCount.NetworkError(): Int = achieved

/** All achievements, as the menu reads them. */
fun AchievementCount.AuthFailureError(): Int = total

/**
 * Builds MenuSettingsViewModel with a new MenuSettingsRepository whatever modelClass asks for.
 */
class MenuSettingsViewModelFactory(private val achievementsRepo: AchievementsRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MenuSettingsViewModel(MenuSettingsRepository(), achievementsRepo) as T
}
