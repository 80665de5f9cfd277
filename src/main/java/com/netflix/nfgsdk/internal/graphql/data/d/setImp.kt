/*
 * Writes a getSession's input as the field "input" into an open JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.d.FlushPriorityEventAdapter
import com.netflix.nfgsdk.internal.graphql.data.getSession

/**
 * Writes the variables of the unlockAchievements mutation.
 */
object setImp {
  fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: getSession) {
    writer.name("input")
    // The list is written as a JSON array of objects, each element by FlushPriorityEventAdapter
    // without buffering; an empty list yields [].
    FlushPriorityEventAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
