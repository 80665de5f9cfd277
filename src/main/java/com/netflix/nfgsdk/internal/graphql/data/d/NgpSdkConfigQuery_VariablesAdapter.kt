/*
 * Writes the params variable through MobileConnectionAdapter as an object. nullable() lets a null
 * params go out as JSON null instead of failing, while a present value is written as an object of
 * its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.addContext
import com.netflix.nfgsdk.internal.graphql.data.c.d.MobileConnectionAdapter

/**
 * Writes the variables of the NgpSdkConfig query.
 */
object NgpSdkConfigQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: addContext) {
    writer.name("params")
    MobileConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
