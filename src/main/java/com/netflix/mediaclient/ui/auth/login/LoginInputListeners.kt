/*
 * Small listeners that pass login field events on to LoginDialogFragment. Edits to the login id
 * choose the phone or email input. Done on the password keyboard signs in. Edits to the password
 * hide its inline error. An accessibility delegate and an expand listener serve screen readers.
 * Each listener holds the fragment and acts at event time. The ones that look up views go through
 * fragment.view with a safe call, so they do nothing once the view is gone.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.netflix.nfgsdk.R

/** Shows the country picker while the login id looks like a phone number. */
internal class EmailTextWatcher(private val fragment: LoginDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit. A null Editable becomes the text "null", which goes to the phone
        // check like any other text.
        if (fragment.isValidPhoneInput(s.toString())) fragment.switchToPhoneNumberUI() else fragment.switchToEmailUI()
    }
}

/** Done on the password keyboard signs in. */
internal class PasswordEditorActionListener(private val fragment: LoginDialogFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves other actions to the system, so only Done is consumed here.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.signIn()
        return true
    }
}

/** Editing the password clears its inline error. */
internal class PasswordTextWatcher(private val fragment: LoginDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // The error view is looked up by id on each edit. If the layout has no such view, there is
        // nothing to hide.
        fragment.view?.findViewById<View>(R.id.password_inline_error)?.visibility = View.GONE
    }
}

/** Screen readers read the short-password error as the field's text. */
internal class PasswordErrorAccessibilityDelegate(private val fragment: LoginDialogFragment) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(v, info)
        // Sets the node's text to the error message and its hint to the password label.
        info.text = fragment.getString(R.string.label_password_inline_error)
        info.hintText = fragment.getString(R.string.login_password_label)
    }
}

/** Once the reCAPTCHA disclosure opens, screen readers move to it. */
internal class RecaptchaDisclaimerExpandListener(private val fragment: LoginDialogFragment) : () -> Unit {
    override fun invoke() {
        // The focus event is sent to the info view only if the fragment's view still contains it.
        fragment.view?.findViewById<View>(R.id.recaptcha_info)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}

/**
 * Stores the listener on the disclaimer. A later call replaces the earlier listener.
 */
internal fun RecaptchaDisclaimer.setOnExpandListener(listener: () -> Unit) {
    onExpandListener = listener
}
