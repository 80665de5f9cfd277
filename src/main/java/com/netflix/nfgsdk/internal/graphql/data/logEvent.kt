/*
 * Builds a GraphQL mutation that switches to a target profile, identified by GUID and an optional
 * access PIN, for the Apollo runtime. Apollo sends the operation using id() or document() and
 * writes both variables through serializeVariables. It then parses the reply with adapter() into
 * the nested Data classes below. The selection set branches on __typename, so a reply carries
 * either the success fields (token, profile, user) or the failure reason with its localized text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.c.Mutation as ProfileSwitchTypes
import com.netflix.nfgsdk.internal.graphql.data.d.Values as ProfileSwitchAdapters
import com.netflix.nfgsdk.internal.graphql.data.d.addPendingContexts as ProfileSwitchVariables
import com.netflix.nfgsdk.internal.graphql.data.e.ProfileSwitchSelections
import java.io.IOException

class logEvent(
    val profileGuid: String,
    val profileAccessPin: String?
) : Mutation<logEvent.Data> {
    /**
     * This fixed hash and document() must describe the same operation, because Apollo can send the
     * id in place of the full query text.
     */
    override fun id() = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

    /**
     * The dollar signs are escaped so that $profileGuid and $profileAccessPin stay GraphQL
     * variables instead of Kotlin string templates.
     */
    override fun document() =
        "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

    override fun name() = "ProfileSwitch"

    /**
     * Describes the root "data" field and its selections, which Apollo uses to normalize and cache
     * the response.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = ProfileSwitchTypes.type
        )
            .selections(ProfileSwitchSelections.selections())
            .build()
    }

    override fun adapter(): Adapter<Data> {
        return ProfileSwitchAdapters.DataAdapter.obj()
    }

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes profileGuid and profileAccessPin into the JSON variables object that goes with
        // the document.
        ProfileSwitchVariables.NetworkError(writer, customScalarAdapters, this)
    }

    /**
     * Two instances are equal when they carry the same variables, so identical requests compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as logEvent

        if (profileGuid != other.profileGuid) return false
        if (profileAccessPin != other.profileAccessPin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        // A null PIN adds 0; for example, guid "a" (hash 97) with no PIN gives 31*97 + 0 = 3007.
        result = 31 * result + (profileAccessPin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin)"
    }

    companion object

    data class Data(
        val ngpProfileSwitch: NgpProfileSwitch?
    ) : Mutation.Data

    /**
     * At most one of the two inline-fragment fields is expected to be filled, depending on which
     * type __typename names.
     */
    data class NgpProfileSwitch(
        val __typename: String,
        val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
        val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
    )

    data class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: NgpAuthenticatedUser?
    )

    data class AccessToken(
        val token: String
    )

    data class NgpProfile(
        val id: String,
        val loggingId: String
    )

    data class NgpAuthenticatedUser(
        val id: String
    )

    /**
     * The reason enum is always selected, while the localized message may be null at either level.
     */
    data class OnNGPProfileSwitchFailure(
        val reason: NGPProfileSwitchFailureReason,
        val localizedString: LocalizedString?
    )

    data class LocalizedString(
        val value: String?
    )
}
