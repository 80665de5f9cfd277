/*
 * Builds the compiled selection tree for ngpProfileSwitch, whose result is one of two object types
 * told apart by __typename. A success reads a non-null accessToken.token, a non-null ngpProfile
 * with id and loggingId, and an optional ngpAuthenticatedUser.id. A failure reads a non-null
 * reason and an optional localizedString.value. init builds the leaves first, then the two branch
 * lists, then the fragment list, then the root. selections() returns that root.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.c.ContextType
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.NgpLocalizedString
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAuthenticatedUserType
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProfileType
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAccessToken

object ProfileSwitchSelections {
  /**
   * Leaf under accessToken: a single non-null token.
   */
  private val tokenSelections: List<CompiledSelection>
  /**
   * Both profile fields are non-null: id uses IDType and loggingId uses the same type as token.
   */
  private val profileSelections: List<CompiledSelection>
  /**
   * Only the user's id is read, and it is non-null, although the ngpAuthenticatedUser object
   * itself may be null.
   */
  private val authenticatedUserSelections: List<CompiledSelection>
  /**
   * accessToken and ngpProfile carry notNull, so a success payload is expected to hold both;
   * ngpAuthenticatedUser has no such wrapper.
   */
  private val successSelections: List<CompiledSelection>
  /**
   * localizedString.value has no notNull wrapper, so a failure may arrive without readable text.
   */
  private val valueSelections: List<CompiledSelection>
  /**
   * reason is non-null, but localizedString, the object holding value, is nullable.
   */
  private val failureSelections: List<CompiledSelection>
  /**
   * Example: __typename NGPProfileSwitchFailure applies failureSelections only, so accessToken,
   * ngpProfile and ngpAuthenticatedUser are not read. Any typename outside both fragments matches
   * just __typename.
   */
  private val switchSelections: List<CompiledSelection>
  /**
   * Root field with two arguments bound to operation variables. targetProfileGuid reads the
   * variable profileGuid, while profileAccessPin reads a variable of the same name.
   */
  private val profileSwitchField: List<CompiledSelection>

  /**
   * Static for Java callers; it returns the one list built in init.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = profileSwitchField

  /**
   * Each list is assigned before the list that embeds it, as Kotlin requires for these vals.
   */
  init {
    // accessToken { token }
    tokenSelections = listOf(
      CompiledField.Builder(
        name = "token",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build()
    )

    // ngpProfile { id loggingId }
    profileSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = IDType.type().notNull()
      )
        .build(),
      CompiledField.Builder(
        name = "loggingId",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build()
    )

    // ngpAuthenticatedUser { id }
    authenticatedUserSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = IDType.type().notNull()
      )
        .build()
    )

    // NGPProfileSwitchSuccess {
    //   accessToken { token }
    //   ngpProfile { id loggingId }
    //   ngpAuthenticatedUser { id }
    // }
    successSelections = listOf(
      CompiledField.Builder(
        name = "accessToken",
        type = NgpAccessToken.type.notNull()
      )
        .selections(tokenSelections)
        .build(),
      CompiledField.Builder(
        name = "ngpProfile",
        type = NGPProfileType.type().notNull()
      )
        .selections(profileSelections)
        .build(),
      CompiledField.Builder(
        name = "ngpAuthenticatedUser",
        type = NGPAuthenticatedUserType.type()
      )
        .selections(authenticatedUserSelections)
        .build()
    )

    // localizedString { value }
    valueSelections = listOf(
      CompiledField.Builder(
        name = "value",
        type = ExtLogger.AuthFailureError.AuthFailureError()
      )
        .build()
    )

    // NGPProfileSwitchFailure {
    //   reason
    //   localizedString { value }
    // }
    failureSelections = listOf(
      CompiledField.Builder(
        name = "reason",
        type = NGPProfileSwitchFailureReason.type.notNull()
      )
        .build(),
      CompiledField.Builder(
        name = "localizedString",
        type = NgpLocalizedString.type
      )
        .selections(valueSelections)
        .build()
    )

    // ngpProfileSwitch: NGPProfileSwitchSuccess | NGPProfileSwitchFailure
    switchSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchSuccess",
        possibleTypes = listOf("NGPProfileSwitchSuccess")
      )
        .selections(successSelections)
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchFailure",
        possibleTypes = listOf("NGPProfileSwitchFailure")
      )
        .selections(failureSelections)
        .build()
    )

    // ngpProfileSwitch(profileAccessPin: $profileAccessPin,
    //                  targetProfileGuid: $profileGuid) { ... on ... }
    profileSwitchField = listOf(
      CompiledField.Builder(
        name = "ngpProfileSwitch",
        type = ContextType.NetworkError.ParseError()
      )
        .arguments(
          listOf(
            CompiledArgument(
              name = "profileAccessPin",
              value = CompiledVariable("profileAccessPin")
            ),
            CompiledArgument(
              name = "targetProfileGuid",
              value = CompiledVariable("profileGuid")
            )
          )
        )
        .selections(switchSelections)
        .build()
    )
  }
}
