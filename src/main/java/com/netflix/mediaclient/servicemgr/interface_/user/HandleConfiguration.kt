/*
 * Sets length limits and a pattern for handles, which are optional unless isHandleRequired is set.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

data class HandleConfiguration(
  val minLength: Int,
  val maxLength: Int,
  val pattern: String,
  val isHandleRequired: Boolean = false
)
