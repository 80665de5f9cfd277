/*
 * Converts the profileFields JSON object into ProfileFields and writes it back. Each fromJson
 * loops over selectName, storing each known field in a local var by its index in RESPONSE_NAMES,
 * and builds the result once the loop breaks, so fields may arrive in any order. Nested objects go
 * to the sibling adapters below through obj().nullable(). The two polymorphic parts read
 * __typename first, then rewind the buffered object and read it again once for each type condition
 * that matches. Every toJson writes its fields in RESPONSE_NAMES order, with inline-fragment
 * fields flattened into the same object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

// Response adapters of the profileFields fragment.
object ProfileFieldsAdapter : Adapter<ProfileFields> {
  /**
   * Positions here are the indices matched by the when branches in fromJson. Reordering or
   * inserting a name without renumbering the branches stores values in the wrong fields; for
   * example, swapping guid and userId in this list would swap their values.
   */
  private val RESPONSE_NAMES = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration")

  /**
   * A field absent from the JSON keeps its null start value. A key seen twice keeps the later
   * value, because each match simply reassigns the var.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
    var _guid: String? = null
    var _userId: String? = null
    var _name: String? = null
    var _isAccountOwner: Boolean? = null
    var _isKids: Boolean? = null
    var _isPinLocked: Boolean? = null
    var _primaryLanguage: String? = null
    var _avatar: ProfileFields.Avatar? = null
    var _publicIdentity: ProfileFields.PublicIdentity? = null
    var _publicIdentityConfiguration: ProfileFields.PublicIdentityConfiguration? = null
    // The loop only ends through the else branch, once selectName returns an index outside 0..9.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> _isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> _primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads the nested object with the given adapter, and nullable() turns a JSON null
        // into a null avatar, so the avatar adapter itself is never handed a null.
        7 -> _avatar = ProfileFieldsAvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        8 -> _publicIdentity = ProfileFieldsPublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers this object so that its adapter can call rewind and read it more than
        // once. The unbuffered obj() used for avatar and publicIdentity is enough there because
        // those adapters read their object only once.
        9 -> _publicIdentityConfiguration = ProfileFieldsPublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // guid and userId are required. If either was missing, !! throws a NullPointerException here
    // and no ProfileFields is built; the other eight fields may stay null.
    return ProfileFields(
      guid = _guid!!,
      userId = _userId!!,
      name = _name,
      isAccountOwner = _isAccountOwner,
      isKids = _isKids,
      isPinLocked = _isPinLocked,
      primaryLanguage = _primaryLanguage,
      avatar = _avatar,
      publicIdentity = _publicIdentity,
      publicIdentityConfiguration = _publicIdentityConfiguration,
    )
  }

  /**
   * Writes only name/value pairs; opening and closing the surrounding object is not done here, and
   * for nested values the obj() wrapper does it. A null field is written as a JSON null rather
   * than skipped, so every name in RESPONSE_NAMES appears in the output.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("isAccountOwner")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
    writer.name("isKids")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
    writer.name("isPinLocked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
    writer.name("primaryLanguage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
    writer.name("avatar")
    ProfileFieldsAvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    writer.name("publicIdentity")
    ProfileFieldsPublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    writer.name("publicIdentityConfiguration")
    ProfileFieldsPublicIdentityConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
  }
}

object ProfileFieldsAvatarAdapter : Adapter<ProfileFields.Avatar> {
  private val RESPONSE_NAMES = listOf("url")

  /**
   * An object without a url key, or with url set to null, gives an Avatar whose url is null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Avatar {
    var _url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields.Avatar(
      url = _url,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Avatar) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}

object ProfileFieldsPublicIdentityAdapter : Adapter<ProfileFields.PublicIdentity> {
  private val RESPONSE_NAMES = listOf("handle")

  /**
   * handle is itself an object and goes through ProfileFieldsHandleAdapter. A JSON null handle
   * becomes a null handle and never reaches that adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity {
    var _handle: ProfileFields.Handle? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handle = ProfileFieldsHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields.PublicIdentity(
      handle = _handle,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentity) {
    writer.name("handle")
    ProfileFieldsHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}

object ProfileFieldsHandleAdapter : Adapter<ProfileFields.Handle> {
  private val RESPONSE_NAMES = listOf("fullHandle")

  /**
   * fullHandle may be absent or null. In either case the Handle is still built, with a null
   * fullHandle.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Handle {
    var _fullHandle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields.Handle(
      fullHandle = _fullHandle,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.Handle) {
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}

object ProfileFieldsPublicIdentityConfigurationAdapter : Adapter<ProfileFields.PublicIdentityConfiguration> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * Reads one buffered object in passes. The first pass keeps only __typename and skips the other
   * keys. Each later pass rewinds, and a fragment adapter reads its own fields only if __typename
   * matches its type condition. For __typename "UPIConfiguration", only onUPIConfiguration is
   * filled and onFeatureUnavailable stays null. A type matching neither condition leaves both
   * null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentityConfiguration {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no type condition can be matched, so this throws IllegalStateException
    // instead of building an empty value.
    check(__typename != null) { "__typename was not found" }

    // The first loop has already moved through the object. rewind returns the reader to the
    // object's start so that the fragment adapter sees every field again, including the ones the
    // loop skipped.
    reader.rewind()
    val _onUPIConfiguration = if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileFieldsOnUPIConfigurationAdapter.fromJson(reader, customScalarAdapters)
    } else null

    // The reader is rewound again even when the branch above did not read. If it did read, the
    // reader would sit at the object's end.
    reader.rewind()
    val _onFeatureUnavailable = if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileFieldsOnFeatureUnavailableAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return ProfileFields.PublicIdentityConfiguration(
      __typename = __typename,
      onUPIConfiguration = _onUPIConfiguration,
      onFeatureUnavailable = _onFeatureUnavailable,
    )
  }

  /**
   * Writes __typename, then the fields of each non-null fragment into the same object without a
   * wrapping name. This gives the flat shape that fromJson reads back.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.PublicIdentityConfiguration) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onUPIConfiguration?.let { ProfileFieldsOnUPIConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
    value.onFeatureUnavailable?.let { ProfileFieldsOnFeatureUnavailableAdapter.toJson(writer, customScalarAdapters, it) }
  }
}

object ProfileFieldsOnUPIConfigurationAdapter : Adapter<ProfileFields.OnUPIConfiguration> {
  private val RESPONSE_NAMES = listOf("handleConfiguration")

  /**
   * handleConfiguration uses the buffered obj(true) because
   * ProfileFieldsHandleConfigurationAdapter rewinds the reader just as its parent does.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIConfiguration {
    var _handleConfiguration: ProfileFields.HandleConfiguration? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handleConfiguration = ProfileFieldsHandleConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields.OnUPIConfiguration(
      handleConfiguration = _handleConfiguration,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnUPIConfiguration) {
    writer.name("handleConfiguration")
    ProfileFieldsHandleConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
  }
}

object ProfileFieldsOnFeatureUnavailableAdapter : Adapter<ProfileFields.OnFeatureUnavailable> {
  private val RESPONSE_NAMES = listOf("reason")

  /**
   * reason may be absent or null, and it ends up null in both cases.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureUnavailable {
    var _reason: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields.OnFeatureUnavailable(
      reason = _reason,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureUnavailable) {
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}

object ProfileFieldsHandleConfigurationAdapter : Adapter<ProfileFields.HandleConfiguration> {
  private val RESPONSE_NAMES = listOf("__typename")

  /**
   * Follows the same pass-and-rewind scheme as ProfileFieldsPublicIdentityConfigurationAdapter,
   * matching the type conditions UPIHandleConfiguration and FeatureConfigurationUnavailable.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.HandleConfiguration {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }

    reader.rewind()
    val _onUPIHandleConfiguration = if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileFieldsOnUPIHandleConfigurationAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val _onFeatureConfigurationUnavailable = if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
      ProfileFieldsOnFeatureConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return ProfileFields.HandleConfiguration(
      __typename = __typename,
      onUPIHandleConfiguration = _onUPIHandleConfiguration,
      onFeatureConfigurationUnavailable = _onFeatureConfigurationUnavailable,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.HandleConfiguration) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onUPIHandleConfiguration?.let { ProfileFieldsOnUPIHandleConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
    value.onFeatureConfigurationUnavailable?.let { ProfileFieldsOnFeatureConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, it) }
  }
}

object ProfileFieldsOnUPIHandleConfigurationAdapter : Adapter<ProfileFields.OnUPIHandleConfiguration> {
  private val RESPONSE_NAMES = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

  /**
   * The two lengths and handlePattern may be absent or null. isHandleRequired is read with the
   * non-null BooleanAdapter, so it must be present as a boolean. A missing key leaves it null and
   * fails at the !! below.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIHandleConfiguration {
    var _handleMinLength: Int? = null
    var _handleMaxLength: Int? = null
    var _handlePattern: String? = null
    var _isHandleRequired: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields.OnUPIHandleConfiguration(
      handleMinLength = _handleMinLength,
      handleMaxLength = _handleMaxLength,
      handlePattern = _handlePattern,
      isHandleRequired = _isHandleRequired!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnUPIHandleConfiguration) {
    writer.name("handleMinLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
    writer.name("handleMaxLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
    writer.name("handlePattern")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
    writer.name("isHandleRequired")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
  }
}

object ProfileFieldsOnFeatureConfigurationUnavailableAdapter : Adapter<ProfileFields.OnFeatureConfigurationUnavailable> {
  private val RESPONSE_NAMES = listOf("reason")

  /**
   * As with the other reason field, an absent key or a JSON null both give a null reason.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnFeatureConfigurationUnavailable {
    var _reason: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProfileFields.OnFeatureConfigurationUnavailable(
      reason = _reason,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnFeatureConfigurationUnavailable) {
    writer.name("reason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}
