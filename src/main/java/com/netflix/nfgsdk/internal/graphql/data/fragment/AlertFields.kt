/*
 * Holds an alert as Apollo fragment data: a title, a message, an error code, a dismiss action and
 * a secondary action, each optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AlertFields(
  val title: Title?,
  val message: Message?,
  val errorCode: String?,
  val dismissAction: DismissAction?,
  val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  /**
   * Each text wrapper pairs a typename with LocalizedStringFields, whose value can itself be null,
   * so reading a shown string takes two null checks.
   */
  data class Title(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  )

  data class Message(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  )

  data class DismissAction(
    val label: Label?,
  )

  data class Label(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  )

  data class SecondaryAction(
    val label: Label1?,
  )

  data class Label1(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  )
}
