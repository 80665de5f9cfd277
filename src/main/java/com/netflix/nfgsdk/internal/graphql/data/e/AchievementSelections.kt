/*
 * Describes, as a tree of Apollo compiled selections, which fields a GraphQL response selects for
 * game progress slots. The top-level field holds a non-null list of non-null slots. Each slot
 * selects its client id and a non-null current snapshot, and the snapshot selects only its id.
 * Each private list is declared above the one that uses it, because object property initializers
 * run in declaration order and a user built first would capture an unset list.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.c.InputKind
import com.netflix.nfgsdk.internal.graphql.data.c.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.c.IDType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "unused", "RedundantVisibilityModifier", "RedundantUnitReturnType", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "UNCHECKED_CAST", "MemberVisibilityCanBePrivate", "RedundantExplicitType", "ConvertToStringTemplate", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "REDUNDANT_ELSE_IN_WHEN", "USELESS_CAST")

object AchievementSelections {
  private val __currentSnapshot: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "id",
        type = IDType.type().notNull()
      )
      
      .build()
  )
  
  /**
   * Selections for one element of the slots list; the nested currentSnapshot object contributes
   * only its id through __currentSnapshot.
   */
  private val __slots: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "slotClientId",
        type = IDType.type().notNull()
      )
      
      .build(),

      CompiledField.Builder(
        name = "currentSnapshot",
        type = LoggingSchema.NetworkError.ParseError().notNull()
      )
      
      .selections(__currentSnapshot)
		
      .build()
  )
  
  /**
   * Public entry point: the outer notNull marks the list itself as required, and the inner notNull
   * marks each element as required.
   */
  val progressSelections: List<CompiledSelection> = listOf(

      CompiledField.Builder(
        name = "ngpProgress_slots",
        type = InputKind.AuthFailureError.AuthFailureError().notNull().list().notNull()
      )
      
      .selections(__slots)
		
      .build()
  )
}
