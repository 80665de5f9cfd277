package com.netflix.nfgsdk.databinding

import android.view.View

// The sign-in and profile bindings under the names the auth and PIN screens use.
typealias Request = LoginLayoutBinding
typealias eventAdded = WelcomeGamesLayoutBinding
typealias ServerError = ListItemCountrySelectorTakeoverBinding
typealias reinitForVppa = WidgetCountryFlagPickerBinding
typealias ExtLogger = RecaptchaDisclaimerBinding
typealias sendPriority = PinDialogBinding

val LoginLayoutBinding.JSONException get() = loginForm
val LoginLayoutBinding.ParseError get() = loginStatusGroup
val LoginLayoutBinding.NetworkError get() = loginStatusMessage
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

val WelcomeGamesLayoutBinding.ctaButton get() = button
val ListItemCountrySelectorTakeoverBinding.NoConnectionError get() = text
val ListItemCountrySelectorTakeoverBinding.NetworkError get() = currentLocationLabel
val WidgetCountryFlagPickerBinding.NetworkError get() = flagImage
val RecaptchaDisclaimerBinding.NetworkError get() = recaptchaNotbot
val RecaptchaDisclaimerBinding.JSONException get() = recaptchaInfo

val PinDialogBinding.JSONException get() = pinInput
val PinDialogBinding.NetworkError get() = dialogPinProgressSpinner
val PinDialogBinding.ParseError get() = pinIcInputError
val PinDialogBinding.NoConnectionError get() = pinMessage
val PinDialogBinding.AuthFailureError get() = pinForgot
fun PinDialogBinding.JSONException(): View = root
