/*
 * Models one profile as returned by a GraphQL fragment: flat scalar fields plus three nested
 * objects, with publicIdentityConfiguration reaching down through OnUPIConfiguration and
 * HandleConfiguration to handle limits or a reason text. Every class compares, hashes and prints
 * by value, and each nested equals and hashCode calls into the next level down, so two trees are
 * equal only when every leaf matches. Only guid, userId, the two __typename fields and
 * isHandleRequired are non-null; every other value may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class ProfileFields(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val avatar: Avatar?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
) : Fragment.Data {
  /**
   * Compares fields in declaration order and returns false on the first mismatch; nested members
   * compare through their own equals, so the check is deep.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileFields) return false
    if (guid != other.guid) return false
    if (userId != other.userId) return false
    if (name != other.name) return false
    if (isAccountOwner != other.isAccountOwner) return false
    if (isKids != other.isKids) return false
    if (isPinLocked != other.isPinLocked) return false
    if (primaryLanguage != other.primaryLanguage) return false
    if (avatar != other.avatar) return false
    if (publicIdentity != other.publicIdentity) return false
    if (publicIdentityConfiguration != other.publicIdentityConfiguration) return false
    return true
  }

  /**
   * Uses exactly the fields equals compares, so equal profiles hash alike; each step multiplies by
   * 31 and adds the next field's hash, with 0 for null.
   */
  override fun hashCode(): Int {
    var result = guid.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    // Nullable Booleans go through hashCode(), which on the JVM gives 1231 for true and 1237 for
    // false, unlike the 1 or 0 used for non-null Booleans elsewhere in this file.
    result = 31 * result + (isAccountOwner?.hashCode() ?: 0)
    result = 31 * result + (isKids?.hashCode() ?: 0)
    result = 31 * result + (isPinLocked?.hashCode() ?: 0)
    result = 31 * result + (primaryLanguage?.hashCode() ?: 0)
    result = 31 * result + (avatar?.hashCode() ?: 0)
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    result = 31 * result + (publicIdentityConfiguration?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints nested objects through their own toString, so the whole tree appears on one line.
   */
  override fun toString(): String = "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration)"

  /**
   * A null url hashes to 0, the same as a null avatar field adds in ProfileFields.hashCode, so
   * Avatar(null) and no avatar hash alike while still not being equal.
   */
  class Avatar(
    val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Avatar) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      return url?.hashCode() ?: 0
    }

    override fun toString(): String = "Avatar(url=$url)"
  }

  /**
   * Separate from PublicUser.Handle: equals checks against this nested class, so a
   * PublicUser.Handle with the same fullHandle never equals it.
   */
  class Handle(
    val fullHandle: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false
      if (fullHandle != other.fullHandle) return false
      return true
    }

    override fun hashCode(): Int {
      return fullHandle?.hashCode() ?: 0
    }

    override fun toString(): String = "Handle(fullHandle=$fullHandle)"
  }

  /**
   * __typename is kept alongside two optional branches, and nothing here ties its value to which
   * branch is set, so either, both or neither may be non-null; all three take part in equality.
   */
  class HandleConfiguration(
    val __typename: String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HandleConfiguration) return false
      if (__typename != other.__typename) return false
      if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
      if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPIHandleConfiguration?.hashCode() ?: 0)
      result = 31 * result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "HandleConfiguration(__typename=$__typename, onUPIHandleConfiguration=$onUPIHandleConfiguration, onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"
  }

  /**
   * Same shape as OnFeatureUnavailable but a separate type, so the two never compare equal even
   * with the same reason.
   */
  class OnFeatureConfigurationUnavailable(
    val reason: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFeatureConfigurationUnavailable) return false
      if (reason != other.reason) return false
      return true
    }

    override fun hashCode(): Int {
      return reason?.hashCode() ?: 0
    }

    override fun toString(): String = "OnFeatureConfigurationUnavailable(reason=$reason)"
  }

  class OnFeatureUnavailable(
    val reason: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFeatureUnavailable) return false
      if (reason != other.reason) return false
      return true
    }

    override fun hashCode(): Int {
      return reason?.hashCode() ?: 0
    }

    override fun toString(): String = "OnFeatureUnavailable(reason=$reason)"
  }

  /**
   * Adds one level between PublicIdentityConfiguration and HandleConfiguration; a null
   * handleConfiguration hashes to 0.
   */
  class OnUPIConfiguration(
    val handleConfiguration: HandleConfiguration?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIConfiguration) return false
      if (handleConfiguration != other.handleConfiguration) return false
      return true
    }

    override fun hashCode(): Int {
      return handleConfiguration?.hashCode() ?: 0
    }

    override fun toString(): String = "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"
  }

  /**
   * In hashCode each Int adds its own value and isHandleRequired adds 1 or 0, so 3, null, null,
   * true gives ((3*31+0)*31+0)*31+1 = 89374.
   */
  class OnUPIHandleConfiguration(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleConfiguration) return false
      if (handleMinLength != other.handleMinLength) return false
      if (handleMaxLength != other.handleMaxLength) return false
      if (handlePattern != other.handlePattern) return false
      if (isHandleRequired != other.isHandleRequired) return false
      return true
    }

    override fun hashCode(): Int {
      var result = handleMinLength?.hashCode() ?: 0
      result = 31 * result + (handleMaxLength?.hashCode() ?: 0)
      result = 31 * result + (handlePattern?.hashCode() ?: 0)
      result = 31 * result + (if (isHandleRequired) 1 else 0)
      return result
    }

    override fun toString(): String = "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"
  }

  /**
   * Unlike PublicUser.PublicIdentity it has no __typename, so it compares on handle alone.
   */
  class PublicIdentity(
    val handle: Handle?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false
      if (handle != other.handle) return false
      return true
    }

    override fun hashCode(): Int {
      return handle?.hashCode() ?: 0
    }

    override fun toString(): String = "PublicIdentity(handle=$handle)"
  }

  /**
   * Top of the configuration branch: __typename plus one optional member per alternative, compared
   * and hashed together in declaration order.
   */
  class PublicIdentityConfiguration(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentityConfiguration) return false
      if (__typename != other.__typename) return false
      if (onUPIConfiguration != other.onUPIConfiguration) return false
      if (onFeatureUnavailable != other.onFeatureUnavailable) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPIConfiguration?.hashCode() ?: 0)
      result = 31 * result + (onFeatureUnavailable?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PublicIdentityConfiguration(__typename=$__typename, onUPIConfiguration=$onUPIConfiguration, onFeatureUnavailable=$onFeatureUnavailable)"
  }
}
