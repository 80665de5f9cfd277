/*
 * Converts AggregatedStatOutcome values to and from Apollo JSON. The top adapter first scans the
 * object only for __typename. It then rewinds the reader and, for each of three inline fragments,
 * passes the same object to that fragment's adapter, but only when __typename is among that
 * fragment's possible types. Each fragment adapter picks its own fields with selectName and builds
 * its nested data class. Writing runs the other way: __typename first, then the fields of every
 * non-null fragment, all written into the same JSON object that the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class AggregatedStatOutcome_ResponseAdapter {
  object AggregatedStatOutcomeAdapter : Adapter<AggregatedStatOutcome> {
    /**
     * The reader must already be inside the object, since no beginObject call is made here. It
     * must also support rewind, because the object is read up to four times.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
      var __typename_: kotlin.String? = null
      while(true) {
        // Only __typename is picked out here, and any result other than 0 ends the loop. Every
        // other name is read later by the fragment adapters after a rewind.
        when (reader.selectName(listOf("__typename"))) {
          0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = __typename_
      // A missing __typename stops the read, because no fragment could be chosen without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each inline fragment is read again from the start of the object
      reader.rewind()
      // For example, __typename "NGPStat_StatValueSuccess" makes only this test true, so this
      // field is filled and the two error fields below become null. A typename that matches none
      // of the three gives an object with all three fragments null.
      val onNGPStat_StatValueSuccess = if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        OnNGPStat_StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Rewinding again is needed because the previous fragment adapter may have moved the reader
      // past fields this one reads.
      reader.rewind()
      val onNGPStat_UnknownStatDefinitionError = if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
        OnNGPStat_UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      reader.rewind()
      val onNGPStat_StatValueNotFoundError = if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
        OnNGPStat_StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return AggregatedStatOutcome(
        __typename = __typename,
        onNGPStat_StatValueSuccess = onNGPStat_StatValueSuccess,
        onNGPStat_UnknownStatDefinitionError = onNGPStat_UnknownStatDefinitionError,
        onNGPStat_StatValueNotFoundError = onNGPStat_StatValueNotFoundError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object as __typename, not into a nested object. A null
      // fragment writes nothing.
      value.onNGPStat_StatValueSuccess?.let { OnNGPStat_StatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_UnknownStatDefinitionError?.let { OnNGPStat_UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_StatValueNotFoundError?.let { OnNGPStat_StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPStat_StatValueSuccessAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
      var statDefinitionName_: kotlin.String? = null
      var aggregatedStatValue_: kotlin.Any? = null
      while(true) {
        when (reader.selectName(listOf("statDefinitionName", "aggregatedStatValue"))) {
          0 -> statDefinitionName_ = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> aggregatedStatValue_ = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing statDefinitionName or aggregatedStatValue fails with a NullPointerException
      // through the !! checks.
      return AggregatedStatOutcome.OnNGPStat_StatValueSuccess(
      statDefinitionName = statDefinitionName_!!,
      aggregatedStatValue = { aggregatedStatValue_ as kotlin.Any? }()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueSuccess) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  object OnNGPStat_UnknownStatDefinitionErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var __typename_: kotlin.String? = null
      while(true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is read for this case, and if it is absent the !! throws.
      return AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError(
      __typename = __typename_!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object OnNGPStat_StatValueNotFoundErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError {
      var __typename_: kotlin.String? = null
      while(true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError(
      __typename = __typename_!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
