/*
 * Defines an Apollo GraphQL query with no variables that fetches the login configuration and the
 * country list. That configuration holds a flow key, reCAPTCHA settings, length and pattern limits
 * for login id and password, and a support phone number. The Apollo runtime calls id(), name() and
 * document() to send the request, rootField() to learn which fields to expect, and adapter() to
 * parse the reply into the nested data classes. Those classes mirror the document's selection set
 * field for field, and their extra accessors return the same fields under other names.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.NgpLoginConfigurationAdapters.DataAdapter as NgpLoginConfigurationQuery_DataAdapter
import com.netflix.nfgsdk.internal.graphql.data.e.LoginConfiguration as NgpLoginConfigurationQuerySelections

/**
 * Holds no state, so every instance sends exactly the same request.
 */
class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the imported data adapter so it is applied to the response's JSON object.
     */
    override fun adapter(): Adapter<Data> = NgpLoginConfigurationQuery_DataAdapter.obj()

    override fun rootField(): CompiledField {
        // The root field is named data and takes its selections from the imported selections
        // object, which must stay in step with OPERATION_DOCUMENT when fields are added or
        // removed.
        return CompiledField.Builder(
            name = "data",
            type =
                GameSdkVersion.NetworkError
                    .AuthFailureError()
        ).selections(NgpLoginConfigurationQuerySelections.selections)
            .build()
    }

    /**
     * Writes nothing, which matches a document that declares no variables; a variable added to the
     * document would have to be written here too.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun document(): String = OPERATION_DOCUMENT

    companion object {
        /**
         * Returned by id(); Apollo uses it to identify the operation, so it and OPERATION_DOCUMENT
         * have to be changed together.
         */
        const val OPERATION_ID: String =
            "4e0a49654df00ff68f883f79007b5163e6b6904eb10521eb5a00b3fc334b41f9"
        const val OPERATION_NAME: String = "NgpLoginConfiguration"
        /**
         * Concatenated into one line with the operation name interpolated, so it starts "query
         * NgpLoginConfiguration { ngpLoginConfiguration { flowKey ..."; the braces have to balance
         * across the pieces.
         */
        const val OPERATION_DOCUMENT: String =
            "query $OPERATION_NAME { " +
                "ngpLoginConfiguration { " +
                "flowKey " +
                "recaptchaConfiguration { " +
                "siteKey " +
                "timeoutMs " +
                "} " +
                "userLoginId { " +
                "minLength " +
                "maxLength " +
                "validationPattern " +
                "} " +
                "password { " +
                "minLength " +
                "maxLength " +
                "validationPattern " +
                "} " +
                "customerSupport { " +
                "phoneNumber " +
                "} " +
                "} " +
                "countries { " +
                "phoneCodePrefix " +
                "code " +
                "name { " +
                "value " +
                "} " +
                "} " +
                "}"
    }

    /**
     * Both top-level fields are nullable, so a reply without the configuration or without the
     * countries still fits, and the list may hold null entries.
     */
    data class Data(val ngpLoginConfiguration: NgpLoginConfiguration?, val countries: List<Country?>?) :
        Query.Data {
        /**
         * Drops null entries, so countries [A, null, B] gives [A, B]; a null list stays null
         * rather than becoming empty.
         */
        fun AuthFailureError(): List<Country>? = countries?.filterNotNull()
        fun NetworkError(): NgpLoginConfiguration? = ngpLoginConfiguration
    }

    /**
     * flowKey is the only non-null field, and any of the four nested groups may be absent.
     */
    data class NgpLoginConfiguration(
        val flowKey: String,
        val recaptchaConfiguration: RecaptchaConfiguration?,
        val userLoginId: UserLoginId?,
        val password: Password?,
        val customerSupport: CustomerSupport?,
    ) {
        /**
         * Returns recaptchaConfiguration as is, or null when the reply leaves it out.
         */
        fun NetworkError(): RecaptchaConfiguration? = recaptchaConfiguration
    }

    data class RecaptchaConfiguration(val siteKey: String, val timeoutMs: Int) {
        /**
         * NetworkError() and ParseError() return siteKey and timeoutMs unchanged, and both are
         * non-null.
         */
        fun NetworkError(): String = siteKey
        fun ParseError(): Int = timeoutMs
    }

    /**
     * All three limits are nullable, so callers must handle a missing minimum, maximum or pattern.
     */
    data class UserLoginId(val minLength: Int?, val maxLength: Int?, val validationPattern: String?)

    /**
     * Same shape as UserLoginId but a separate type, so the two can change on their own.
     */
    data class Password(val minLength: Int?, val maxLength: Int?, val validationPattern: String?)

    data class CustomerSupport(val phoneNumber: String?)

    /**
     * code is the only non-null field; the prefix and the name may be missing.
     */
    data class Country(val phoneCodePrefix: String?, val code: String, val name: Name?) {
        // Names the login screens use: id is the country code, code the dialling prefix.
        fun id(): String = code
        fun code(): String? = phoneCodePrefix
        fun name(): Name? = name
        /**
         * JSONException(), ParseError() and AuthFailureError() return code, phoneCodePrefix and
         * name again, so both sets of accessors read the same fields.
         */
        fun JSONException(): String = code
        fun ParseError(): String? = phoneCodePrefix
        fun AuthFailureError(): Name? = name
    }

    /**
     * value() and ParseError() both return value, which may be null.
     */
    data class Name(val value: String?) {
        fun value(): String? = value
        fun ParseError(): String? = value
    }
}
