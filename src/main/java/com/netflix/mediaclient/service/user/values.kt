package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/**
 * The MSL user id of the signed-in profile, set in memory and stored under
 * "useragent_current_profile_id", the key UserStateManager reads back on start. MSL finds the
 * user's tokens by this id alone, so no authentication data goes with it.
 */
class values(private val context: Context, agentRepository: com.netflix.mediaclient.service.ParseError) :
    MSLUserCredentialRegistry {
    private var userId: String? = null

    override fun ParseError(): String? = userId

    override fun AuthFailureError(): com.netflix.msl.h.NetworkError? = null

    fun ParseError(id: String?) {
        userId = id
        com.netflix.mediaclient.util.canSendEvent.NetworkError(context, KEY, id)
    }

    /** Forgets the id in memory only; the stored entry goes with the other user data. */
    fun JSONException() {
        userId = null
    }

    override fun toString() = "MSLUserCredentialRegistry{userId='$userId'}"

    private companion object {
        const val KEY = "useragent_current_profile_id"
    }
}
