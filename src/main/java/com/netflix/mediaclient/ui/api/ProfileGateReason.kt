package com.netflix.mediaclient.ui.api

/** Why the profile gate is shown; passed by name to the auth screen. */
enum class ProfileGateReason {
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    currentProfilePinLocked,
    ssoTokenSignIn
}
