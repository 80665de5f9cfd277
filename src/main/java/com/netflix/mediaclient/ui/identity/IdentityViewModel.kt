/*
 * Drives handle editing. It loads the current profile's handle rules, checks typed handles for
 * availability and submits the chosen handle, reporting each outcome as an Event on uiEvents.
 * Checking and submitting each run as one coroutine job that a newer call cancels after a 300 ms
 * wait. Each request is wrapped in a Logger session that ends as cancelled, successful or failed.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class IdentityViewModel(private val repository: IdentityRepository) : ViewModel() {

    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR,
    }

    /**
     * Each session id is kept with the payload that opened it; the end methods read that payload
     * to build the failure event, then reset both.
     */
    private var editProfileSessionId: Long? = null
    private var editProfile: EditProfile? = null
    private var validateInputSessionId: Long? = null
    private var validateInput: ValidateInput? = null

    /**
     * Holding the running jobs lets a newer request cancel the older one, so only the latest
     * handle's result reaches uiEvents.
     */
    private var handleAvailabilityJob: Job? = null
    private var setHandleJob: Job? = null

    sealed class Event {
        object Loading : Event()
        data class HandleAvailabilityResult(
            val handle: String,
            val status: CheckHandleAvailabilityRequest.Result?,
        ) : Event()
        data class SetHandleResult(
            val handle: String,
            val status: SetHandleRequest.Result?,
        ) : Event()
        object Error : Event()
        object Finish : Event()
    }

    /**
     * The pattern and length bounds start at the companion defaults and are replaced by
     * handleResponse once the current profile arrives.
     */
    @Suppress("MaximumLineLength")
    var regex: Regex = FALLBACK_REGEX.toRegex()
    var minLength = MIN_LENGTH
    var maxLength = MAX_LENGTH

    private val uiEventsData = MutableLiveData<Event>()
    val uiEvents : LiveData<Event> = uiEventsData

    private val profileData = MutableLiveData<UserProfile>()
    val profile : LiveData<UserProfile> = profileData

    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles, currentProfile ->
            handleResponse(status, profiles, currentProfile)
        }
    }

    // Applies the handle rules of the current profile, falling back to the defaults
    private fun handleResponse(status: Status?, profiles: List<*>?, currentProfile: UserProfile?) {
        // When status equals ParseError.dumpExlusiveSessions, the UI receives Error and the
        // profile's rules are not read.
        if (ParseError.dumpExlusiveSessions == status) {
            uiEventsData.value = Event.Error
            return
        }
        currentProfile?.let {
            val handleConfiguration = it.handleConfiguration
            // Each bound falls back on its own, so a configuration with only maxLength 20 gives
            // minLength 3 and maxLength 20.
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            // If the pattern fails to compile, the exception is caught and regex keeps the value
            // it held before.
            try {
                regex = (handleConfiguration?.pattern ?: FALLBACK_REGEX).toRegex()
            } catch (e: Exception) {
                Log.NetworkError(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            profileData.value = it
        }
    }

    fun checkHandleAvailability(handle: String) {
        // Cancelling first closes the previous check's open validation session as cancelled before
        // the new job replaces it.
        cancelHandleAvailabilityCheck()
        handleAvailabilityJob = viewModelScope.launch {
            // Debounce: typing "a" then "ab" 100 ms apart cancels the first job during this wait,
            // so only "ab" is requested.
            delay(300)
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            // When a newer call cancelled this job mid-request, these checks drop the stale result
            // so it neither closes a session nor reaches the UI.
            if (isActive) endValidateInputCLSession(result)
            if (isActive) {
                uiEventsData.value = Event.HandleAvailabilityResult(handle, result)
            }
        }
    }

    fun setHandle(handle: String) {
        // Any edit session still open from an earlier submission is cancelled before the new job
        // starts.
        endEditProfileCLSession(null, true)
        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            delay(300)
            if (editProfileSessionId != null) {
                endEditProfileCLSession(null, true)
            }
            // The EditProfile session opens only once the profile has loaded; otherwise the handle
            // is still submitted but no session is recorded.
            profile.value?.let {
                val profileSettings = ProfileSettings(
                    null, null, handle, null, null, null, null, null
                )
                editProfile = EditProfile(
                    AppView.letsPlayButton,
                    it.profileGuid,
                    null,
                    profileSettings,
                    null,
                    null
                )
                editProfile?.let { ep ->
                    editProfileSessionId = Logger.startSession(ep)
                    Log.NoConnectionError(TAG, "startEditProfileCLSession: $editProfileSessionId")
                }
            }
            val result = repository.setHandle(handle)
            if (isActive) endEditProfileCLSession(result)
            if (isActive) {
                uiEventsData.value = Event.SetHandleResult(handle, result)
            }
        }
    }

    fun cancelHandleAvailabilityCheck() {
        // The session is ended before the job is cancelled, because the cancelled job skips its
        // own end call through its isActive check.
        endValidateInputCLSession(cancelled = true)
        handleAvailabilityJob?.cancel()
    }

    fun startValidateInputCLSession() {
        if (validateInputSessionId != null) {
            endValidateInputCLSession(cancelled = true)
        }
        validateInput = ValidateInput(
            null, InputKind.publicHandle, null, null, null
        )
        validateInput?.let {
            validateInputSessionId = Logger.startSession(it)
            Log.NoConnectionError(TAG, "startValidateInputCLSession $validateInputSessionId")
        }
    }

    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result? = null, cancelled: Boolean = false) {
        validateInputSessionId?.also {
            // An explicit cancel wins. Next, a result whose NoConnectionError() equals
            // NoConnectionError.Ok ends normally. Anything else, a null result included, is logged
            // as ValidateInputRejected.
            if (cancelled) {
                Logger.cancelSession(it)
                Log.NoConnectionError(TAG, "endValidateInputCLSession: cancelled")
            } else if (result?.NoConnectionError() == NoConnectionError.Ok) {
                Logger.endSession(it)
                Log.NoConnectionError(TAG, "endValidateInputCLSession: OK")
            } else {
                // A missing error code falls back to the code of
                // StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.
                validateInput?.let { vi ->
                    val nfErrorCode = result?.NetworkError()?.NetworkError()
                        ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.NoConnectionError().toString()
                    Logger.endSession(ValidateInputRejected(vi, nfErrorCode))
                    Log.NoConnectionError(TAG, "endValidateInputCLSession: rejected $nfErrorCode")
                }
            }
        }
        validateInputSessionId = null
        validateInput = null
    }

    private fun endEditProfileCLSession(result: SetHandleRequest.Result?, cancelled: Boolean = false) {
        // Here the fields are reset only when a session was open, and a null result that is not a
        // cancel ends it as ActionFailed.
        editProfileSessionId?.also {
            if (cancelled) {
                Logger.cancelSession(it)
                Log.NoConnectionError(TAG, "endEditProfileCLSession: cancelled")
            } else if (result?.NoConnectionError() == NoConnectionError.Ok) {
                Logger.endSession(it)
                Log.NoConnectionError(TAG, "endEditProfileCLSession: OK")
            } else {
                editProfile?.let { ep ->
                    Logger.endSession(ActionFailed(ep, result?.AuthFailureError()?.NetworkError()))
                    Log.NoConnectionError(TAG, "endEditProfileCLSession: action failed ${result?.AuthFailureError()?.NetworkError()}")
                }
            }
            editProfileSessionId = null
            editProfile = null
        }
    }

    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields {
        return AlertFields(null, null, errorCode, null, null)
    }

    /**
     * Both sessions are ended as cancelled when the ViewModel is destroyed; viewModelScope cancels
     * the jobs themselves.
     */
    override fun onCleared() {
        super.onCleared()
        endValidateInputCLSession(cancelled = true)
        endEditProfileCLSession(null, cancelled = true)
    }

    companion object {
        const val TAG = "IdentityViewModel_TAG"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
        /**
         * With the bounds above this builds ^[\p{script=latin}0-9]{3,16}$, which accepts 3 to 16
         * characters, each a Latin-script letter or a digit.
         */
        @Suppress("MaximumLineLength")
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{$MIN_LENGTH,$MAX_LENGTH}$"
    }
}
