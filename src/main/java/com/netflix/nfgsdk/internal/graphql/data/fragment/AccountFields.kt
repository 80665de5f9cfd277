/*
 * Holds an account's ownerGuid and its profiles, each pairing a __typename with shared
 * ProfileFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AccountFields(
  val ownerGuid: String,
  val profiles: List<Profile>
) : Fragment.Data {
  data class Profile(
    val __typename: String,
    val profileFields: ProfileFields
  )
}
