/*
 * Turns account fragment data into the app's user profiles and account record, and logs each
 * record it builds. The functions named JSONException and AuthFailureError just forward to the two
 * converters.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

object NoConnectionError {
  @JvmStatic
  fun toUserProfiles(profiles: List<AccountFields.Profile>): List<UserProfile> {
    // Makes one profile for each input in the same order, so an empty list gives an empty list.
    return profiles.map { nfUserProfile ->
      com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError(nfUserProfile.NetworkError())
    }
  }

  // The names the account requests call these by.
  @JvmStatic
  fun JSONException(profiles: List<AccountFields.Profile>) = toUserProfiles(profiles)

  /**
   * Throws a NullPointerException when the account is null.
   */
  @JvmStatic
  fun AuthFailureError(account: AccountFields?) = toAccountData(account!!)

  @JvmStatic
  fun toAccountData(account: AccountFields): AuthFailureError {
    val accountData =
      AuthFailureError(account.NoConnectionError(), account.ParseError())
    Log.NoConnectionError("AccountHelper", "toAccountData:: $accountData")
    return accountData
  }
}
