/*
 * Builds the selection tree for a query with two root fields, ngpLoginConfiguration and countries,
 * neither taking arguments. The configuration selects a required flowKey plus optional recaptcha,
 * user login id, password and customer support objects, each with its own sub-selection list.
 * countries is a list of non-null country objects, each with a required code, an optional phone
 * prefix and a localized name read through its value field.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object LoginConfiguration {
    /**
     * siteKey and timeoutMs are both non-null, so a recaptcha object that is present carries both.
     */
    private val recaptchaSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "siteKey",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "timeoutMs",
            type = com.netflix.nfgsdk.internal.graphql.data.c.IntType.type().notNull()
        )
            .build()
    )

    /**
     * Same three fields as passwordSelections, kept as a separate list; all three are nullable
     * here.
     */
    private val userLoginIdSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "minLength", type = com.netflix.nfgsdk.internal.graphql.data.c.IntType.type())
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "maxLength", type = com.netflix.nfgsdk.internal.graphql.data.c.IntType.type())
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "validationPattern", type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            .build()
    )

    /**
     * Identical in shape to userLoginIdSelections, so editing one list changes only its own
     * field's selection.
     */
    private val passwordSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "minLength", type = com.netflix.nfgsdk.internal.graphql.data.c.IntType.type())
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "maxLength", type = com.netflix.nfgsdk.internal.graphql.data.c.IntType.type())
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "validationPattern", type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            .build()
    )

    /**
     * phoneNumber may be null even when the customerSupport object is present.
     */
    private val customerSupportSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "phoneNumber", type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            .build()
    )

    /**
     * Only flowKey is marked non-null; each nested object field lacks notNull() and may be null.
     */
    private val loginConfigurationSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "flowKey",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "recaptchaConfiguration", type = com.netflix.nfgsdk.internal.graphql.data.c.AcquisitionRecaptchaConfigurationType.type())
            .selections(recaptchaSelections)
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "userLoginId", type = com.netflix.nfgsdk.internal.graphql.data.c.AcquisitionTextInputConfiguration.type())
            .selections(userLoginIdSelections)
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "password", type = com.netflix.nfgsdk.internal.graphql.data.c.AcquisitionTextInputConfiguration.type())
            .selections(passwordSelections)
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "customerSupport", type = com.netflix.nfgsdk.internal.graphql.data.c.CustomerSupportInfo.type)
            .selections(customerSupportSelections)
            .build()
    )

    /**
     * Used only under a country's name; value itself may be null.
     */
    private val valueSelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "value", type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            .build()
    )

    /**
     * code is the only required country field; phoneCodePrefix and name may be null.
     */
    private val countrySelections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "phoneCodePrefix", type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError())
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "code",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger.AuthFailureError.AuthFailureError().notNull()
        )
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(name = "name", type = com.netflix.nfgsdk.internal.graphql.data.c.NgpLocalizedString.type)
            .selections(valueSelections)
            .build()
    )

    /**
     * notNull().list() makes the elements non-null while the list itself stays nullable: a null
     * countries value is allowed, but a list such as [null] is not.
     */
    val selections: List<CompiledSelection> = listOf(
        com.apollographql.apollo3.api.CompiledField.Builder(name = "ngpLoginConfiguration", type = com.netflix.nfgsdk.internal.graphql.data.c.NGPLoginConfigurationType.type())
            .selections(loginConfigurationSelections)
            .build(),
        com.apollographql.apollo3.api.CompiledField.Builder(
            name = "countries",
            type = com.netflix.nfgsdk.internal.graphql.data.c.ConsumerCountry.type.notNull().list()
        )
            .selections(countrySelections)
            .build()
    )
}
