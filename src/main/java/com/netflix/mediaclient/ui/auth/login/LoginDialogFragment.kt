/*
 * Runs a sign-in dialog that takes an email or phone number and a password, checks them locally
 * and passes them, with a recaptcha result, to a view model shared with the host activity.
 * onCreateView builds the binding and subscribes to the view model's events and current country
 * code. onViewCreated must run after it, because it pulls every widget out of that binding and
 * attaches the listeners. A sign-in tap goes through signIn, which shows the progress view and
 * calls login only from the recaptcha callback. Failures come back through handleViewModelEvent,
 * which marks the matching field and logs the failure; reset brings the form back.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.NetworkError
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.Request

class LoginDialogFragment : AppCompatDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access below must
     * happen while the view exists.
     */
    private var binding: Request? = null
    private var formContainer: View? = null
    private var progressContainer: View? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var signInButton: NetflixTextButton? = null
    private var loginHelpButton: NetflixTextButton? = null
    private var emailEditText: EditText? = null
    private var passwordEditText: EditText? = null
    private var emailContainer: View? = null
    private var passwordContainer: View? = null
    private var passwordToggleButton: NetflixTextButton? = null
    private var useEmailButton: NetflixTextButton? = null
    private var countryFlagPicker: CountryFlagPicker? = null
    /**
     * False means the password is masked; togglePasswordVisibility flips it together with the
     * transformation method and the button label.
     */
    private var passwordVisible = false
    private var paused = false
    private var viewModel: SdkAuthViewModel? = null
    private var recaptchaManager: RecaptchaManager? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var passwordErrorText: TextView? = null
    private var emailErrorText: TextView? = null
    /**
     * Written on every signIn call, even when local checks cancel the attempt.
     */
    private var pendingEmail: String? = null
    /**
     * Derived in updateRegion and sent with each login; it stays null when the region matches no
     * loaded country entry.
     */
    private var formattedCountryCode: String? = null
    private var currentRegion: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Request.ParseError(inflater, container)
        // Gives the dialog window a transparent background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Get the ViewModel from the hosting Activity
        activity?.let { hostActivity ->
            viewModel = ViewModelProvider(hostActivity, SdkAuthViewModelFactory())
                .get(SdkAuthViewModel::class.java)

            // Observed with the fragment as lifecycle owner, so events are delivered only while
            // the fragment is active.
            viewModel?.navigateTo?.observe(this) { event ->
                handleViewModelEvent(event)
            }
            // Null country codes are skipped; each non-null code re-derives currentRegion,
            // formattedCountryCode and the flag.
            viewModel?.currentCountryCode?.observe(this) {
                it?.let { phoneCode -> updateRegion(phoneCode.id) }
            }
        }
        // This root view is the same view onViewCreated later searches for the loading indicator.
        return binding!!.AuthFailureError()
    }

    /**
     * Only ShowError events are acted on; every other event type is ignored here.
     */
    private fun handleViewModelEvent(event: SdkAuthViewModel.Event) {
        when (event) {
            is SdkAuthViewModel.Event.ShowError -> {
                // A missing status falls back to ParseError.JSONException, so a status-less
                // failure is still logged below.
                val error = event.status ?: ParseError.JSONException

                // Process specific events
                when(error) {
                    // Three statuses map to inline field errors through showStatusError; any other
                    // status gets no inline message but is still logged.
                    ParseError.endSession -> {
                        showStatusError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
                    }
                    ParseError.reportOnStartSession -> {
                        showStatusError(StatusCode.ERROR_INCORRECT_PASSWORD)
                    }
                    ParseError.getAllSnapshotsToSend -> {
                        showStatusError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
                    }
                    else -> {
                    }
                }

                // Log all unsuccessful events
                val errorCode = error.ParseError()
                // Runs for every ShowError, mapped or not, and always reports the password auth
                // type.
                Logger.logEvent(SignedInFailedWithErrors(ErrorDetails(errorCode.NoConnectionError().toString(), errorCode.name, true, null, null), AuthType.password))
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Widgets come from the nested binding JSONException; if this ran before onCreateView,
        // binding!! would throw.
        emailEditText = binding!!.JSONException.`Request$ResourceLocationType`
        passwordEditText = binding!!.JSONException.Request
        emailContainer = binding!!.JSONException.NetworkError
        passwordContainer = binding!!.JSONException.ServerError
        formContainer = binding!!.JSONException.AuthFailureError().apply {
            // The form container gets its minimum width from the dialog width dimension.
            minWidth = resources.getDimensionPixelOffset(R.dimen.login_dialog_width)
        }
        signInButton = binding!!.JSONException.JSONException
        loginHelpButton = binding!!.JSONException.AuthFailureError
        progressContainer = binding!!.ParseError
        progressBar = binding!!.AuthFailureError().findViewById(R.id.loading_view)
        progressText = binding!!.NetworkError
        passwordToggleButton = binding!!.JSONException.send
        passwordErrorText = binding!!.JSONException.valueOf
        emailErrorText = binding!!.JSONException.NoConnectionError
        recaptchaDisclaimer = binding!!.JSONException.VolleyError
        useEmailButton = binding!!.JSONException.TimeoutError
        countryFlagPicker = binding!!.JSONException.ParseError
        countryFlagPicker?.setOnClickListener { showCountrySelector() }

        // The container's selected state is copied by hand right after focus is requested, because
        // the focus listener is only attached on the next line and would miss this first change.
        emailEditText?.requestFocus()
        emailContainer?.isSelected = emailEditText?.hasFocus() == true
        emailEditText?.setOnFocusChangeListener { _, hasFocus -> onEmailFocusChanged(hasFocus) }

        // The password container starts in step with its field's focus and, from then on, follows
        // the listener.
        passwordContainer?.isSelected = passwordEditText?.hasFocus() == true
        passwordEditText?.setOnFocusChangeListener { _, _ -> onPasswordFocusChanged() }

        emailEditText?.addTextChangedListener(EmailTextWatcher(this))
        passwordEditText?.setOnEditorActionListener(PasswordEditorActionListener(this))

        passwordEditText?.addTextChangedListener(PasswordTextWatcher(this))
        passwordToggleButton?.setOnClickListener { togglePasswordVisibility() }
        binding!!.JSONException.JSONException.setOnClickListener { onSignInClicked() }
        binding!!.JSONException.AuthFailureError.setOnClickListener { openLoginHelp() }
        binding!!.JSONException.values.setOnClickListener { openHelp() }
        // Without an activity the manager stays null, and signIn's recaptcha call, and with it
        // login, is then skipped.
        recaptchaManager = activity?.let { RecaptchaManager(it) }
        recaptchaDisclaimer?.let { disclaimer ->
            disclaimer.visibility = if (recaptchaManager?.canDoRecaptcha() == true) View.VISIBLE else View.GONE
            disclaimer.setOnExpandListener(RecaptchaDisclaimerExpandListener(this))
        }
        // Tapping use-email reveals the full email and password form through showLoginForm.
        useEmailButton?.setOnClickListener { showLoginForm() }
    }

    private fun onEmailFocusChanged(hasFocus: Boolean) {
        emailContainer?.isSelected = hasFocus
    }

    private fun onPasswordFocusChanged() {
        passwordContainer?.isSelected = passwordEditText?.hasFocus() == true
    }

    /**
     * A null transformation method shows the password as plain text, and a new
     * PasswordTransformationMethod masks it again. After each switch the cursor is put back at the
     * end, so for "abcd" the selection becomes 4 either way.
     */
    private fun togglePasswordVisibility() {
        if (!passwordVisible) {
            passwordEditText?.transformationMethod = null
            passwordEditText?.text?.length?.let {
                passwordEditText?.setSelection(it)
            }
            passwordToggleButton?.text = getString(R.string.login_password_hide_label)
            passwordVisible = true
        } else {
            passwordEditText?.transformationMethod = PasswordTransformationMethod()
            passwordEditText?.text?.length?.let {
                passwordEditText?.setSelection(it)
            }
            passwordToggleButton?.text = getString(R.string.login_password_show_label)
            passwordVisible = false
        }
    }

    /**
     * A password shorter than MIN_PASSWORD_CHARS is marked as an error here, before signIn runs
     * its own checks. For "abc" (3 characters) the field turns red and takes focus, and signIn
     * then cancels the attempt.
     */
    private fun onSignInClicked() {
        if (passwordEditText?.text.toString().length < MIN_PASSWORD_CHARS) {
            passwordErrorText?.visibility = View.VISIBLE
            passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
            passwordContainer?.requestFocus()
            passwordEditText?.accessibilityDelegate =
                PasswordErrorAccessibilityDelegate(this)
        }
        signIn()
    }

    private fun openLoginHelp() {
        // The activity is started only when resolveActivity finds a handler for the view intent,
        // so a device with no handler simply does nothing.
        val customTabsIntent = Intent(Intent.ACTION_VIEW, LOGIN_HELP_URL)
        if (activity?.let { customTabsIntent.resolveActivity(it.packageManager) } != null) {
            startActivity(customTabsIntent)
        }
    }

    private fun openHelp() {
        val customTabsIntent = Intent(Intent.ACTION_VIEW, HELP_URL)
        if (activity?.let { customTabsIntent.resolveActivity(it.packageManager) } != null) {
            startActivity(customTabsIntent)
        }
    }

    /**
     * Reveals the email, password, sign-in and help controls, hides the use-email button and sets
     * up the disclaimer's learn-more link.
     */
    private fun showLoginForm() {
        emailContainer?.visibility = View.VISIBLE
        passwordContainer?.visibility = View.VISIBLE
        signInButton?.visibility = View.VISIBLE
        loginHelpButton?.visibility = View.VISIBLE
        useEmailButton?.visibility = View.GONE
        recaptchaDisclaimer?.setupClickableLearnMore()
    }

    /**
     * Replaces the node's text and hint, so accessibility services read the inline error and the
     * field label instead of the field's contents.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String
    ) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            v: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    /**
     * Local checks run password first and email second, so when both fail the focus ends on the
     * email field. Only when both pass is progress shown and a recaptcha requested, and login runs
     * inside that callback.
     */
    fun signIn() {
        emailEditText?.error = null
        passwordEditText?.error = null
        val email: String = emailEditText?.text.toString()
        pendingEmail = email
        val password: String = passwordEditText?.text.toString()
        var cancel = false
        var focusView: View? = null
        // The password fails if start.NoConnectionError(password) is true or it has fewer than
        // MIN_PASSWORD_CHARS characters.
        if (start.NoConnectionError(password) || !isPasswordValid(password)) {
            passwordErrorText?.text = getString(R.string.label_password_inline_error)
            focusView = passwordEditText
            cancel = true
        }
        if (start.NoConnectionError(email)) {
            emailErrorText?.text = getString(R.string.invalid_email)
            focusView = emailEditText
            cancel = true
        }
        if (cancel) {
            Log.JSONException(TAG, "There was an error - skipping login and showing error msg")
            focusView?.requestFocus()
        } else {
            // The keyboard is hidden and the form is swapped for the progress view before the
            // recaptcha request, so the user cannot resubmit while it is pending.
            progressText?.setText(R.string.login_progress_signing_in)
            passwordEditText?.let { hideKeyboard(it) }
            showProgress(true)
            Log.JSONException(TAG, "can we do recaptcha:" + recaptchaManager?.canDoRecaptcha())

            recaptchaManager?.getRecaptcha(object : RecaptchaManager.RecaptchaResponseCallback {
                override fun onRecaptchaResponse(result: RecaptchaManager.RecaptchaResponse) {
                    // The login carries the values updateRegion last derived, plus the recaptcha
                    // response time, token and error, whatever the recaptcha outcome was.
                    viewModel?.login(LoginParams(email, password, formattedCountryCode, currentRegion, false, result.responseTime, result.token, result.error, NetworkError.SIZE_320))
                }
            })
        }
    }

    private fun hideKeyboard(view: EditText) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the field's window token with no flags, so the soft keyboard is hidden whichever
        // field has focus.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Length only: with the minimum of 4, "abcd" passes and "abc" fails.
     */
    private fun isPasswordValid(password: String): Boolean = password.length >= MIN_PASSWORD_CHARS

    /**
     * Progress and form are exclusive: showing progress hides the form, and the reverse.
     */
    private fun showProgress(show: Boolean) {
        progressContainer?.visibility = if (show) View.VISIBLE else View.GONE
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        formContainer?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Several codes share a branch: all three unrecognized codes give the email-not-found message,
     * and ERROR_ACCOUNT_PASSWORD_NOT_SET shows the same text as an incorrect password. Within this
     * class, handleViewModelEvent passes only three codes here. Each branch also sets an
     * accessibility delegate and focuses the field in error.
     */
    private fun showStatusError(code: StatusCode) {
        when (code) {
            StatusCode.ERROR_UNRECOGNIZED_EMAIL, StatusCode.ERROR_UNRECOGNIZED_REDIRECT, StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_email_inline)
                emailEditText?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_email_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                    )
                emailEditText?.requestFocus()
            }
            StatusCode.ERROR_UNRECOGNIZED_PHONE -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_phone_inline)
                emailEditText?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_phone_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                    )
                emailEditText?.requestFocus()
            }
            StatusCode.ERROR_INCORRECT_PASSWORD -> {
                passwordErrorText?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordErrorText?.setText(R.string.error_incorrect_password_inline)
                passwordEditText?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_incorrect_password_inline),
                        resources.getString(R.string.login_password_label)
                    )
                passwordEditText?.requestFocus()
            }
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                passwordErrorText?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordErrorText?.setText(R.string.error_incorrect_password_inline)
                passwordEditText?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_incorrect_password_inline),
                        resources.getString(R.string.login_password_label)
                    )
                passwordEditText?.requestFocus()
            }
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
                emailErrorText?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_phone_inline)
                emailEditText?.accessibilityDelegate =
                    LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_phone_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                    )
                emailEditText?.requestFocus()
            }
            else -> Log.NoConnectionError(TAG, "Unhanlded Status code: " + code.name)
        }
    }

    /**
     * The paused flag records the lifecycle state, and the log line reports it.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        Log.NoConnectionError(TAG, "Login is paused" + paused)
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Focus returns to the email field every time the dialog resumes.
        emailEditText?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding frees the view tree, so any later binding!! access would throw
        // until onCreateView runs again.
        binding = null
    }

    /**
     * Shows the form again; field text and inline errors stay as they were.
     */
    fun reset() {
        showProgress(false)
    }

    private fun updateRegion(region: String) {
        currentRegion = region
        // When the countries list is loaded, the region is matched against its entries ignoring
        // case, and selectedPhoneCode stays null if nothing matches. While the list is still null,
        // selectedPhoneCode stays null.
        val selectedPhoneCode = viewModel?.countries?.value?.firstOrNull {
            region.equals(it.JSONException(), ignoreCase = true)
        }
        // When a matching entry exists, a PhoneCode built from its values supplies the formatted
        // country code, with empty strings for missing parts. Without a match the code becomes
        // null.
        formattedCountryCode = selectedPhoneCode?.JSONException()?.let {
            PhoneCode(
                it,
                selectedPhoneCode.ParseError() ?: "",
                selectedPhoneCode.AuthFailureError()?.ParseError() ?: ""
            )
        }?.formattedCountryCode
        // The flag follows the region even when no country entry matched.
        countryFlagPicker?.updateFlag(region)
    }

    /**
     * The tag lookup keeps a second selector from being stacked on top of one already shown. The
     * starting country is the view model's current code and, failing that, the app locale's value.
     */
    private fun showCountrySelector() {
        activity?.let { hostActivity ->
            if (hostActivity.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment") == null) {
                val currentCountry = viewModel?.currentCountryCode?.value?.id
                    ?: viewModel?.getCurrentAppLocale(hostActivity)?.NetworkError()
                CountrySelectorTakeoverDialogFragment.newInstance(currentCountry)
                    .show(hostActivity.supportFragmentManager, "CountrySelectorTakeoverDialogFragment")
            }
        }
    }

    // Input made only of digits and phone punctuation is treated as a phone number
    internal fun isValidPhoneInput(input: String): Boolean =
        Regex("^[\\d+().\\- ]+$").matches(input) && input.length > 1

    /**
     * Without a context or locale value the region is left unchanged, but the flag picker is still
     * made visible.
     */
    internal fun switchToPhoneNumberUI() {
        context?.let { ctx ->
            viewModel?.getCurrentAppLocale(ctx)?.NetworkError()?.let { region ->
                updateRegion(region)
            }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    internal fun switchToEmailUI() {
        // Hiding the picker leaves currentRegion and formattedCountryCode as they were, so later
        // logins still send them.
        countryFlagPicker?.visibility = View.GONE
    }

    companion object {
        val LOGIN_HELP_URL: Uri = Uri.parse("http://www.vendor.example/loginhelp?appsource=android")
        private val HELP_URL: Uri = Uri.parse("http://www.vendor.example/help?appsource=android")
        val TAG: String = "LoginFragment_TAG"
        /**
         * The shortest password accepted by both onSignInClicked and isPasswordValid.
         */
        const val MIN_PASSWORD_CHARS = 4
    }
}
