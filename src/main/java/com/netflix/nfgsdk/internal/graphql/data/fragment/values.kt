/*
 * Reads and writes an achievement and its two nested objects as GraphQL JSON.
 * AuthFailureErrorAdapter handles the outer object and hands definition to NetworkErrorAdapter and
 * status to NoConnectionErrorAdapter, each wrapped with obj(true) so the nested object is
 * buffered. Both nested adapters make two passes over that buffer: the first finds __typename,
 * then a rewind lets a fragment adapter read the whole object again. Writing emits __typename
 * first and then lets the fragment adapter add its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for Achievement with the fields "name", "definition" and "status". read accepts
 * them in any order; write always emits them in that order.
 */
object AuthFailureErrorAdapter: Adapter<Achievement> {
	private val fieldNames: List<String> = listOf(
		"name",
		"definition",
		"status",
	)

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
			Achievement {
		return read(reader, customScalarAdapters)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: Achievement,
	) {
		write(writer, customScalarAdapters, value)
	}

	/**
	 * Each selectName hit stores the field in its local, and the loop ends on the first result
	 * other than 0, 1 or 2. A repeated name overwrites the earlier value.
	 */
	fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement {
		var name: String? =  null
		var definition: Achievement.Definition? =  null
		var status: Achievement.Status? =  null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
				// nullable() lets a JSON null leave definition as null.
				1 -> definition =
					NetworkErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

				2 -> status =
					NoConnectionErrorAdapter.obj(true).fromJson(reader, customScalarAdapters)

				else -> break
			}
		}
		// The !! on name and status throws NullPointerException if either field never appeared,
		// while definition may be missing.
		return Achievement(
			name!!,
			definition,
			status!!,
		)
	}

	/**
	 * Only name/value pairs are written here, with no beginObject or endObject, so the caller must
	 * already have opened the object.
	 */
	fun write(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: Achievement,
	) {
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("definition")
		NetworkErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
				value.definition)
		writer.name("status")
		NoConnectionErrorAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
	}
}

object NetworkErrorAdapter: Adapter<Achievement.Definition> {
	private val typenameFields: List<String> = listOf("__typename")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
			Achievement.Definition {
		return read(reader, customScalarAdapters)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: Achievement.Definition,
	) {
		write(writer, customScalarAdapters, value)
	}

	/**
	 * The first pass keeps only __typename, and the rewind below depends on the reader being the
	 * buffered one from obj(true).
	 */
	fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement.Definition {
		var __typename: String? =  null
		while (true) {
			when (reader.selectName(typenameFields)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Throws IllegalStateException if the object had no __typename.
		check(__typename != null) { "__typename was not found" }
		// The fragment adapter reads the same object again from the start.
		reader.rewind()
		val fragments = TileFieldsAdapters.TileFieldsAdapter.readTileFields(reader,
				customScalarAdapters)
		return Achievement.Definition(
			__typename,
			fragments,
		)
	}

	fun write(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: Achievement.Definition,
	) {
		// __typename goes out before the fragment fields, which the delegate writes into the same
		// open object.
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		TileFieldsAdapters.TileFieldsAdapter.writeTileFields(writer, customScalarAdapters,
				value.achievementDefinition)
	}
}

object NoConnectionErrorAdapter: Adapter<Achievement.Status> {
	private val typenameFields: List<String> = listOf("__typename")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
			Achievement.Status {
		return read(reader, customScalarAdapters)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: Achievement.Status,
	) {
		write(writer, customScalarAdapters, value)
	}

	/**
	 * Uses the same two-pass read as NetworkErrorAdapter.read, but the rewound object goes to
	 * Achievement_ResponseAdapter.AchievementAdapter.
	 */
	fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement.Status {
		var __typename: String? =  null
		while (true) {
			when (reader.selectName(typenameFields)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		check(__typename != null) { "__typename was not found" }
		// The fragment adapter reads the same object again from the start.
		reader.rewind()
		val fragments = Achievement_ResponseAdapter.AchievementAdapter.fromJson(reader,
				customScalarAdapters)
		return Achievement.Status(
			__typename,
			fragments,
		)
	}

	fun write(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		`value`: Achievement.Status,
	) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		Achievement_ResponseAdapter.AchievementAdapter.toJson(writer,
				customScalarAdapters, value.achievementStatus)
	}
}
