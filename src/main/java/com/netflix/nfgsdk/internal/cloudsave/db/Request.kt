package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * A pair of slots one local and the other from the server.
 */
class Request { class ResourceLocationType(
  val local: Slot?,
  val remote: Slot?,
) {
  /**
   * Overriding equals method to compare two SlotTuple objects. The method first checks for
   * reference equality and then type, and then delegates further checks for equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `Request$ResourceLocationType`) return false

    // Null equals null here. Non-null slots are compared with Slot's data class equals.
    if (local != other.local) return false
    if (remote != other.remote) return false

    return true
  }

  // Overriding hashCode to ensure that equal objects have the same hash code.
  override fun hashCode(): Int = 31 * (local?.hashCode() ?: 0) + (remote?.hashCode() ?: 0)

  /**
   * Prints the name SlotTuple, not the class name.
   */
  override fun toString(): String = "SlotTuple(local=$local, remote=$remote)"

  fun AuthFailureError() = local
  fun NoConnectionError() = remote
  val slot get() = remote
}
}

typealias `Request$ResourceLocationType` = Request.ResourceLocationType
