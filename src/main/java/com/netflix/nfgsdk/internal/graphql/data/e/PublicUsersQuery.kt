/*
 * Builds the compiled selection tree for the ngpPublicUsers field once at object init, and
 * ParseError returns it. The field takes the userIds variable and returns a list of non-null
 * elements, but the list itself is not wrapped as non-null. Each element branches on __typename
 * into three outcomes. A found NGPPublicUser has an id and an optional public identity handle. A
 * not-found or lookup error carries the userId it concerns and an optional localized description.
 * Lists are built from the handle leaf up to the root, since every outer list embeds the ones
 * before it.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.c.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandle
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUserOutcome

object addContext {

    private val fullHandleSelections: List<CompiledSelection>
    private val handleSelections: List<CompiledSelection>
    private val publicUserFields: List<CompiledSelection>
    private val notFoundValueSelections: List<CompiledSelection>
    private val notFoundSelections: List<CompiledSelection>
    private val lookupValueSelections: List<CompiledSelection>
    private val lookupErrorSelections: List<CompiledSelection>
    private val publicUsersSelections: List<CompiledSelection>
    private val ngpPublicUsers: List<CompiledSelection>

    init {
        // fullHandle is nullable, and the handle object holding it is nullable too, so a user may
        // come back without a readable handle at either level.
        fullHandleSelections = listOf(
            CompiledField.Builder(
                name = "fullHandle",
                type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError()
            ).build()
        )
        // __typename is selected on the publicIdentity object as well as on each outcome, so the
        // parser also knows the identity's concrete type.
        handleSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledField.Builder(
                name = "handle",
                type = UpiHandle.type
            ).selections(fullHandleSelections).build()
        )
        // id is non-null, while publicIdentity's type has no non-null wrapper here, so a found
        // user may lack it.
        publicUserFields = listOf(
            CompiledField.Builder(
                name = "id",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.IDType.type())
            ).build(),
            CompiledField.Builder(
                name = "publicIdentity",
                type = PublicIdentity.type()
            ).selections(handleSelections).build()
        )
        // notFoundValueSelections and lookupValueSelections hold the same single field but are
        // separate lists, so editing one error's description selection leaves the other unchanged.
        notFoundValueSelections = listOf(
            CompiledField.Builder(
                name = "value",
                type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError()
            ).build()
        )
        // Both error types select userId, so each failed element can be matched back to the id
        // that was requested.
        notFoundSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledField.Builder(
                name = "userId",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.IDType.type())
            ).build(),
            CompiledField.Builder(
                name = "localizedDescription",
                type = com.netflix.nfgsdk.internal.graphql.data.c.NgpLocalizedString.type
            ).selections(notFoundValueSelections).build()
        )
        lookupValueSelections = listOf(
            CompiledField.Builder(
                name = "value",
                type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError()
            ).build()
        )
        // Same shape as notFoundSelections, but used under the NGPPublicUserLookupError condition.
        lookupErrorSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledField.Builder(
                name = "userId",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.IDType.type())
            ).build(),
            CompiledField.Builder(
                name = "localizedDescription",
                type = com.netflix.nfgsdk.internal.graphql.data.c.NgpLocalizedString.type
            ).selections(lookupValueSelections).build()
        )
        // An element whose typename matches none of the three conditions returns only __typename.
        publicUsersSelections = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = CompiledNotNullType(com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPublicUser",
                possibleTypes = listOf("NGPPublicUser")
            ).selections(publicUserFields).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPublicUserNotFoundError",
                possibleTypes = listOf("NGPPublicUserNotFoundError")
            ).selections(notFoundSelections).build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPublicUserLookupError",
                possibleTypes = listOf("NGPPublicUserLookupError")
            ).selections(lookupErrorSelections).build()
        )
        // Each element is non-null, but the list is not wrapped in CompiledNotNullType, so the
        // whole field may be null.
        ngpPublicUsers = listOf(
            CompiledField.Builder(
                name = "ngpPublicUsers",
                type = CompiledListType(
                    CompiledNotNullType(NgpPublicUserOutcome.type)
                )
            ).arguments(
                listOf(
                    CompiledArgument(
                        name = "userIds",
                        value = CompiledVariable("userIds")
                    )
                )
            ).selections(publicUsersSelections).build()
        )
    }

    @JvmStatic
    fun ParseError(): List<CompiledSelection> {
        return ngpPublicUsers
    }
}
