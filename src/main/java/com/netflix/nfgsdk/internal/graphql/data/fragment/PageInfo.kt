/*
 * Holds one page's cursor state (whether pages exist after and before it, and the cursors at its
 * two ends) as a Fragment.Data with value equality over all four fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class PageInfo(
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val startCursor: String?,
  val endCursor: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo) return false
    if (hasNextPage != other.hasNextPage) return false
    if (hasPreviousPage != other.hasPreviousPage) return false
    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  override fun hashCode(): Int {
    // Booleans add 1 or 0 and null cursors add 0, each step multiplying by 31 first, so true,
    // false, null, null gives ((1*31+0)*31+0)*31+0 = 29791.
    var result = if (hasNextPage) 1 else 0
    result = 31 * result + (if (hasPreviousPage) 1 else 0)
    result = 31 * result + (startCursor?.hashCode() ?: 0)
    result = 31 * result + (endCursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
}
