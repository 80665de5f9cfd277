/*
 * Models a user's public view: a required id and an optional identity holding an optional handle,
 * all compared, hashed and printed by value. Its nested Handle and PublicIdentity share names with
 * classes in ProfileFields but are separate types, and this PublicIdentity also carries
 * __typename, which takes part in equality.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class PublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicUser) return false
    if (id != other.id) return false
    if (publicIdentity != other.publicIdentity) return false
    return true
  }

  /**
   * With a null publicIdentity the hash is 31 times the hash of id, since the null member adds 0.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (publicIdentity?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "PublicUser(id=$id, publicIdentity=$publicIdentity)"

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

  class PublicIdentity(
    val __typename: String,
    val handle: Handle?,
  ) {
    /**
     * Two identities with the same handle still differ if their __typename differs.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false
      if (__typename != other.__typename) return false
      if (handle != other.handle) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (handle?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PublicIdentity(__typename=$__typename, handle=$handle)"
  }
}
