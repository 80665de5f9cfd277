/*
 * Converts JSON to and from the canSendEvent model classes with Apollo Kotlin adapters, each a
 * stateless object whose read and write mirror each other field by field. DataAdapter reads the
 * top-level "ngpPublicUsers" array and hands each element to NgpPublicUserAdapter. That adapter
 * first finds __typename, then rewinds the reader and lets the fragment adapter for each matching
 * type read the same object again. The fragment adapters pass nested objects on to
 * PublicIdentityAdapter, HandleAdapter and the two description adapters. Rewinding only works
 * because DataAdapter buffers each list element.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Handle
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.LocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.LookupLocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.Data
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.NgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.OnNGPPublicUser
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.OnNGPPublicUserLookupError
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent.OnNGPPublicUserNotFoundError

class dumpSession {

    /**
     * Reads one list element whose concrete GraphQL type is known only from its __typename, and
     * fills at most the fragment fields that match that type.
     */
    object NgpPublicUserAdapter : Adapter<NgpPublicUser> {
        /**
         * The position of each name in this list is the number selectName returns, so it must stay
         * in step with the when branches in read.
         */
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
                : NgpPublicUser = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUser) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads in two passes over one buffered object: the first finds only __typename, and later
         * passes parse fragment fields. It must be given a rewindable reader, which DataAdapter
         * supplies with obj(true).
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUser {
            var onNGPPublicUser: OnNGPPublicUser? = null
            var onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError? = null
            var onNGPPublicUserLookupError: OnNGPPublicUserLookupError? = null
            var __typename: String? = null
            // selectName gives the index of a matching name in names, and any other result ends
            // the loop. This pass looks at __typename alone.
            while (true) {
                when(reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename no fragment can be chosen, so a missing value fails the whole
            // element instead of yielding a user with no data.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each fragment whose type condition matches __typename is read again from the start of the object
            reader.rewind()
            // possibleTypes with one name is true when __typename equals it. For example,
            // __typename "NGPPublicUserNotFoundError" passes only the second check, so
            // onNGPPublicUser and onNGPPublicUserLookupError stay null.
            if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPPublicUser = OnNGPPublicUserAdapter.read(reader, customScalarAdapters)
            }

            reader.rewind()
            if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPPublicUserNotFoundError = OnNGPPublicUserNotFoundErrorAdapter.read(reader, customScalarAdapters)
            }

            reader.rewind()
            if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename)) {
                onNGPPublicUserLookupError = OnNGPPublicUserLookupErrorAdapter.read(reader, customScalarAdapters)
            }

            // An unknown __typename is not an error here: it returns a value with the typename and
            // all three fragment fields null.
            return NgpPublicUser(__typename, onNGPPublicUser, onNGPPublicUserNotFoundError, onNGPPublicUserLookupError)
        }

        /**
         * Writes __typename and then the fields of each non-null fragment straight into the
         * current JSON object without opening a nested one, so the output has the same flat shape
         * that read expects. The caller, through obj, opens and closes the object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUser) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Fragments are written in the same order as read checks them, and a null fragment
            // adds no keys.
            value.onNGPPublicUser?.let {
                OnNGPPublicUserAdapter.write(writer, customScalarAdapters, it)
            }
            value.onNGPPublicUserNotFoundError?.let {
                OnNGPPublicUserNotFoundErrorAdapter.write(writer, customScalarAdapters, it)
            }
            value.onNGPPublicUserLookupError?.let {
                OnNGPPublicUserLookupErrorAdapter.write(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Top-level response adapter that holds only the nullable list of public users.
     */
    object DataAdapter : Adapter<Data> {
        private val names = listOf("ngpPublicUsers")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * If the "ngpPublicUsers" key is absent, publicUsers stays null, just as for an explicit
         * JSON null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var publicUsers: List<NgpPublicUser>? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> {
                        // obj(true) buffers each element so NgpPublicUserAdapter can rewind
                        // it. A JSON null gives a null list and an empty array gives an empty
                        // list. A null element inside the array fails, because the element adapter
                        // is not nullable.
                        publicUsers = NgpPublicUserAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // Data receives the list as read, so callers must handle both null and empty.
            return Data(publicUsers)
        }

        /**
         * Always emits the "ngpPublicUsers" key, and a null list is written as JSON null rather
         * than left out.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpPublicUsers")
            // Uses the same obj(true).list().nullable() chain as read, so that output round-trips
            // through DataAdapter.read.
            NgpPublicUserAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
        }
    }

    /**
     * Reads the fields that exist only when the element's type is NGPPublicUser. It is called by
     * NgpPublicUserAdapter on an object already rewound to its start.
     */
    object OnNGPPublicUserAdapter : Adapter<OnNGPPublicUser> {
        private val names = listOf("id", "publicIdentity")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUser = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUser) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * "__typename" is not in names, so this pass passes over it while reading the same object
         * that NgpPublicUserAdapter already scanned.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUser {
            var id: String? = null
            var publicIdentity: PublicIdentity? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> publicIdentity = PublicIdentityAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is required: if the key is missing, the non-null assertion throws. publicIdentity
            // may be absent or null.
            return OnNGPPublicUser(id!!, publicIdentity)
        }

        /**
         * publicIdentity is always written, as JSON null when absent.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUser) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("publicIdentity")
            // obj(false) is enough here because PublicIdentityAdapter reads in one pass and never
            // rewinds.
            PublicIdentityAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
        }
    }

    /**
     * Reads the not-found error variant, which carries the requested userId and an optional
     * localized text.
     */
    object OnNGPPublicUserNotFoundErrorAdapter : Adapter<OnNGPPublicUserNotFoundError> {
        private val names = listOf("__typename", "userId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUserNotFoundError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUserNotFoundError) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads __typename again on its own, independent of the value NgpPublicUserAdapter already
         * found.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUserNotFoundError {
            var __typename: String? = null
            var userId: String? = null
            var localizedDescription: LocalizedDescription? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = LocalizedDescriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If __typename or userId is missing, the non-null assertion throws.
            // localizedDescription stays null when absent.
            return OnNGPPublicUserNotFoundError(__typename!!, userId!!, localizedDescription)
        }

        /**
         * Writes its own __typename key in addition to the one NgpPublicUserAdapter.write emits,
         * followed by userId and the nullable description.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUserNotFoundError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)

            writer.name("localizedDescription")
            LocalizedDescriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    /**
     * Reads the lookup error variant. Its layout matches the not-found variant, but its
     * description uses the separate LookupLocalizedDescription type.
     */
    object OnNGPPublicUserLookupErrorAdapter : Adapter<OnNGPPublicUserLookupError> {
        private val names = listOf("__typename", "userId", "localizedDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUserLookupError = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUserLookupError) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The three indexes follow the order in names: 0 is __typename, 1 is userId and 2 is
         * localizedDescription.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUserLookupError {
            var __typename: String? = null
            var userId: String? = null
            var localizedDescription: LookupLocalizedDescription? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> localizedDescription = LookupLocalizedDescriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Same required fields as OnNGPPublicUserNotFoundErrorAdapter: __typename and userId
            // must be present, and localizedDescription may be null.
            return OnNGPPublicUserLookupError(__typename!!, userId!!, localizedDescription)
        }

        /**
         * The output layout mirrors read, and localizedDescription is written as JSON null when
         * absent.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUserLookupError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)

            writer.name("localizedDescription")
            LookupLocalizedDescriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    /**
     * Wraps a single nullable string "value" used by the not-found error.
     */
    object LocalizedDescriptionAdapter : Adapter<LocalizedDescription> {
        private val names = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * A missing "value" key and an explicit JSON null both give a LocalizedDescription whose
         * value is null, so the object itself is never rejected.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription {
            var value: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    // NullableStringAdapter accepts JSON null here, unlike the StringAdapter used
                    // for required fields.
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LocalizedDescription(value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Has the same shape and rules as LocalizedDescriptionAdapter but produces the type used by
     * the lookup error, so the two cannot be swapped.
     */
    object LookupLocalizedDescriptionAdapter : Adapter<LookupLocalizedDescription> {
        private val names = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupLocalizedDescription = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupLocalizedDescription) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupLocalizedDescription {
            var value: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LookupLocalizedDescription(value)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupLocalizedDescription) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads the object holding a nullable "fullHandle" string that is nested under publicIdentity.
     */
    object HandleAdapter : Adapter<Handle> {
        private val names = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * An empty object gives a Handle with fullHandle null, since nothing requires the key.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Handle(fullHandle)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    /**
     * Reads the publicIdentity object: a required __typename and an optional nested handle.
     */
    object PublicIdentityAdapter : Adapter<PublicIdentity> {
        private val names = listOf("__typename", "handle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentity) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Reads in a single pass with no rewind, which is why callers may wrap it in obj(false).
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity {
            var __typename: String? = null
            var handle: Handle? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handle = HandleAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A publicIdentity without __typename throws at the non-null assertion, while a
            // missing handle gives null.
            return PublicIdentity(__typename!!, handle)
        }

        /**
         * Always writes both keys, with handle written as JSON null when absent, so read gets back
         * the same value.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("handle")
            HandleAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }
}
