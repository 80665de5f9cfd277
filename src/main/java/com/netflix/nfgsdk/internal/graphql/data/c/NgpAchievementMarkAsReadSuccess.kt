/*
 * Holds the Apollo object type descriptor for the schema type "NGPAchievement_MarkAsReadSuccess".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public class NgpAchievementMarkAsReadSuccess {
  public companion object {
    public val type: ObjectType = ObjectType("NGPAchievement_MarkAsReadSuccess")
  }
}
