/*
 * Writes a VolleyError's input as the field "input" into an open JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.c.d.FlushPriorityEventAdapter

/**
 * Writes the variables of the markAchievementsAsRead mutation.
 */
object init {
  fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolleyError) {
    writer.name("input")
    // list() emits a JSON array with one object per element, each written by
    // ReportOnStartSessionAdapter; an empty list gives [].
    FlushPriorityEventAdapter.ReportOnStartSessionAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
