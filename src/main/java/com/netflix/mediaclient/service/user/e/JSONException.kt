package com.netflix.mediaclient.service.user.e

import com.netflix.mediaclient.service.user.UserStateManager

/**
 * Picks the user agent's first init step from the restored user state: no stored profile id
 * means not signed in, an id MSL knows (the restore set it as the user id) goes on as signed in,
 * and any other id tries to recover the user.
 */
object JSONException {
    @JvmStatic
    fun JSONException(repository: com.netflix.mediaclient.service.ParseError, userManager: UserStateManager): InitStep {
        val profileId = userManager.valueOf()
        return when {
            profileId.isNullOrEmpty() -> UserNotSignedInHandler(repository)
            userManager.ParseError().ParseError() == profileId -> LastKnownUserIsValidHandler(repository)
            else -> ParseError(repository, profileId)
        }
    }
}
