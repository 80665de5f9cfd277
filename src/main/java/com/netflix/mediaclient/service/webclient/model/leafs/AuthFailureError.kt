/*
 * Holds an account's owner guid and its profiles, converted once into UserProfile objects. user is
 * derived from the primary profile's guid and name, or is null when no profile is primary.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

class AuthFailureError(
    val ownerGuid: String,
    private val profiles: List<AccountFields.Profile>
) {
    val user: UserData?
    val userProfiles: List<UserProfile>? =
        com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError.JSONException(profiles)


    /**
     * Kotlin runs initializers and init blocks in source order, so this runs after the
     * userProfiles initializer above it and primaryProfile sees the list.
     */
    init {
        val pp = primaryProfile()
        user = if (pp != null) {
            UserData(pp.getProfileGuid(), pp.getProfileName())
        } else {
            null
        }
    }

    /**
     * Returns the first primary profile in list order, or null when the list is null, empty or has
     * no primary profile.
     */
    fun primaryProfile(): UserProfile? {
        if (userProfiles != null && userProfiles.isNotEmpty()) {
            userProfiles.forEach {
                if (it.isPrimaryProfile()) {
                    return@primaryProfile it
                }
            }
        }

        return null
    }

    // The names the user flows read these by.
    fun AuthFailureError() = ownerGuid
    fun ParseError() = userProfiles
    fun JSONException() = user
    fun NetworkError() = primaryProfile()

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{ownerGuid='$ownerGuid', user=$user, userProfiles=[\n")
        for (userProfile in userProfiles!!) {
            sb.append("$userProfile,\n")
        }
        sb.append("]}")
        return sb.toString()
    }
}
