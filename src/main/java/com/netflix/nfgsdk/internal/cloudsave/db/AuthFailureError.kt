/*
 * Slot states, persisted by ordinal in Slot.state.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class AuthFailureError {
  REMOTE, LOCAL, CONFLICT;

  companion object ParseError
  {
    // Unknown ordinals, such as 3, yield null.
    fun fromOrdinal(ordinal: Int): AuthFailureError? =
      values().firstOrNull { it.ordinal == ordinal }
  }
}
