/*
 * Builds, once when the object initializes, the compiled selection tree for a profile. It selects
 * the same field names, nesting and type conditions that ProfileFieldsAdapter reads, with notNull
 * on exactly the fields that the adapter forces with !! or a non-null adapter. The shared pieces
 * are declared first and reused by reference further down. NoConnectionError returns the root
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.BooleanScalar
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.c.IDType
import com.netflix.nfgsdk.internal.graphql.data.c.IntType
import com.netflix.nfgsdk.internal.graphql.data.c.ProfileAvatarType
import com.netflix.nfgsdk.internal.graphql.data.c.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.c.UpiConfigurationOutcome
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandle
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandleConfigurationOutcome

/**
 * Compiled selections of the profileFields fragment on Profile.
 */
object TimeoutError {
  /**
   * A single instance is placed first in both polymorphic lists, because the adapters need
   * __typename to choose which type condition applies.
   */
  private val typename: CompiledSelection =
      CompiledField.Builder(name = "__typename", type = ExtLogger.type.notNull()).build()

  /**
   * Shared by the FeatureConfigurationUnavailable and FeatureUnavailable fragments. reason stays
   * nullable in both.
   */
  private val reasonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "reason", type = ExtLogger.type).build()
  )

  /**
   * Must be declared above publicIdentityConfigurationSelections, which refers to it. Object
   * properties initialize in textual order, so a later declaration would leave a null in that
   * list.
   */
  private val handleConfigurationSelections: List<CompiledSelection> = listOf(
    typename,
    CompiledFragment.Builder(typeCondition = "UPIHandleConfiguration", possibleTypes = listOf("UPIHandleConfiguration"))
      .selections(listOf(
        CompiledField.Builder(name = "handleMinLength", type = IntType.type()).build(),
        CompiledField.Builder(name = "handleMaxLength", type = IntType.type()).build(),
        CompiledField.Builder(name = "handlePattern", type = ExtLogger.type).build(),
        CompiledField.Builder(name = "isHandleRequired", type = BooleanScalar.type.notNull()).build()
      )).build(),
    CompiledFragment.Builder(typeCondition = "FeatureConfigurationUnavailable", possibleTypes = listOf("FeatureConfigurationUnavailable"))
      .selections(reasonSelections).build()
  )

  private val publicIdentityConfigurationSelections: List<CompiledSelection> = listOf(
    typename,
    CompiledFragment.Builder(typeCondition = "UPIConfiguration", possibleTypes = listOf("UPIConfiguration"))
      .selections(listOf(
        CompiledField.Builder(name = "handleConfiguration", type = UpiHandleConfigurationOutcome.type)
          .selections(handleConfigurationSelections).build()
      )).build(),
    CompiledFragment.Builder(typeCondition = "FeatureUnavailable", possibleTypes = listOf("FeatureUnavailable"))
      .selections(reasonSelections).build()
  )

  /**
   * guid, userId and isHandleRequired are the only notNull fields apart from __typename. avatar is
   * the only field that takes an argument: its dimension is filled from the operation variable
   * avatarDimension when the selections are evaluated.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "guid", type = IDType.type().notNull()).build(),
    CompiledField.Builder(name = "userId", type = IDType.type().notNull()).build(),
    CompiledField.Builder(name = "name", type = ExtLogger.type).build(),
    CompiledField.Builder(name = "isAccountOwner", type = BooleanScalar.type).build(),
    CompiledField.Builder(name = "isKids", type = BooleanScalar.type).build(),
    CompiledField.Builder(name = "isPinLocked", type = BooleanScalar.type).build(),
    CompiledField.Builder(name = "primaryLanguage", type = ExtLogger.type).build(),
    CompiledField.Builder(name = "avatar", type = ProfileAvatarType.type())
      .arguments(listOf(CompiledArgument(name = "dimension", value = CompiledVariable("avatarDimension"))))
      .selections(listOf(CompiledField.Builder(name = "url", type = ExtLogger.type).build())).build(),
    CompiledField.Builder(name = "publicIdentity", type = PublicIdentity.type())
      .selections(listOf(
        CompiledField.Builder(name = "handle", type = UpiHandle.type)
          .selections(listOf(CompiledField.Builder(name = "fullHandle", type = ExtLogger.type).build())).build()
      )).build(),
    CompiledField.Builder(name = "publicIdentityConfiguration", type = UpiConfigurationOutcome.type)
      .selections(publicIdentityConfigurationSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  fun NoConnectionError(): List<CompiledSelection> = rootSelections
}
