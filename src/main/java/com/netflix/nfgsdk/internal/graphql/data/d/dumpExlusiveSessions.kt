/*
 * Writes the variables of NgpProgressSaveSlotMutation, imported here as eventAdded, as JSON
 * name/value pairs. fromJson always throws IllegalStateException, so this adapter works only for
 * writing. slotName and base64Data go through StringAdapter. snapShotId and crc go through
 * NullableStringAdapter, so they are written as JSON null when unset. write adds no braces, so the
 * caller must already have begun an object.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation as eventAdded

object dumpExlusiveSessions : Adapter<eventAdded> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): eventAdded = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: eventAdded,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: eventAdded,
    ) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotName)

        writer.name("snapShotId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.snapShotId)

        writer.name("base64Data")
        StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)

        writer.name("crc")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.crc)
    }
}
