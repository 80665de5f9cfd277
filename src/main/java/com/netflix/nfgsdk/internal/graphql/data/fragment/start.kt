/*
 * Holds one record read as a GraphQL fragment: an `id`, a `createTimestamp` of any type, and an
 * optional `DirectDownload` carrying base64 text. Both classes compare and hash by every field,
 * and a null `directDownload` adds 0 to the hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class start(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload?
) : Fragment.Data {
  class DirectDownload(
    val base64Data: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DirectDownload) return false
      if (base64Data != other.base64Data) return false
      return true
    }

    override fun hashCode(): Int = base64Data.hashCode()

    override fun toString(): String = "DirectDownload(base64Data=$base64Data)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is start) return false
    if (id != other.id) return false
    if (createTimestamp != other.createTimestamp) return false
    if (directDownload != other.directDownload) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + createTimestamp.hashCode()
    result = 31 * result + (directDownload?.hashCode() ?: 0)
    return result
  }

  /**
   * The output is labeled `Snapshot`, not `start`, so search logs for that label.
   */
  override fun toString(): String =
      "Snapshot(id=$id, createTimestamp=$createTimestamp, directDownload=$directDownload)"
}
