/*
 * Converts the slot-ID progress query's JSON response to and from its Kotlin data classes using
 * Apollo adapters. The three nested adapter objects follow the nesting of the data. The root
 * adapter reads the ngpProgress_slots array and passes each element to ParseError. ParseError
 * passes the currentSnapshot object to NetworkError. Each read loops over selectName, stores each
 * known field, and then builds the object with !!, so a missing field throws. Each write emits the
 * same names in the same order, while the obj() and list() wrappers supply the object and array
 * brackets.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal class reportOnDiscreteEvent {
	/**
	 * Adapter for the query's Data root. Its fromJson and toJson only delegate to read and write.
	 */
	internal object JSONException: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.Data>{
		/**
		 * selectName returns a position in this list, so entry 0 must stay paired with the 0
		 * branch in read.
		 */
		private val names : List<String> = listOf("ngpProgress_slots")
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
				com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.Data {
			return read(reader, customScalarAdapters)
		}
		override fun toJson(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.Data
		) {
			write(writer, customScalarAdapters, value)
		}

		fun read(reader : JsonReader , customScalarAdapters: CustomScalarAdapters) : com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.Data {
			var slots : List<com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot>? = null
			loop@ while(true) {
				// Only a known name yields 0, and any other result ends the loop. If the key
				// appears twice, the later array replaces the earlier one.
				when(reader.selectName(names)) {
					// list() walks the array and obj() opens and closes each element's object
					// around ParseError.read.
					0 -> slots = ParseError.obj().list().fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// Throws NullPointerException when the response has no ngpProgress_slots key, for
			// example an empty object {}.
			return com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.Data(slots!!)
		}

		/**
		 * Writes only the name and value with no beginObject, so the caller must already have
		 * opened the enclosing object.
		 */
		fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.Data) = run {
			writer.name("ngpProgress_slots")
			ParseError.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
		}
	}

	internal object ParseError: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot>{
		/**
		 * Order matters: index 0 is slotClientId and index 1 is currentSnapshot in the when inside
		 * read.
		 */
		private val names : List<String> = listOf("slotClientId","currentSnapshot")
		override fun fromJson(
				reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters
		): com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot {
			return read(reader, customScalarAdapters)
		}

		override fun toJson(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot
		) {
			write(writer, customScalarAdapters, value)
		}

		fun read(reader : JsonReader, customScalarAdapters: CustomScalarAdapters) : com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot {
			var slotClientId : String? = null
			var currentSnapshot : com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot? = null
			loop@ while(true){
				when (reader.selectName(names)) {
					0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
					// For {"slotClientId":"a","currentSnapshot":{"id":"s1"}}, this branch yields
					// CurrentSnapshot("s1") through NetworkError.read, and the slot becomes
					// NgpProgress_slot("a", CurrentSnapshot("s1")).
					1 -> currentSnapshot = NetworkError.obj().fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// Both fields are required. If either key is absent, !! throws, which fails the whole
			// surrounding list read.
			return com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot(slotClientId!!, currentSnapshot!!)
		}

		fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot) = run {
			writer.name("slotClientId")
			StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
			writer.name("currentSnapshot")
			// Wrapped in obj() so the snapshot is written as a nested JSON object, the same shape
			// read consumes.
			NetworkError.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
		}
	}

	internal object NetworkError: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot> {
		private val names: List<String> = listOf("id")
		override fun fromJson(
				reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters
		): com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot {
			return read(reader, customScalarAdapters)
		}

		override fun toJson(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot
		) {
			write(writer, customScalarAdapters, value)
		}

		fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot {
			var id: String? = null
			loop@ while (true) {
				when (reader.selectName(names)) {
					0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// A snapshot object without an id key throws here.
			return com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot(id!!)
		}

		fun write(
				writer: JsonWriter,
				customScalarAdapters: CustomScalarAdapters,
				value: com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot
		) = run {
			writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.id)
		}
	}

}
