package com.netflix.mediaclient.ui.auth.login.phone

import com.netflix.nfgsdk.databinding.ListItemCountrySelectorTakeoverBinding
import com.netflix.nfgsdk.databinding.WidgetCountryFlagPickerBinding

// The binding members under the names this package's screens use.
val ListItemCountrySelectorTakeoverBinding.NoConnectionError get() = text
val ListItemCountrySelectorTakeoverBinding.NetworkError get() = currentLocationLabel
val WidgetCountryFlagPickerBinding.NetworkError get() = flagImage
