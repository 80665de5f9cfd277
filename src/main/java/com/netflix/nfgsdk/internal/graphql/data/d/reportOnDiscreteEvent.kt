package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal class reportOnDiscreteEvent {
	internal object JSONException: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError>{
		private val names : List<String> = listOf("ngpProgress_slots")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
				com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError {
			return read(reader, customScalarAdapters)
		}
		override fun toJson(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError
		) {
			write(writer, customScalarAdapters, value)
		}

		/**
		 * This expects the reader to be positioned inside the object already, because the read
		 * loop never opens or closes braces itself.
		 */
		fun read(reader : JsonReader , customScalarAdapters: CustomScalarAdapters) : com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError {
			var slots : List<com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError>? = null
			// The loop reads fields until selectName returns anything other than the index of a
			// listed name. A repeated key overwrites the earlier value.
			loop@ while(true) {
				when(reader.selectName(names)) {
					// obj() consumes the braces around each element and list() consumes the array
					// brackets, so ParseError.read sees only the fields.
					0 -> slots = ParseError.obj().list().fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// The field is required: if "ngpProgress_slots" never appeared, the !! throws
			// NullPointerException.
			return com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError(slots!!)
		}

		/**
		 * This writes only the name and value pair. The enclosing object must already be open, as
		 * obj() does for nested values.
		 */
		fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError) = run {
			writer.name("ngpProgress_slots")
			ParseError.obj().list().toJson(writer, customScalarAdapters, value.JSONException())
		}
	}

	internal object ParseError: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError>{
		private val names : List<String> = listOf("slotClientId","currentSnapshot")
		override fun fromJson(
				reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters
		): com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError {
			return read(reader, customScalarAdapters)
		}

		override fun toJson(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError
		) {
			write(writer, customScalarAdapters, value)
		}

		fun read(reader : JsonReader, customScalarAdapters: CustomScalarAdapters) : com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError {
			var slotClientId : String? = null
			var currentSnapshot : com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError? = null
			loop@ while(true){
				when (reader.selectName(names)) {
					0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
					// The nested snapshot is wrapped in obj() for the same reason as the slot
					// list.
					1 -> currentSnapshot = NetworkError.obj().fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// Both fields are required, so a missing one throws NullPointerException here rather
			// than yielding a partial entry.
			return com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError(slotClientId!!, currentSnapshot!!)
		}

		fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError) = run {
			writer.name("slotClientId")
			StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
			writer.name("currentSnapshot")
			NetworkError.obj().toJson(writer, customScalarAdapters, value.JSONException())
		}
	}

	internal object NetworkError: Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError> {
		private val names: List<String> = listOf("id")
		override fun fromJson(
				reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters
		): com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError {
			return read(reader, customScalarAdapters)
		}

		override fun toJson(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError
		) {
			write(writer, customScalarAdapters, value)
		}

		fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError {
			var id: String? = null
			loop@ while (true) {
				when (reader.selectName(names)) {
					0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// A missing "id" throws NullPointerException.
			return com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError(id!!)
		}

		fun write(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.Logger.NetworkError
		) = run {
			writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
		}
	}

}
