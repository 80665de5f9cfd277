/*
 * Declares the auth operations the UI can call: loading and refreshing profiles, fetching the
 * login configuration, logging in, picking a profile with an optional PIN, and watching login
 * state.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    fun getProfilesList(onResponse: (Status, List<UserProfile>) -> Unit)

    fun fetchLoginConfig(onResponse: (Status, NgpLoginConfigurationQuery.Data?) -> Unit)
    fun refreshProfiles(onResponse: (Status) -> Unit)

    /**
     * Login state is exposed as a Flow of Boolean, not as a one-shot callback.
     */
    fun loggedInsStatusFlow() : Flow<Boolean>

    fun login(loginParams: LoginParams, handleLoginResponse: (Status) -> Unit)

    fun selectProfile(
        profileGuid: String,
        pin: String?,
        onResponse: (Status, UserProfile?) -> Unit
    )
}
