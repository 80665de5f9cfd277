/*
 * Defines an Apollo GraphQL query with no variables that fetches the player's achievement list;
 * each entry carries its name, definition and locked or unlocked status through the fragments
 * spelled out in the document text. Apollo sends the operation using id() and document() and
 * parses the reply into Data through adapter(). rootField() describes the same selection tree as a
 * CompiledField, starting from the "data" root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion

class AuthFailureError() : Query<AuthFailureError.Data> {
  /**
   * Fixed hash identifying the operation; Apollo can send it for persisted queries, so it has to
   * stay consistent with the document() text.
   */
  override fun id(): String =
      "8c880fa75cec51eed63fdebcb5529a7951ba3f68006bd4618ad5314c955d17f5"

  /**
   * The fragment definitions are part of the string; achievementStatus uses __typename to choose
   * between the unlocked fields and the isHidden flag.
   */
  override fun document(): String =
      "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"

  override fun name(): String = "Achievements"

  companion object {}

  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.d.ParseError.NgpAchievements.obj()

  /**
   * Writes nothing because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GameSdkVersion.NetworkError.AuthFailureError()
  ).selections(com.netflix.nfgsdk.internal.graphql.data.e.NoConnectionError.achievementsSelections).build()

  data class Data(
    val ngpAchievements: List<NgpAchievement>
  ) : Query.Data

  /**
   * __typename sits beside the fragment data, and the fragment's fields are read through
   * achievement.
   */
  data class NgpAchievement(
    val __typename: String,
    val achievement: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement
  )
}
