/*
 * Converts the SDK configuration query's response between JSON and its model objects. DataAdapter
 * reads the required ngpSdkConfig object through NgpSdkConfigAdapter, which in turn reads an
 * optional androidSdkConfig through AndroidSdkConfigAdapter. None of these adapters rewinds the
 * reader, so nested objects are wrapped with obj() without buffering. Every field except
 * ngpSdkConfig may be null or absent, and toJson writes every key, emitting JSON null for missing
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.addContext.NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.addContext.Data as SdkConfigData
import com.netflix.nfgsdk.internal.graphql.data.addContext.AndroidSdkConfig

public class SdkConfigAdapters {
  public object AndroidSdkConfigAdapter : Adapter<AndroidSdkConfig> {
    /**
     * The when branches below rely on the position of each name in this list, because selectName
     * returns that index.
     */
    private val names = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled",
        "ssoRevokedAppPackages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AndroidSdkConfig {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      // selectName skips keys not in names, and a key absent from the JSON leaves its variable
      // null, so an empty object yields a config with all four fields null.
      while (true) {
        when (reader.selectName(names)) {
          0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Both the list and each element may be null, so a JSON null and a list such as [null,
          // "x"] are both accepted.
          3 -> ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked, so nulls pass straight into AndroidSdkConfig.
      return AndroidSdkConfig(isDeviceIdTokenDisabled, isSharedLogoutDisabled, isSsoDisabled, ssoRevokedAppPackages)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AndroidSdkConfig,
    ) {
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isDeviceIdTokenDisabled)
      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isSharedLogoutDisabled)
      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
      // A null list is written as a JSON null rather than being left out.
      writer.name("ssoRevokedAppPackages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.ssoRevokedAppPackages)
    }
  }

  public object DataAdapter : Adapter<SdkConfigData> {
    private val names = listOf("ngpSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SdkConfigData {
      var ngpSdkConfig: NgpSdkConfig? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj() reads the nested object without buffering, since NgpSdkConfigAdapter reads
          // straight through it.
          0 -> ngpSdkConfig = NgpSdkConfigAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ngpSdkConfig is required, so a response without that key throws a NullPointerException
      // here.
      return SdkConfigData(ngpSdkConfig!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SdkConfigData,
    ) {
      writer.name("ngpSdkConfig")
      NgpSdkConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
    }
  }

  public object NgpSdkConfigAdapter : Adapter<NgpSdkConfig> {
    private val names = listOf("androidSdkConfig", "isRemoteDebugLoggerEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSdkConfig {
      var androidSdkConfig: AndroidSdkConfig? = null
      var isRemoteDebugLoggerEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(names)) {
          // nullable() turns a JSON null into a null value before obj() would try to open it as an
          // object.
          0 -> androidSdkConfig = AndroidSdkConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Either value may be null when its key is missing or null in the JSON.
      return NgpSdkConfig(androidSdkConfig, isRemoteDebugLoggerEnabled)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpSdkConfig,
    ) {
      writer.name("androidSdkConfig")
      // When androidSdkConfig is null, nullable() writes a JSON null instead of an object.
      AndroidSdkConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.androidSdkConfig)
      writer.name("isRemoteDebugLoggerEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isRemoteDebugLoggerEnabled)
    }
  }
}
