/*
 * Converts the GraphQL profile switch response between JSON and its Kotlin model types, with one
 * stateless adapter object per type. Reading starts at DataAdapter, which hands the
 * "ngpProfileSwitch" object to NgpProfileSwitchAdapter. That adapter reads __typename first, then
 * rewinds and lets the success or failure fragment adapter read the same object, and those
 * fragment adapters call the token, profile, user and localized string adapters. Each read loops
 * over the names it knows, keeps the last value seen for each, and checks required fields only
 * after the loop ends. Each write emits names and values only, and every nested object here gets
 * its braces from an obj() wrapper at the call site.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.c.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.logEvent.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.logEvent.NgpAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.logEvent.Data
import com.netflix.nfgsdk.internal.graphql.data.logEvent.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.logEvent.OnNGPProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.logEvent.NgpProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.logEvent.OnNGPProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.logEvent.NgpProfile

/**
 * Apollo JSON adapters for the NGP profile switch response and its nested objects.
 */
class Values {

    /**
     * Maps a JSON object whose one required field is the string "token".
     */
    object AccessTokenAdapter : Adapter<AccessToken> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
            write(writer, customScalarAdapters, value)
        }
        
        /**
         * selectName returns a field's position in this list, and the when branches below are
         * keyed by that position, so the list order and the branch numbers must change together.
         */
        private val RESPONSE_NAMES: List<String> = listOf("token")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
            var token: String? = null

            // If a name appears twice in the object, the later value overwrites the earlier one,
            // because each match simply reassigns the variable.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0  -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response without "token" leaves it null, so the !! throws NullPointerException
            // instead of building an AccessToken.
            return AccessToken(
                    token = token!!
            )
        }

        /**
         * Writes only the field. The opening and closing braces come from the obj() wrapper that
         * OnNGPProfileSwitchSuccessAdapter uses around this call.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    /**
     * Top-level response data. Its only field is the nullable "ngpProfileSwitch" object.
     */
    object DataAdapter : Adapter<Data> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("ngpProfileSwitch")

        /**
         * This is the entry point of reading. The whole nested tree is parsed through the calls
         * made from this method.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var ngpProfileSwitch: NgpProfileSwitch? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so that NgpProfileSwitchAdapter.read
                    // can rewind it and read it once per matching fragment; an unbuffered reader
                    // could not go back after scanning __typename.
                    0  -> ngpProfileSwitch = NgpProfileSwitchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing or null "ngpProfileSwitch" yields a Data with a null
            // ngpProfileSwitch rather than an error.
            return Data(
                    ngpProfileSwitch = ngpProfileSwitch
            )
        }

        /**
         * Uses the same obj(true).nullable() chain as read, so a null ngpProfileSwitch is written
         * as JSON null and a non-null one as a braced object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpProfileSwitch")
            NgpProfileSwitchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
        }
    }

    /**
     * Maps an object with an optional "value" string.
     */
    object LocalizedStringAdapter : Adapter<LocalizedString> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("value")

        /**
         * This read never fails on a missing field: an absent "value" and a JSON null both leave
         * value null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            var value: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts JSON null here, unlike the StringAdapter used
                    // for required fields elsewhere.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LocalizedString(
                    value = value
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Maps an object with a required "id" string.
     */
    object NgpAuthenticatedUserAdapter : Adapter<NgpAuthenticatedUser> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAuthenticatedUser {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAuthenticatedUser) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("id")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAuthenticatedUser {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0  -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing "id" makes the !! throw NullPointerException, so no NgpAuthenticatedUser
            // is built.
            return NgpAuthenticatedUser(
                    id = id!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAuthenticatedUser) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Maps an object with two required strings, "id" and "loggingId".
     */
    object NgpProfileAdapter : Adapter<NgpProfile> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfile) {
            write(writer, customScalarAdapters, value)
        }
        
        /**
         * For example, the name "loggingId" is matched at position 1, so its value goes to the
         * loggingId variable in branch 1.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "loggingId")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
            var id: String? = null
            var loggingId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0  -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1  -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields must have been seen. If either is absent, the !! throws before the
            // object is built.
            return NgpProfile(
                    id = id!!, 
                    loggingId = loggingId!!
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfile) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("loggingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
        }
    }

    /**
     * Reads a polymorphic object whose concrete type is chosen by its __typename.
     */
    object NgpProfileSwitchAdapter : Adapter<NgpProfileSwitch> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitch {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitch) {
            write(writer, customScalarAdapters, value)
        }
        
        /**
         * The first pass looks only for __typename. The fragment fields are left for the fragment
         * reads that follow the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Needs a reader that can rewind, which is why DataAdapter wraps this adapter with
         * obj(true).
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfileSwitch {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This check runs before any fragment is read, so an object without __typename fails
            // here with IllegalStateException.
            if (__typename == null) throw IllegalStateException("__typename was not found")

            // Each matching fragment reads the same object again from the start.
            reader.rewind()
            var asNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess? = null
            // The result is true only when __typename is in the given set. For example,
            // "NGPProfileSwitchSuccess" gives true here and false at the failure check below.
            val condNGPProfileSwitchSuccess = possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typename)
            if (condNGPProfileSwitchSuccess) {
                asNGPProfileSwitchSuccess = OnNGPProfileSwitchSuccessAdapter.read(reader, customScalarAdapters)
            }

            // The second rewind puts the reader back at the first field, however far the success
            // read went, so the failure fragment sees the whole object.
            reader.rewind()
            var asNGPProfileSwitchFailure: OnNGPProfileSwitchFailure? = null
            val condNGPProfileSwitchFailure = possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typename)
            if (condNGPProfileSwitchFailure) {
                asNGPProfileSwitchFailure = OnNGPProfileSwitchFailureAdapter.read(reader, customScalarAdapters)
            }

            // With __typename "NGPProfileSwitchFailure", only onNGPProfileSwitchFailure is set.
            // With a typename that neither set contains, both fragments are null and no error is
            // raised.
            return NgpProfileSwitch(
                    __typename = __typename,
                    onNGPProfileSwitchSuccess = asNGPProfileSwitchSuccess,
                    onNGPProfileSwitchFailure = asNGPProfileSwitchFailure
            )
        }

        /**
         * Writes __typename and then the fields of each non-null fragment into the same object,
         * which is the flat layout that read expects.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProfileSwitch) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPProfileSwitchSuccess?.let { OnNGPProfileSwitchSuccessAdapter.write(writer, customScalarAdapters, it) }
            value.onNGPProfileSwitchFailure?.let { OnNGPProfileSwitchFailureAdapter.write(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Fragment fields for a failed switch: a required reason and an optional localized message.
     */
    object OnNGPProfileSwitchFailureAdapter : Adapter<OnNGPProfileSwitchFailure> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchFailure {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchFailure) {
            write(writer, customScalarAdapters, value)
        }
        
        private val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchFailure {
            var reason: NGPProfileSwitchFailureReason? = null
            var localizedString: LocalizedString? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // reason takes whatever ServerError.JSONException.JSONException returns for
                    // the value under "reason".
                    0 -> reason = com.netflix.nfgsdk.internal.graphql.data.c.d.ServerError.JSONException.JSONException(reader, customScalarAdapters)
                    // "localizedString" may be absent or JSON null; either way
                    // localizedString stays null.
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing "reason" makes the !! throw. A missing localizedString is allowed.
            return OnNGPProfileSwitchFailure(
                    reason = reason!!, 
                    localizedString = localizedString
            )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchFailure) {
            writer.name("reason")
            // ServerError.JSONException.AuthFailureError gets the writer and value.reason right
            // after the "reason" name has been written.
            com.netflix.nfgsdk.internal.graphql.data.c.d.ServerError.JSONException.AuthFailureError(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            // A null localizedString is written as JSON null, not left out, so the
            // "localizedString" name is always present in the output.
            LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Fragment fields for a successful switch: a token, a profile and an optional authenticated
     * user.
     */
    object OnNGPProfileSwitchSuccessAdapter : Adapter<OnNGPProfileSwitchSuccess> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchSuccess {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchSuccess) {
            write(writer, customScalarAdapters, value)
        }
        
        /**
         * accessToken and ngpProfile are required objects. ngpAuthenticatedUser is the only one of
         * the three wrapped with nullable().
         */
        private val RESPONSE_NAMES: List<String> = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPProfileSwitchSuccess {
            var accessToken: AccessToken? = null
            var ngpProfile: NgpProfile? = null
            var ngpAuthenticatedUser: NgpAuthenticatedUser? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses plain obj() without the buffered flag. These nested objects are read
                    // once in order, so they never need a rewind.
                    0 -> accessToken = AccessTokenAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = NgpProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> ngpAuthenticatedUser = NgpAuthenticatedUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If "accessToken" or "ngpProfile" is absent, the !! throws NullPointerException. An
            // absent "ngpAuthenticatedUser" just stays null.
            return OnNGPProfileSwitchSuccess(
                    accessToken = accessToken!!, 
                    ngpProfile = ngpProfile!!, 
                    ngpAuthenticatedUser = ngpAuthenticatedUser
            )
        }

        /**
         * Writes all three names in a fixed order. ngpAuthenticatedUser is written as JSON null
         * when it is absent.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPProfileSwitchSuccess) {
            writer.name("accessToken")
            AccessTokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("ngpProfile")
            NgpProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            NgpAuthenticatedUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }
}
