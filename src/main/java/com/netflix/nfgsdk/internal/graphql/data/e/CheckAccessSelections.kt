/*
 * Builds, once, the compiled Apollo selection tree for the ngpCheckAccess field, which describes
 * which response fields this operation reads and how nested objects are shaped. The init block
 * assembles the tree bottom-up. Leaf lists such as the token and value fields sit inside the
 * limits and access-denied lists. Those lists hang under fragments of the ngpCheckAccess result,
 * and those fragments hang under the single root field. Callers get the root through selections(),
 * which hands back the list built in init rather than rebuilding it.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.NGPCheckAccessOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.c.NgpAccessToken
import com.netflix.nfgsdk.internal.graphql.data.c.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.c.LimitsExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.c.AccessDeniedErrorAction

object CheckAccessSelections {
  /**
   * Leaf for renewedAccessToken: one non-null token field.
   */
  private val tokenSelections: List<CompiledSelection>
  private val ngpTokenSelections: List<CompiledSelection>
  /**
   * Leaf for the limits-exceeded localizedString; value has no notNull wrapper, so a null value is
   * allowed.
   */
  private val valueSelections: List<CompiledSelection>
  private val limitsExceededSelections: List<CompiledSelection>
  /**
   * Narrows limits by __typename. NGPLimits yields ngpToken, and NGPLimitsExceededError yields
   * reason and localizedString.value.
   */
  private val limitsSelections: List<CompiledSelection>
  /**
   * Success branch: renewedAccessToken is nullable and carries tokenSelections, while limits is
   * wrapped in notNull and descends into limitsSelections.
   */
  private val accessSelections: List<CompiledSelection>
  /**
   * Same content as valueSelections but a separate list, used only by the access-denied branch.
   */
  private val deniedValueSelections: List<CompiledSelection>
  /**
   * Denied branch: action is non-null, unlike reason in limitsExceededSelections, which has no
   * notNull wrapper.
   */
  private val accessDeniedSelections: List<CompiledSelection>
  /**
   * Chooses the ngpCheckAccess branch by __typename. NGPAccess applies accessSelections,
   * NGPAccessDeniedError applies accessDeniedSelections, and any other typename matches only
   * __typename itself.
   */
  private val accessCheckSelections: List<CompiledSelection>
  /**
   * Root: a one-element list holding ngpCheckAccess, whose arguments resolve from operation
   * variables by name. Note that the ngpPlayToken argument reads the variable ngpToken, not one
   * named ngpPlayToken.
   */
  private val checkAccessField: List<CompiledSelection>

  @JvmStatic
  fun selections(): List<CompiledSelection> = checkAccessField

  /**
   * Assignments run inner-first because each list is embedded in a later one, and Kotlin will not
   * compile a read of these vals before they are assigned. Example: a response whose __typename is
   * NGPAccess and whose limits.__typename is NGPLimitsExceededError is matched through
   * accessCheckSelections, then accessSelections, then limitsSelections, then
   * limitsExceededSelections.
   */
  init {
    // renewedAccessToken { token }
    tokenSelections = listOf(
      CompiledField.Builder(
        name = "token",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build()
    )

    // NGPLimits { ngpToken }
    ngpTokenSelections = listOf(
      CompiledField.Builder(
        name = "ngpToken",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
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

    // NGPLimitsExceededError {
    //   reason
    //   localizedString { value }
    // }
    limitsExceededSelections = listOf(
      CompiledField.Builder(
        name = "reason",
        type = LimitsExceededErrorType.type
      )
        .build(),
      CompiledField.Builder(
        name = "localizedString",
        type = LocalizedString.type
      )
        .selections(valueSelections)
        .build()
    )

    // limits: NGPLimits | NGPLimitsExceededError
    limitsSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLimits",
        possibleTypes = listOf("NGPLimits")
      )
        .selections(ngpTokenSelections)
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPLimitsExceededError",
        possibleTypes = listOf("NGPLimitsExceededError")
      )
        .selections(limitsExceededSelections)
        .build()
    )

    // NGPAccess {
    //   renewedAccessToken { token }
    //   limits { ...selections }
    // }
    accessSelections = listOf(
      CompiledField.Builder(
        name = "renewedAccessToken",
        type = NgpAccessToken.type
      )
        .selections(tokenSelections)
        .build(),
      CompiledField.Builder(
        name = "limits",
        type = LeaderboardEntry.LimitsResult.type.notNull()
      )
        .selections(limitsSelections)
        .build()
    )

    // localizedString { value }
    deniedValueSelections = listOf(
      CompiledField.Builder(
        name = "value",
        type = ExtLogger.AuthFailureError.AuthFailureError()
      )
        .build()
    )

    // NGPAccessDeniedError {
    //   action
    //   localizedString { value }
    // }
    accessDeniedSelections = listOf(
      CompiledField.Builder(
        name = "action",
        type = AccessDeniedErrorAction.type.notNull()
      )
        .build(),
      CompiledField.Builder(
        name = "localizedString",
        type = LocalizedString.type
      )
        .selections(deniedValueSelections)
        .build()
    )

    // ngpCheckAccess: NGPAccess | NGPAccessDeniedError
    accessCheckSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = ExtLogger.AuthFailureError.AuthFailureError().notNull()
      )
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPAccess",
        possibleTypes = listOf("NGPAccess")
      )
        .selections(accessSelections)
        .build(),
      CompiledFragment.Builder(
        typeCondition = "NGPAccessDeniedError",
        possibleTypes = listOf("NGPAccessDeniedError")
      )
        .selections(accessDeniedSelections)
        .build()
    )

    // ngpCheckAccess(gamerAccessToken: $gamerAccessToken,
    //                ngpPlayToken: $ngpToken)
    // { ... on ... }
    checkAccessField = listOf(
      CompiledField.Builder(
        name = "ngpCheckAccess",
        type = NGPCheckAccessOutcomeType.type()
      )
        .arguments(
          listOf(
            CompiledArgument(
              name = "gamerAccessToken",
              value = CompiledVariable("gamerAccessToken")
            ),
            CompiledArgument(
              name = "ngpPlayToken",
              value = CompiledVariable("ngpToken")
            )
          )
        )
        .selections(accessCheckSelections)
        .build()
    )
  }
}
