package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Apollo adapters for the ngpLoginConfiguration query. Each read() maps JSON keys to fields, and
 * each write() emits the same keys in the same order.
 */
class NgpLoginConfigurationAdapters {
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    /**
     * The order of this list fixes the indices matched below. Reordering it without renumbering
     * the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("ngpLoginConfiguration", "countries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.Data): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.Data {
      // Both top-level fields may be null. An absent key leaves its variable null rather than
      // failing.
      var _ngpLoginConfiguration: NgpLoginConfigurationQuery.JSONException? = null
      var _countries: List<NgpLoginConfigurationQuery.AuthFailureError>? = null
      while (true) {
        // selectName returns the position of the current key in RESPONSE_NAMES. Any other result
        // ends the loop, and the collected values are then returned.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the enclosing object braces. nullable() lets a JSON null through as
          // Kotlin null.
          0 -> _ngpLoginConfiguration = NgpLoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but list() comes before nullable(), so the elements are
          // not wrapped as nullable.
          1 -> _countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Data(_ngpLoginConfiguration, _countries)
    }
    /**
     * Writes only names and values. The surrounding object braces come from whichever obj()
     * wrapper calls this.
     */
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
      writer.name("ngpLoginConfiguration")
      NgpLoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("countries")
      CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
  /**
   * Holds only a nullable phone number, so an empty object reads as an instance with a null field.
   */
  object CustomerSupportAdapter : Adapter<NgpLoginConfigurationQuery.NetworkError> {
    private val RESPONSE_NAMES = listOf("phoneNumber")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.NetworkError =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.NetworkError): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.NetworkError {
      var _phoneNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.NetworkError(_phoneNumber)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.NetworkError) {
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }
  object NgpLoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.JSONException> {
    /**
     * Only flowKey is required. The other four entries may be missing or null.
     */
    private val RESPONSE_NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "customerSupport")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.JSONException =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.JSONException): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.JSONException {
      var _flowKey: String? = null
      var _recaptchaConfiguration: NgpLoginConfigurationQuery.valueOf? = null
      var _userLoginId: NgpLoginConfigurationQuery.ServerError? = null
      var _password: NgpLoginConfigurationQuery.values? = null
      var _customerSupport: NgpLoginConfigurationQuery.NetworkError? = null
      // If a key appears twice, the later value overwrites the earlier one because each branch
      // simply reassigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-nullable adapter, so flowKey is treated as a required string.
          0 -> _flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _password = PasswordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _customerSupport = CustomerSupportAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // flowKey!! throws NullPointerException when the response has no flowKey key. The other
      // fields are passed on as null.
      return NgpLoginConfigurationQuery.JSONException(_flowKey!!, _recaptchaConfiguration, _userLoginId, _password, _customerSupport)
    }
    /**
     * Each getter is paired with a key here. The getter names do not follow the key names, so the
     * pairing must be kept as written.
     */
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.JSONException) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("password")
      PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
      writer.name("customerSupport")
      CustomerSupportAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
  object NameAdapter : Adapter<NgpLoginConfigurationQuery.ParseError> {
    private val RESPONSE_NAMES = listOf("value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.ParseError =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.ParseError): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.ParseError {
      // The only field is nullable, so a name object with no "value" key still reads successfully.
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.ParseError(_value)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.ParseError) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }
  /**
   * Has the same keys as PasswordAdapter but builds a different type and reads different getters
   * when writing. Changes to one are not applied to the other.
   */
  object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.ServerError> {
    private val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.ServerError =
  read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.ServerError): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.ServerError {
      // All three limits are optional. A missing minLength or maxLength stays null rather than
      // becoming 0.
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _validationPattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.ServerError(_minLength, _maxLength, _validationPattern)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.ServerError) {
      // The getter-to-key pairing below differs from PasswordAdapter's, for example minLength is
      // read from NoConnectionError() here and from AuthFailureError() there.
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
  object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.values> {
    private val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.values =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.values): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.values {
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _validationPattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.values(_minLength, _maxLength, _validationPattern)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.values) {
      // minLength, maxLength and validationPattern come from AuthFailureError(), ParseError() and
      // JSONException() respectively.
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }
  /**
   * Both fields are required. If either key is missing, read() throws instead of returning a
   * partial configuration.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.valueOf> {
    private val RESPONSE_NAMES = listOf("siteKey", "timeoutMs")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.valueOf =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.valueOf): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.valueOf {
      var _siteKey: String? = null
      var _timeoutMs: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read as a plain Int, so a JSON value of 5000 becomes the Int 5000 with no unit
          // conversion.
          1 -> _timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! operators throw NullPointerException when their key was absent from the object.
      return NgpLoginConfigurationQuery.valueOf(_siteKey!!, _timeoutMs!!)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.valueOf) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }
  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.AuthFailureError> {
    /**
     * Only code is required. phoneCodePrefix and name may be absent or null.
     */
    private val RESPONSE_NAMES = listOf("phoneCodePrefix", "code", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.AuthFailureError =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.AuthFailureError): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.AuthFailureError {
      var _phoneCodePrefix: String? = null
      var _code: String? = null
      var _name: NgpLoginConfigurationQuery.ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is a nested object with a single value field, not a plain string.
          2 -> _name = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code!! makes a country entry without a code key fail the whole read, including the
      // enclosing countries list.
      return NgpLoginConfigurationQuery.AuthFailureError(_phoneCodePrefix, _code!!, _name)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.AuthFailureError) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("name")
      // Writes the nested name object, or JSON null when it is absent.
      NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
