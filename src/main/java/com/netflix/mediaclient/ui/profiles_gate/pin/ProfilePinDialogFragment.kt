/*
 * Shows a PIN entry dialog for one profile and hands each complete PIN, with the profile id from
 * the fragment arguments, to ProfilePinViewModel.selectProfile. A PIN is submitted two ways: the
 * text watcher submits as soon as four or more characters are typed, and the IME done action
 * submits on demand. Both paths skip the call while isProgressShowing is true. Code outside this
 * file drives the result side through showProgress and handlePinError, which clears the field and
 * re-arms input. Dismissing hides the keyboard and tells the view model the selection was
 * cancelled.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.sendPriority

class ProfilePinDialogFragment : AppCompatDialogFragment() {

    /**
     * Holds the inflated layout until onDestroyView; every binding!! read happens inside
     * onCreateView, right after this is assigned.
     */
    private var binding: sendPriority? = null
    private var viewModel: ProfilePinViewModel? = null
    private var pinEditText: EditText? = null
    private var progressBar: ProgressBar? = null
    private var errorIcon: ImageView? = null
    private var errorText: NetflixTextView? = null
    private var profileId: String? = null
    /**
     * Changed only through showProgress; while true, both submit paths return early, so a second
     * selectProfile call is not sent during a pending one.
     */
    private var isProgressShowing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = sendPriority.JSONException(inflater, container)

        // Null when the fragment was not built through newInstance; the profileId?.let guards then
        // skip every selectProfile call.
        profileId = arguments?.getString(PROFILE_ID_KEY)

        activity?.let {
            // With the activity as owner, the provider returns the activity-scoped
            // ProfilePinViewModel, which outlives this fragment's view.
            val profilePinViewModelFactory by lazy { ProfilePinViewModelFactory() }
            viewModel =
                ViewModelProvider(it, profilePinViewModelFactory).get(ProfilePinViewModel::class.java)
        }

        pinEditText = binding!!.JSONException
        progressBar = binding!!.NetworkError
        errorIcon = binding!!.ParseError
        errorText = binding!!.NoConnectionError

        binding!!.AuthFailureError.setOnClickListener { openProfileLink() }

        pinEditText?.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Prevent multiple profile selection
                    if (isProgressShowing) {
                        return true
                    }

                    val input = v?.text.toString()
                    // Returning true consumes the done action, so a short entry such as three
                    // digits submits nothing.
                    if (input.length < 4) {
                        return true
                    }

                    val activity = activity
                    if (activity != null) {
                        profileId?.let {
                            viewModel?.selectProfile(
                                profile = it,
                                enteredPin = input
                            )
                        }
                    }

                    return false
                }

                return false
            }
        })
        pinEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // Prevent multiple profile selection
                if (isProgressShowing) {
                    return
                }

                // Typing 1, 2, 3, 4 runs this watcher four times; only the fourth pass (length 4)
                // disables the field and submits, which blocks further typing while the request
                // runs.
                if (input.length >= 4) {
                    pinEditText?.isEnabled = false

                    val activity = activity
                    if (activity != null) {
                        profileId?.let {
                            viewModel?.selectProfile(
                                profile = it,
                                enteredPin = s.toString()
                            )
                        }
                    }
                } else {
                    // Dropping below four characters, for example when the field is cleared,
                    // re-enables input and hides the error icon.
                    pinEditText?.isEnabled = true
                    pinEditText?.setError(null, null)
                    errorIcon?.visibility = View.GONE
                }
            }
        })

        focusAndShowKeyboard()

        return binding!!.JSONException()
    }

    private fun focusAndShowKeyboard() {
        pinEditText?.let {
            // An already focused field gets the keyboard now; otherwise a focus listener shows it
            // 100 ms after focus arrives, and requestFocus below triggers it.
            // setOnFocusChangeListener replaces any earlier listener, so repeat calls do not stack
            // them.
            if (it.isFocused) {
                val imgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
                imgr.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            } else {
                it.setOnFocusChangeListener { v, hasFocus ->
                    it.postDelayed({
                        if (hasFocus) {
                            val imgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                                ?: return@postDelayed
                            imgr.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }, 100)
                }
                it.requestFocus()
            }
        }
    }

    fun handlePinError(status: Status) {
        // Clearing runs afterTextChanged with an empty string, which hides errorIcon when progress
        // is off. Making the icon VISIBLE afterwards keeps it on screen in either case.
        pinEditText?.text?.clear()
        pinEditText?.isEnabled = true
        errorText?.setText(R.string.label_pin_error)
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        focusAndShowKeyboard()
        // Passes the failed status on, tagged ErrorType.identity.
        ParseError.JSONException.NetworkError(ErrorType.identity, status, true)
    }

    fun showProgress(showProgress: Boolean) {
        isProgressShowing = showProgress
        progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the field's layout space while the spinner shows.
        pinEditText?.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        pinEditText?.let {
            val imgr =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return@let
            imgr.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        // Emits Event.Cancelled on every dismissal, before the base class finishes dismissing.
        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    private fun openProfileLink() {
        val webpage = Uri.parse(PROFILE_LOCK_URL + profileId)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        val activity = activity
        // startActivity would throw ActivityNotFoundException if no installed app could view the
        // URL.
        if (activity != null && intent.resolveActivity(activity.packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {

        const val TAG = "ProfilePinDialogFragment_TAG"
        private const val PROFILE_ID_KEY = "profileId"
        private const val PROFILE_LOCK_URL = "http://www.netflix.com/profiles/lock/"

        /**
         * The profile id travels in the arguments Bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(
            profileId: String
        ): ProfilePinDialogFragment {
            val fragmentArgs = Bundle().apply {
                putString(PROFILE_ID_KEY, profileId)
            }
            return ProfilePinDialogFragment().apply {
                arguments = fragmentArgs
            }
        }
    }
}
