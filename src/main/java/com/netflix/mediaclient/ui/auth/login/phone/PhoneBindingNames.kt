package com.netflix.mediaclient.ui.auth.login.phone

import com.netflix.nfgsdk.databinding.CurrentLocationBinding
import com.netflix.nfgsdk.databinding.WidgetCountryFlagPickerBinding

// The binding members under the names this package's screens use.
val CurrentLocationBinding.NoConnectionError get() = text
val CurrentLocationBinding.NetworkError get() = currentLocationLabel
val WidgetCountryFlagPickerBinding.NetworkError get() = flagImage
