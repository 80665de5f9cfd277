/*
 * Declares the data source of the handle screen and the factory that hands it to
 * IdentityViewModel. Profiles come back through a callback, while the two handle requests are
 * suspend calls that return their request results.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/** The profiles and the handle requests the handle screen uses. */
internal interface IdentityRepository {
    /**
     * The callback gets the status, the profile list and the current profile, which may be null.
     */
    fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit)
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result
    suspend fun setHandle(handle: String): SetHandleRequest.Result
}

/**
 * With no argument the factory uses IdentityRepositoryImpl. Passing another IdentityRepository
 * makes the view model run against that source instead.
 */
internal class IdentityViewModelFactory(private val repository: IdentityRepository = IdentityRepositoryImpl()) : androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * create returns an IdentityViewModel whatever modelClass asks for; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = IdentityViewModel(repository) as T
}
