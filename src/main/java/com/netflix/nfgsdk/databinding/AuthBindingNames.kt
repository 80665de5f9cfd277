package com.netflix.nfgsdk.databinding

// The sign-in and profile bindings under the names the auth and PIN screens use.
typealias Request = LoginLayoutBinding
typealias eventAdded = WelcomeGamesLayoutBinding
typealias ServerError = CurrentLocationBinding
typealias reinitForVppa = WidgetCountryFlagPickerBinding
typealias ExtLogger = RecaptchaDisclaimerBinding
typealias sendPriority = PinDialogBinding

