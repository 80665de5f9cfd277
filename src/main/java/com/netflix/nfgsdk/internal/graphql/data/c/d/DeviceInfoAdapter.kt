/*
 * Writes an NGPAndroidSdkConfigParams value, imported as DeviceInfo, as the fields of a JSON
 * object whose braces the caller opens and closes, as MobileConnectionAdapter does through obj().
 * Each of the eight fields is emitted only when it is Optional.Present. Absent fields are left out
 * of the output entirely, while a present null is sent as an explicit JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.c.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.c.NGPAndroidSdkConfigParams as DeviceInfo

object DeviceInfoAdapter : Adapter<DeviceInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceInfo
      {
    // Reading is refused outright: any call throws IllegalStateException instead of consuming
    // tokens.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeviceInfo,
  ) {
    // For example, memoryInMB = Present(4096) and manufacturer = Present(null), with all others
    // Absent, yields "memoryInMB":4096,"manufacturer":null and nothing else. Each name is written
    // only inside its Present check, so it is never left without a value.
    if (value.memoryInMB is Optional.Present) {
      writer.name("memoryInMB")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.memoryInMB)
    }
    if (value.manufacturer is Optional.Present) {
      writer.name("manufacturer")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.manufacturer)
    }
    if (value.modelName is Optional.Present) {
      writer.name("modelName")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.modelName)
    }
    if (value.osApi is Optional.Present) {
      writer.name("osApi")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.osApi)
    }
    if (value.chipset is Optional.Present) {
      writer.name("chipset")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipset)
    }
    if (value.chipsetHardware is Optional.Present) {
      writer.name("chipsetHardware")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.chipsetHardware)
    }
    if (value.formFactor is Optional.Present) {
      writer.name("formFactor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.formFactor)
    }
    if (value.nrdpDeviceModel is Optional.Present) {
      writer.name("nrdpDeviceModel")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nrdpDeviceModel)
    }
  }
}
