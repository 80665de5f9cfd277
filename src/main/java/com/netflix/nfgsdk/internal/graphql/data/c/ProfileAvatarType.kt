/*
 * Holds the ProfileAvatar object type, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.ObjectType

public object ProfileAvatarType {
  private val type: ObjectType = ObjectType("ProfileAvatar")

  public fun type(): ObjectType = type
}
