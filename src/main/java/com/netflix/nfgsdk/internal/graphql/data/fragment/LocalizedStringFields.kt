/*
 * Holds a GraphQL typename and a localized string value that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class LocalizedStringFields(
  val __typename: String,
  val value: String?,
) : Fragment.Data
