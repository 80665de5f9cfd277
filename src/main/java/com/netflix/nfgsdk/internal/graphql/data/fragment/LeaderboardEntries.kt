/*
 * Holds a paged list of leaderboard results: a page-info wrapper plus a list of edges, each
 * wrapping one node, with value equality over every field so that two parses of the same response
 * compare equal. Equality and hashing reach down through PageInfo, Edge and Node to the nested
 * fragment objects, so each level relies on those objects' own equals and hashCode.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class LeaderboardEntries(val pageInfo: PageInfo, val edges: List<Edge>) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is LeaderboardEntries) return false
    if (this.pageInfo != other.pageInfo) return false
    if (this.edges != other.edges) return false
    return true
  }
  /**
   * Folds field hashes in declaration order with 31 as the multiplier, so for field hashes 2 and 3
   * the result is 31*2+3 = 65; reordering fields changes the hash.
   */
  override fun hashCode(): Int {
    var _hash: Int = 0
    _hash = 31 * _hash + pageInfo.hashCode()
    _hash = 31 * _hash + edges.hashCode()
    return _hash
  }
  override fun toString(): String = "LeaderboardEntries(pageInfo=${this.pageInfo}, edges=${this.edges})"
  /**
   * Pairs the GraphQL type name with the separately defined PageInfo fragment; the fully qualified
   * name is needed because this nested class shadows that fragment's name.
   */
  class PageInfo(val __typename: String, val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true;
      if (other !is PageInfo) return false
      if (this.__typename != other.__typename) return false
      if (this.pageInfo != other.pageInfo) return false
      return true
    }
    override fun hashCode(): Int {
      var _hash: Int = 0
      _hash = 31 * _hash + __typename.hashCode()
      _hash = 31 * _hash + pageInfo.hashCode()
      return _hash
    }
    override fun toString(): String = "PageInfo(__typename=${this.__typename}, pageInfo=${this.pageInfo})"
  }
  class Edge(val node: Node) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true;
      if (other !is Edge) return false
      if (this.node != other.node) return false
      return true
    }
    override fun hashCode(): Int {
      var _hash: Int = 0
      _hash = 31 * _hash + node.hashCode()
      return _hash
    }
    override fun toString(): String = "Edge(node=${this.node})"
  }
  /**
   * Two nodes holding equal entries but different __typename values are unequal.
   */
  class Node(val __typename: String, val leaderboardEntry: LeaderboardEntry) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true;
      if (other !is Node) return false
      if (this.__typename != other.__typename) return false
      if (this.leaderboardEntry != other.leaderboardEntry) return false
      return true
    }
    override fun hashCode(): Int {
      var _hash: Int = 0
      _hash = 31 * _hash + __typename.hashCode()
      _hash = 31 * _hash + leaderboardEntry.hashCode()
      return _hash
    }
    override fun toString(): String = "Node(__typename=${this.__typename}, leaderboardEntry=${this.leaderboardEntry})"
  }
}
