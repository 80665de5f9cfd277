/*
 * Holds a status with an optional title and body, plus two nested error records that compare and
 * hash by their two fields. Each no-argument function only returns one stored field, so a value
 * can be read through either the property or that function.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status

class JSONException(
  val status: Status?,
  val title: String?,
  val body: String?,
  val networkError: NetworkError?,
  val noConnectionError: NoConnectionError?
) {
  companion object

  // The names the access checker reads these by.
  fun ParseError() = status
  fun NetworkError() = networkError
  fun NoConnectionError() = noConnectionError

  class NetworkError(val reason: String?, val localizedMessage: String?) {
    fun ParseError() = reason
    fun JSONException() = localizedMessage

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is NetworkError) return false

      if (reason != other.reason) return false
      if (localizedMessage != other.localizedMessage) return false

      return true
    }

    override fun hashCode(): Int {
      // A null reason hashes to 0 through Kotlin's nullable hashCode, so a record with both fields
      // null gets a hash of 0.
      var result = reason.hashCode()
      // A null message is hashed as an empty string, so null and empty messages share a hash, but
      // equals still tells them apart.
      result = 31 * result + (localizedMessage ?: "").hashCode()
      return result
    }

    override fun toString(): String {
      return "LimitError(reason=$reason, localizedMessage=$localizedMessage)"
    }
  }

  class NoConnectionError(val action: String, val localizedMessage: String?) {
    fun ParseError() = action
    fun AuthFailureError() = localizedMessage

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is NoConnectionError) return false

      if (action != other.action) return false
      if (localizedMessage != other.localizedMessage) return false

      return true
    }

    override fun hashCode(): Int {
      // The action is non-null, so only the message needs the null mapping.
      var result = action.hashCode()
      result = 31 * result + (localizedMessage ?: "").hashCode()
      return result
    }

    override fun toString(): String {
      return "AccessDeniedError(action=$action, localizedMessage=$localizedMessage)"
    }
  }
}
