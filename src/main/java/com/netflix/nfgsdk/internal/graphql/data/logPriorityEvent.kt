/*
 * Builds a GraphQL query that reloads the account, meaning its owner GUID and every profile with
 * that profile's avatar, public handle and handle rules, at a requested avatar dimension. The
 * Apollo runtime sends id() or document(), writes the single variable through serializeVariables
 * and parses the reply with adapter() into Data. The account's fields arrive as the shared
 * AccountFields fragment, so other operations that use the fragment can reuse the same model.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.c.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.d.snapshot as RefreshAccountAdapters
import com.netflix.nfgsdk.internal.graphql.data.d.getPlatform as RefreshAccountVariables
import com.netflix.nfgsdk.internal.graphql.data.e.AccountFieldSelections as RefreshAccountSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import java.io.IOException

class logPriorityEvent(
    val avatarDimension: GameTextLocale
) : Query<logPriorityEvent.Data> {
    override fun id() = "ccc78330bc76ec929d0983e96a0297a8c91502c118ba33bd2ed71474bd1a1f99"

    /**
     * The profileFields fragment is nested inside accountFields, and the avatarDimension variable
     * sets the size of each profile's avatar url.
     */
    override fun document() =
        "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    override fun name() = "RefreshAccount"

    /**
     * The root field's selections come from the account fragment selections and drive cache
     * normalization of the reply.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = GameSdkVersion.AuthFailureError()
        )
            .selections(RefreshAccountSelections.selections)
            .build()
    }

    override fun adapter(): Adapter<Data> {
        return RefreshAccountAdapters.AuthFailureError.obj()
    }

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes avatarDimension into the request's variables JSON.
        RefreshAccountVariables.AuthFailureError(writer, customScalarAdapters, this)
    }

    /**
     * Equality and hashing rest only on avatarDimension, the query's one variable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as logPriorityEvent

        if (avatarDimension != other.avatarDimension) return false

        return true
    }

    override fun hashCode(): Int {
        return avatarDimension.hashCode()
    }

    override fun toString(): String {
        return "RefreshAccountQuery(avatarDimension=$avatarDimension)"
    }

    companion object

    data class Data(
        val account: Account?
    ) : Query.Data

    /**
     * __typename is kept beside the fragment so that the parsed fragment can be matched to the
     * returned Account type.
     */
    data class Account(
        val __typename: String,
        val accountFields: AccountFields
    )
}
