/*
 * Defines the Apollo query that fetches the top entries of one leaderboard by name, limited to
 * maxEntries, together with the typed tree its response is read into. serializeVariables writes
 * the constructor values as $leaderboardName and $maxEntries. adapter() turns the server's JSON
 * into NoConnectionError, and rootField() describes the selection set it reads. The response nests
 * as NoConnectionError → NetworkError (a leaderboard of any type) → AuthFailureError (the
 * NGPLeaderboard inline fragment) → ParseError, which wraps the shared leaderboardEntries
 * fragment. Every class with fields implements value equality over all of them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion

class ServerError(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<ServerError.NoConnectionError> {
  /**
   * Fixed operation identifier; it is the same for every instance whatever the constructor
   * arguments are.
   */
  override fun id(): String = "7bf5b4e8bd8bc2bf4ab8147c332aaabb5bf18bf16bf69e92c4568b87c9943533"

  override fun name(): String = "LeaderboardTopEntries"

  /**
   * $leaderboardName is declared ID! and $maxEntries Int!, so both are required, and maxEntries
   * becomes the first: argument that caps topEntries. The four trailing fragments are all needed
   * because leaderboardEntries pulls in pageInfo and leaderboardEntry, and leaderboardEntry pulls
   * in publicUser.
   */
  override fun document(): String = "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

  override fun adapter(): Adapter<NoConnectionError> = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.NoConnectionErrorAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", GameSdkVersion.NetworkError.AuthFailureError()).selections(com.netflix.nfgsdk.internal.graphql.data.e.Request.leaderboardSelections).build()

  /**
   * Passes this to ExtLogger.ParseError along with the writer and adapters, so the variable values
   * come from leaderboardName and maxEntries.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.ParseError(writer, customScalarAdapters, this)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServerError) return false

    return leaderboardName == other.leaderboardName &&
      maxEntries == other.maxEntries
  }

  /**
   * Int.hashCode() is the value itself, so a name hashing to 2 with maxEntries 5 gives 2*31+5 =
   * 67; large hashes wrap on Int overflow.
   */
  override fun hashCode(): Int {
    return leaderboardName.hashCode() * 31 +
      maxEntries.hashCode()
  }

  override fun toString(): String {
    // Prints the GraphQL operation name with a Query suffix instead of the class name.
    return "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"
  }

  /**
   * Response data of the query; the leaderboard may be `null`.
   */
  class NoConnectionError(
    val ngpLeaderboard: NetworkError?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false

      return ngpLeaderboard == other.ngpLeaderboard
    }

    /**
     * A null leaderboard hashes to 0 through Kotlin's Any?.hashCode().
     */
    override fun hashCode(): Int = ngpLeaderboard.hashCode()

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * One ngpLeaderboard result of any GraphQL type: __typename names the concrete type and
   * onNGPLeaderboard holds the fields of the `... on NGPLeaderboard` fragment, so it is nullable.
   */
  class NetworkError(
    val __typename: String,
    val onNGPLeaderboard: AuthFailureError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false

      return __typename == other.__typename &&
        onNGPLeaderboard == other.onNGPLeaderboard
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPLeaderboard.hashCode()
      return result
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  class AuthFailureError(
    val name: String,
    val topEntries: ParseError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false

      return name == other.name &&
        topEntries == other.topEntries
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + topEntries.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
  }

  /**
   * The topEntries connection; its fragment object holding page info and edges is non-null even
   * though topEntries itself may be null in AuthFailureError.
   */
  class ParseError(
    val __typename: String,
    val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false

      return __typename == other.__typename &&
        leaderboardEntries == other.leaderboardEntries
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String = "TopEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
  }

  /**
   * Empty companion object that lets extensions be declared on ServerError.Companion.
   */
  companion object {}
}
