/*
 * Drives a screen where the user creates or edits a public handle for the current profile.
 * onCreateView inflates the layout and gets an IdentityViewModel scoped to the hosting activity.
 * It then observes two streams: profile data fills the header, input and texts, while uiEvents
 * delivers availability-check and save results. Each text change runs validateHandle, which
 * settles empty, length and character checks on the device and only asks the view model for a
 * server availability check once those pass. The save button sends the handle through the view
 * model, and onSetHandleResult restores the button, then either finishes the activity with
 * RESULT_OK or shows an error dialog and logs a failed action.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.util.Request
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ParseError
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.mediaclient.ParseError as Logger
import com.netflix.mediaclient.android.app.ParseError as CommonStatus
import com.netflix.mediaclient.util.NetworkError as ErrorLogging
import com.netflix.mediaclient.util.start as StringConstants

/**
 * State here is shared between the observers set up in onCreateView; isFreshInstance and
 * handleWatcherAdded are reassigned on every onCreateView, so each new view starts from the same
 * flags.
 */
class IdentityFragment : NetflixFragment() {

    companion object {
        const val TAG = "IdentityFragment"

        /**
         * Returns a fragment with no arguments; all data comes from the view model.
         */
        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }

    private lateinit var binding: ParseError
    /**
     * Taken from the activity's ViewModelProvider, so it outlives this view and is the same
     * instance any other caller in that activity gets for IdentityViewModel.
     */
    private lateinit var viewModel: IdentityViewModel
    /**
     * Last value from viewModel.profile; validateHandle compares the input with its fullHandle,
     * and a null profile never matches.
     */
    private var profile: UserProfile? = null
    /**
     * Set on every text change; onNetworkChange only revalidates when this is true.
     */
    var userEditedHandle = false
    /**
     * True when the fragment was created without saved state; lets the first profile emission
     * prefill the input once, after which it is cleared.
     */
    private var isFreshInstance = true
    /**
     * Keeps the TextWatcher attached only once per view, even though the profile observer that
     * attaches it can fire many times.
     */
    private var handleWatcherAdded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ParseError.inflate(inflater, container)
        activity?.let { activityNonNull ->
            viewModel = ViewModelProvider(
                activityNonNull,
                IdentityViewModelFactory()
            )[IdentityViewModel::class.java]
        }

        // A null bundle means first creation rather than recreation, so a recreated view keeps the
        // text the user had typed instead of being overwritten by the stored handle.
        isFreshInstance = savedInstanceState == null
        handleWatcherAdded = false

        // Bound to viewLifecycleOwner, so the observer stops with this view and a recreated view
        // registers a new one.
        viewModel.uiEvents.observe(
            viewLifecycleOwner
        ) { event ->
            when (event) {
                is IdentityViewModel.Event.HandleAvailabilityResult -> {
                    // A null status leaves the screen unchanged.
                    event.status?.let { handleCheckResult ->
                        when (handleCheckResult.status) {
                            NoConnectionError.Ok -> showHandleAvailable()
                            // Transient network and server failures map to HIDE_ERROR: the status
                            // text is blank and the save button stays enabled, so the user can
                            // still try to save.
                            NoConnectionError.NetworkError,
                            NoConnectionError.ServerInternalError,
                            NoConnectionError.ServerUnavailableError -> {
                                showValidationError(
                                    handleCheckResult,
                                    IdentityViewModel.HandleCheckError.HIDE_ERROR
                                )
                            }
                            // These map to NOT_AVAILABLE, which showValidationError handles in its
                            // else branch: the server alert message if one came back, otherwise
                            // the generic not-available string.
                            NoConnectionError.Unknown,
                            NoConnectionError.ModerationError,
                            NoConnectionError.UnavailableError -> {
                                showValidationError(
                                    handleCheckResult,
                                    IdentityViewModel.HandleCheckError.NOT_AVAILABLE
                                )
                            }
                            NoConnectionError.ValidationError -> {
                                showValidationError(
                                    handleCheckResult,
                                    IdentityViewModel.HandleCheckError.INVALID_CHAR
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                is IdentityViewModel.Event.SetHandleResult -> {
                    // Save results share the handler that the offline save click also calls
                    // directly.
                    onSetHandleResult(event.status)
                }
                else -> Unit
            }
        }

        // Runs on every profile emission; besides the header it rebuilds the description, the
        // description click listener and the focus listener each time.
        viewModel.profile.observe(viewLifecycleOwner) { newProfile ->
            profile = newProfile
            newProfile?.let {
                with(binding) {
                    with(newProfile) {
                        profileHeader.nameView.text = profileName
                        profileHeader.hintView.text = getString(R.string.game_handle_hint)
                        profileHeader.hintContainer.visibility = VISIBLE

                        //save user from typing all characters again in the background when orientation changes.
                        if (isFreshInstance) {
                            // When the first emission carries a profile, the TextWatcher below is
                            // not attached yet, so this prefill does not run validateHandle.
                            handleInput.setText(newProfile.fullHandle)
                            isFreshInstance = false
                        }

                        activity?.let {
                            Glide.with(it).load(avatarUrl)
                                .into(profileHeader.avatar)
                        }

                        // Creation versus management wording depends on whether the profile has a
                        // handle; null and empty both count as none.
                        saveButton.text = if (newProfile.fullHandle.isNullOrEmpty()) {
                            getText(R.string.handle_creation_button_text)
                        } else {
                            getText(R.string.manage_handle_save_button)
                        }

                        val toolbarTitle = if (fullHandle.isNullOrEmpty()) {
                            getText(R.string.create_game_handle_title)
                        } else {
                            getText(R.string.manage_game_handle_title)
                        }
                        toolbar.contentDescription = toolbarTitle
                        toolbar.title = toolbarTitle
                    }
                }
            }
            // A null profile or null handle falls through to the run block, and an empty handle
            // also gives the creation text; only a non-empty handle selects the management text.
            val description = profile?.fullHandle?.let {
                if (it.isEmpty()) {
                    R.string.handle_creation_description_text
                } else {
                    R.string.handle_management_description_text
                }
            } ?: run {
                R.string.handle_creation_description_text
            }

            // The description string takes the profile name as its argument, or an empty string
            // when there is no profile.
            val name = profile?.profileName ?: ""
            // FROM_HTML_MODE_LEGACY parses the formatted string as HTML, so markup in the resource
            // renders as styled text.
            val formattedDescription = Html.fromHtml(
                getString(description, name),
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.descriptionText.text = formattedDescription

            // Only a profile without a handle gets a clickable description that opens
            // InterstitialDialogFragment, and only when the activity exposes a fragment manager.
            if (profile?.fullHandle.isNullOrEmpty()) {
                binding.descriptionText.setOnClickListener {
                    activity?.supportFragmentManager?.let {
                        InterstitialDialogFragment()
                            .show(it, InterstitialDialogFragment.TAG)
                    }
                }
            }

            if (!handleWatcherAdded) {
                handleWatcherAdded = true
                binding.handleInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    // Any change to the text, including a later programmatic setText, marks the
                    // handle as edited and revalidates it.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        userEditedHandle = true
                        validateHandle(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            // Focused or holding at least one character gives 16/8/16/8 dp padding; unfocused and
            // empty gives 16/4/6/16 dp.
            binding.handleInput.setOnFocusChangeListener { _, hasFocus ->
                val displayMetrics = Resources.getSystem().displayMetrics
                // Converts using the system display density; at density 2.0, 8 dp becomes 16 px,
                // and toInt drops any fraction.
                fun dpToPx(dp: Float): Int {
                    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
                }

                val isEmpty = binding.handleInput.text?.let { it.isNotEmpty() } ?: false
                if (hasFocus || isEmpty) {
                    binding.handleLayout.setPadding(
                        dpToPx(16f),
                        dpToPx(8f),
                        dpToPx(16f),
                        dpToPx(8f)
                    )
                } else {
                    binding.handleLayout.setPadding(
                        dpToPx(16f),
                        dpToPx(4f),
                        dpToPx(6f),
                        dpToPx(16f)
                    )
                }
            }
        }

        // Starts the profile load; results arrive through the profile observer above.
        viewModel.fetchProfilesList()

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Online, this sends the handle, disables the button, shows progress, and hides the label
        // with textScaleX 0 until onSetHandleResult restores it. Offline, it builds a NetworkError
        // result so the same dialog and logging run without a request.
        binding.saveButton.setOnClickListener {
            if (Request.isNetworkAvailable(activity)) {
                viewModel.setHandle(binding.handleInput.text.toString())
                binding.saveButton.isEnabled = false
                binding.progress.visibility = VISIBLE
                binding.saveButton.textScaleX = 0f
            } else {
                onSetHandleResult(
                    SetHandleRequest.Result(
                        NoConnectionError.NetworkError, null, null
                    )
                )
            }
        }

        // Uses the same maxLength bound that validateHandle checks against.
        binding.handleLayout.setCounterMaxLength(viewModel.maxLength)
        return binding.root
    }

    /**
     * Public hook for connectivity changes; if the user has edited the handle, the current text is
     * revalidated, which repeats the server check when it passes the local checks.
     */
    fun onNetworkChange() {
        if (userEditedHandle) {
            validateHandle(binding.handleInput.text.toString())
        }
    }



    /**
     * The branches are tried in order and the first match wins. For example, a string shorter than
     * minLength reports TOO_SHORT_COUNT even if it also holds invalid characters, and the server
     * is asked only when every earlier branch fails.
     */
    private fun validateHandle(s: String) {
        binding.characterCounter.text =
            getString(R.string.handle_character_counter, s.length.toString())

        // Any check still in flight is cancelled first, so a result for older text cannot
        // overwrite the status for the new text.
        viewModel.cancelHandleAvailabilityCheck()
        when {
            // Empty
            s.isEmpty() -> {
                viewModel.cancelHandleAvailabilityCheck()
                // Empty input clears the status, restores the neutral color and background, and
                // keeps save disabled.
                showStatus("", false)
                binding.statusText.setTextColor(
                    resources.getColor(R.color.primary_text_color, null)
                )
                binding.inputContainer.setBackgroundResource(R.drawable.handle_input_text_background)
                binding.checkingIndicator?.visibility = GONE
                binding.saveButton.isEnabled = false
            }
            // Below min length
            s.isNotEmpty() && s.length < viewModel.minLength -> {
                // Length and character failures are reported locally as a ValidationError whose
                // alert carries the PUBLIC_HANDLE_REGEX_VALIDATION_ERROR code, bracketed by start
                // and end CL session calls.
                viewModel.startValidateInputCLSession()
                val res = CheckHandleAvailabilityRequest.Result(
                    status = NoConnectionError.ValidationError,
                    alert = viewModel.createAlertFieldsWithErrorCodeForCL(
                        StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                    )
                )
                showValidationError(
                    res,
                    IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
                viewModel.endValidateInputCLSession(res)
            }
            // Above max length
            s.length in (viewModel.maxLength + 1)..Int.MAX_VALUE -> {
                val res = CheckHandleAvailabilityRequest.Result(
                    status = NoConnectionError.ValidationError,
                    alert = viewModel.createAlertFieldsWithErrorCodeForCL(
                        StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                    )
                )
                viewModel.startValidateInputCLSession()
                showValidationError(
                    res,
                    IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED
                )
                viewModel.endValidateInputCLSession(res)
            }
            // Invalid character
            !viewModel.regex.matches(s) -> {
                val res = CheckHandleAvailabilityRequest.Result(
                    status = NoConnectionError.ValidationError,
                    alert = viewModel.createAlertFieldsWithErrorCodeForCL(
                        StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                    )
                )
                viewModel.startValidateInputCLSession()
                showValidationError(
                    res,
                    IdentityViewModel.HandleCheckError.INVALID_CHAR
                )
                viewModel.endValidateInputCLSession(res)
            }
            // Same as the current handle
            profile?.fullHandle?.equals(s, true) == true -> {
                showHandleAvailable()
            }
            // Valid handle
            else -> {
                // The input is shown as checking, and save stays disabled until a
                // HandleAvailabilityResult arrives and enables it through showHandleAvailable or
                // HIDE_ERROR.
                showStatus(getString(R.string.handle_checking_text), false)
                binding.statusText.setTextColor(
                    resources.getColor(R.color.primary_text_color, null)
                )
                binding.inputContainer.setBackgroundResource(R.drawable.handle_input_text_background)
                binding.checkingIndicator?.visibility = VISIBLE
                binding.saveButton.isEnabled = false
                viewModel.checkHandleAvailability(s)
            }
        }
    }

    /**
     * The save button, progress and label scale are restored first for every outcome, including a
     * null result.
     */
    private fun onSetHandleResult(result: SetHandleRequest.Result?) {
        with(binding) {
            saveButton.isEnabled = true
            progress.visibility = GONE
            saveButton.textScaleX = 1f
        }

        when (result?.status) {
            null -> Unit
            NoConnectionError.Ok -> {
                // Success returns RESULT_OK with an empty Intent and closes the activity.
                val data = Intent()
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }
            NoConnectionError.NetworkError -> {
                showErrorDialog(
                    getString(R.string.error_no_network_title),
                    getString(R.string.error_no_network_message)
                )
                // The network case logs a failed action with a fixed reason string and the
                // NETWORK_ERROR status.
                Logger.failedAction(
                    ErrorType.network,
                    "error_set_handle_no_network",
                    CommonStatus.NETWORK_ERROR,
                    true
                )
            }
            NoConnectionError.ServerInternalError,
            NoConnectionError.ServerUnavailableError -> {
                showErrorDialog(
                    getString(R.string.error_login_failure_unknown_title),
                    getString(R.string.error_login_failure_unknown_message)
                )
                Logger.failedAction(
                    ErrorType.network,
                    "error_set_handle_server_unavailable",
                    CommonStatus.SERVER_ERROR,
                    true
                )
            }
            else -> {
                // result cannot be null here because the null case was handled above; every
                // remaining status is described by the server's alert fields.
                val alertFields = result.alertFields

                // The dialog is shown only when the host is a NetflixActivity; the failure is
                // logged either way.
                if (activity is NetflixActivity) {
                    //The Alert title will be used to render the dialog title
                    val agentDialogTitle = alertFields?.title?.let { it.logger?.text }
                        ?: getString(R.string.handle_error_dialog_title)
                    //The Alert message will be used to render the dialog message
                    val alertMessage = alertFields?.message?.let { it.logger?.text }
                        ?: getString(R.string.handle_error_dialog_message_generic)
                    // In order to map to known errors PUBLIC_HANDLE_REGEX_VALIDATION_ERROR ,
                    // PUBLIC_HANDLE_MODERATION_ERROR, PUBLIC_HANDLE_UNAVAILABLE_ERROR
                    // the alert code is mapped to one of these if we find a match
                    var knownErrorType: StatusCode? = when (alertFields?.code?.toInt()) {
                        // The alert code string is parsed as an Int and matched against three
                        // known codes; any other value, or no code, leaves knownErrorType null and
                        // nothing is appended to the message.
                        StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value ->
                            StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR
                        StatusCode.PUBLIC_HANDLE_MODERATION_ERROR.value ->
                            StatusCode.PUBLIC_HANDLE_MODERATION_ERROR
                        StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value ->
                            StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR
                        else -> null
                    }
                    // The code of the known error, if any, is appended to the dialog message
                    var agentDialogMessage = alertMessage

                    if (knownErrorType != null)
                        // ErrorLogging.ENABLED selects whether the appended code is the enum name
                        // or its numeric value.
                        agentDialogMessage += "${StringConstants.SEPARATOR}" + getString(R.string.error_code,
                            if (ErrorLogging.ENABLED) knownErrorType.toString()
                            else knownErrorType.value.toString()
                        )

                    // Use the alert button text response. If unavailable, default to "Ok"
                    val primaryDialogButtonText = alertFields?.button?.let { it.action?.logger?.text }
                        ?: getString(R.string.label_ok)

                    (activity as NetflixActivity).displayServiceAgentDialog(
                        agentDialogTitle,
                        agentDialogMessage,
                        primaryDialogButtonText,
                        {}, // On Primary Dialog Button Clicked
                        true
                    )
                }

                // Logs the server's alert code when present, otherwise the numeric UNKNOWN code.
                Logger.failedAction(
                    ErrorType.network,
                    "error_set_handle_server_other",
                    // The Alert Code from the response, or the unknown status code
                    result.alertFields?.code ?: StatusCode.UNKNOWN.value.toString()
                )
            }
        }
    }

    /**
     * A null title falls back to the generic handle error title; unlike the alert path, no button
     * text is passed.
     */
    private fun showErrorDialog(title: String?, message: String) {
        (activity as NetflixActivity).displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title),
            message,
            {},
            true
        )
    }

    /**
     * Applies the available styling, hides the checking indicator and enables save.
     */
    private fun showHandleAvailable() {
        showStatus(getString(R.string.handle_available_text), false)
        binding.inputContainer.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.statusText.setTextColor(
            resources.getColor(R.color.handle_input_text_border_available, null)
        )
        binding.checkingIndicator?.visibility = GONE
        binding.saveButton.isEnabled = true
    }

    /**
     * Writes the text both to statusText and to handleLayout, as either the error or the helper
     * text, and clears the other so only one of them shows.
     */
    private fun showStatus(
        text: String,
        isError: Boolean
    ) {
        binding.statusText.text = text
        if (isError) {
            binding.handleLayout.helperText = null
            binding.handleLayout.error = text
        } else {
            binding.handleLayout.helperText = text
            binding.handleLayout.error = null
        }
    }

    /**
     * A message from the server alert takes precedence; otherwise the text is chosen by error
     * kind, and HIDE_ERROR gives an empty string.
     */
    private fun showValidationError(
        handleCheckResult: CheckHandleAvailabilityRequest.Result?,
        handleCheckError: IdentityViewModel.HandleCheckError
    ) {
        val statusText =
            handleCheckResult?.let { it.alertFields?.message?.let {
                    it.logger?.text } } ?: when (handleCheckError) {
                IdentityViewModel.HandleCheckError.INVALID_CHAR ->
                    getString(R.string.handle_error_invalid_character)
                IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED ->
                    getString(R.string.handle_error_dialog_message_long, viewModel.maxLength)
                IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT ->
                    getString(R.string.handle_error_dialog_message_short, viewModel.minLength)
                IdentityViewModel.HandleCheckError.HIDE_ERROR -> {
                    ""
                }
                else ->
                    getString(R.string.handle_error_not_available)
            }
        showStatus(
            statusText,
            true
        )

        // HIDE_ERROR leaves the background and text color as they were and enables save; every
        // other kind applies error styling and disables save.
        if (handleCheckError != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.inputContainer.setBackgroundResource(
                R.drawable.handle_input_error_background
            )

            binding.statusText.setTextColor(
                resources.getColor(R.color.handle_input_text_border_error, null)
            )
            binding.saveButton.isEnabled = false
        } else {
            binding.saveButton.isEnabled = true
        }

        // The checking indicator is hidden on every path through this method.
        binding.checkingIndicator?.visibility = GONE
    }
}
