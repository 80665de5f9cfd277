/*
 * Apollo adapters that convert a leaderboard entries connection between JSON and
 * `LeaderboardEntries`. `ConnectionAdapter` reads `pageInfo` and the `edges` array, and
 * `EdgeAdapter` reads each edge's `node`. `PageInfoAdapter` and `NodeAdapter` each read
 * `__typename`, rewind, and pass the same object to a second adapter for the remaining fields.
 * That rewind is why the parent adapters wrap them in `obj(true)`, which buffers the whole object
 * first. Writing follows the same nesting, with `__typename` emitted before the delegated fields
 * inside each object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Node
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Edge
import com.netflix.nfgsdk.internal.graphql.data.fragment.VolleyError.LeaderboardEntryAdapter

class sendPriority {
  /**
   * Reads a `PageInfo` by scanning the object twice: once for `__typename`, then again from the
   * start for the fields handled by `PageInfoAdapters.PageInfoAdapter`. That second pass only works on a
   * buffered reader.
   */
  object PageInfoAdapter : Adapter<PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo
  = readPageInfo(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo
    ) = writePageInfo(writer, customScalarAdapters, value)

    /**
     * `selectName` returns an index into this list, so 0 means `__typename`; any other result ends
     * the scan.
     */
    private val names: List<String> = listOf("__typename")

    fun readPageInfo(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
      var  __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 ->  __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws `IllegalStateException` with this message when the object has no `__typename`,
      // before any rewind or delegation happens.
      check(__typename != null) {
        "__typename was not found"
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The delegate's result becomes the `pageInfo` part of `PageInfo`, next to the typename read
      // above.
      val pageInfoFields = PageInfoAdapters.PageInfoAdapter.readPageInfo(reader, customScalarAdapters)
      return PageInfo(
        __typename,
        pageInfoFields
      )
    }

    fun writePageInfo(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo
    ) {
      // Runs inside the object that `obj(true)` in `writeConnection` opens, so `__typename` and
      // the delegated fields share one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PageInfoAdapters.PageInfoAdapter.writePageInfo(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Same two-pass read as `PageInfoAdapter`, but the second pass goes to `LeaderboardEntryAdapter`.
   * This also needs a buffered reader for `rewind()`.
   */
  object NodeAdapter : Adapter<Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node  =
      readNode(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Node
    ) = writeNode(writer, customScalarAdapters, value)

    private val names: List<String> = listOf("__typename")

    fun readNode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
      var  __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 ->  __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // After the rewind, `LeaderboardEntryAdapter` starts from the object's first field, so it
      // reads the whole node and not just what follows `__typename`.
      val leaderboardEntry = LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
      return Node(
        __typename,
        leaderboardEntry
      )
    }

    fun writeNode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
      // Written into the object that `obj(true)` in `writeEdge` opens. The `LeaderboardEntryAdapter`
      // fields follow in that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }

  /**
   * Top-level adapter for the connection; it calls `selectName` without `obj`, so the caller must
   * already be positioned inside the connection object.
   */
  object ConnectionAdapter : Adapter<LeaderboardEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries = readConnection(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries
    ) = writeConnection(writer, customScalarAdapters, value)
    

    private val names: List<String> = listOf("pageInfo",
        "edges")

    fun readConnection(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardEntries {
      // Both stay null until their name is seen; keys may arrive in any order because `selectName`
      // matches by name.
      var pageInfo: PageInfo? = null
      var edges: List<Edge>? = null
      while (true) {
        when (reader.selectName(names)) {
          // `obj(true)` buffers the `pageInfo` object so the `rewind()` in `readPageInfo` can go
          // back to its start.
          0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          // Edges are not rewound, so `obj()` stays unbuffered; `list()` maps the JSON array
          // element by element, and an empty array gives an empty list.
          1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If `pageInfo` or `edges` never appeared, this throws `NullPointerException` rather than
      // returning a partial `LeaderboardEntries`.
      return LeaderboardEntries(
        pageInfo!!,
        edges!!
      )
    }

    fun writeConnection(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardEntries
    ) {
      // Written in the same order the names list declares: `pageInfo` first, then `edges`.
      writer.name("pageInfo")
      PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object EdgeAdapter : Adapter<Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge =
        readEdge(reader, customScalarAdapters)
    
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Edge
    ) = writeEdge(writer, customScalarAdapters, value)
    

    private val names: List<String> = listOf("node")

    fun readEdge(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Edge {
      // A missing `node` makes `node!!` throw `NullPointerException`, as with `pageInfo` and
      // `edges` in `readConnection`.
      var node: Node? = null
      while (true) {
        when (reader.selectName(names)) {
          // Buffered for the same reason as `pageInfo`: `readNode` rewinds.
          0 -> node = NodeAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Edge(
        node!!
      )
    }

    fun writeEdge(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Edge
    ) {
      writer.name("node")
      NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }
}
