/*
 * Gives the login screens short names for views of the login layout, login form and reCAPTCHA
 * disclaimer bindings. Each property or function returns its binding member unchanged. The same
 * name on different binding types reads different views: JSONException is the login form on
 * LoginLayoutBinding but the sign-in button on LoginBinding.
 */
package com.netflix.mediaclient.ui.auth.login

import android.view.View
import com.netflix.nfgsdk.databinding.LoginBinding
import com.netflix.nfgsdk.databinding.LoginLayoutBinding
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

// The binding members under the names this package's screens use.
val LoginLayoutBinding.JSONException get() = loginForm
val LoginLayoutBinding.ParseError get() = loginStatusGroup
val LoginLayoutBinding.NetworkError get() = loginStatusMessage
/**
 * AuthFailureError returns root on this binding but rootLayout on LoginBinding.
 */
fun LoginLayoutBinding.AuthFailureError(): View = root
val LoginBinding.`Request$ResourceLocationType` get() = loginEmail
val LoginBinding.Request get() = loginPassword
val LoginBinding.NetworkError get() = emailHolder
val LoginBinding.ServerError get() = passwordHolder
fun LoginBinding.AuthFailureError() = rootLayout
val LoginBinding.JSONException get() = loginActionBtn
val LoginBinding.AuthFailureError get() = loginActionForgotPass
val LoginBinding.values get() = loginActionHelp
val LoginBinding.send get() = showPassword
val LoginBinding.valueOf get() = passwordInlineError
val LoginBinding.NoConnectionError get() = emailInlineError
val LoginBinding.VolleyError get() = recaptchaDisclaimer
val LoginBinding.TimeoutError get() = recaptchaDisclaimerCta
val LoginBinding.ParseError get() = countryPicker
val RecaptchaDisclaimerBinding.NetworkError get() = recaptchaNotbot
val RecaptchaDisclaimerBinding.JSONException get() = recaptchaInfo
