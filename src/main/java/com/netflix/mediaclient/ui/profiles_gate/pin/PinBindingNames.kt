package com.netflix.mediaclient.ui.profiles_gate.pin

import android.view.View
import com.netflix.nfgsdk.databinding.PinDialogBinding

// The binding members under the names this package's screens use.
val PinDialogBinding.JSONException get() = pinInput
val PinDialogBinding.NetworkError get() = dialogPinProgressSpinner
val PinDialogBinding.ParseError get() = pinIcInputError
val PinDialogBinding.NoConnectionError get() = pinMessage
val PinDialogBinding.AuthFailureError get() = pinForgot
fun PinDialogBinding.JSONException(): View = root
