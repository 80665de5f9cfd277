/*
 * A collapsible reCAPTCHA disclaimer that starts with only the button visible. The init block
 * fills the hidden info text with the disclosure string and makes its links tappable. It then
 * calls setupClickableLearnMore to show the button. A click reveals the text, hides the button,
 * notifies onExpandListener and detaches itself, so each collapse expands at most once.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netflix.mediaclient.d.JSONException
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ExtLogger

/**
 * View which allows the user to expand the recaptcha disclaimer on click
 */
class RecaptchaDisclaimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private var binding = ExtLogger.ParseError(LayoutInflater.from(context), this)
    private val notBotButton: NetflixTextButton = binding.NetworkError
    private val infoText: NetflixTextView = binding.JSONException
    /**
     * Called each time the disclaimer expands; when null, nobody is notified.
     */
    var onExpandListener: (() -> Unit)? = null

    private fun onNotBotClicked(it: View) {
        infoText.visibility = VISIBLE
        notBotButton.visibility = GONE
        onExpandListener?.invoke()
        // Clearing the listener stops repeat notifications until setupClickableLearnMore attaches
        // it again.
        notBotButton.setOnClickListener(null)
    }

    init {
        orientation = VERTICAL
        // In the layout editor the string setup and link handling are skipped.
        if (!isInEditMode) {
            setupClickableLearnMore()
            JSONException.AuthFailureError(infoText, start.NetworkError(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable)
            // Without LinkMovementMethod the link spans in the text would render but ignore taps.
            infoText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @Suppress("ReplaceCallWithBinaryOperator")
    fun setupClickableLearnMore() {
        val expand = context.getString(R.string.tou_recaptcha_notbot_v2)
        val more = context.getString(R.string.tou_recaptcha_learnmore)
        notBotButton.setText(start.NetworkError("$expand $more"))
        // Calling this again returns the view to its collapsed state.
        infoText.visibility = GONE
        notBotButton.visibility = VISIBLE
        notBotButton.setOnClickListener(::onNotBotClicked)
    }
}
