/*
 * Converts the JSON for the ngpLoginConfiguration and countries query into
 * NgpLoginConfigurationQuery.Data, and writes such values back as JSON. DataAdapter is the entry
 * point. It passes the ngpLoginConfiguration object to NgpLoginConfigurationAdapter, which hands
 * off to the recaptcha, login id, password and customer support adapters. It passes each element
 * of the countries array to CountryAdapter, which uses NameAdapter. Each read method assumes the
 * reader is already inside its object; the obj() wrapper opens and closes the braces, and
 * nullable() turns a JSON null into a Kotlin null before the nested read runs.
 */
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
 * Groups the adapters as nested objects so they can refer to each other by name; the class itself
 * holds no state.
 */
class NgpLoginConfigurationAdapters {
  /**
   * Top-level adapter for the query's data object; both fields are optional, so an empty object
   * reads as Data(null, null).
   */
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    /**
     * The index of each name in this list is the value selectName returns, so the order here must
     * match the branches in read; the same holds for every RESPONSE_NAMES below.
     */
    private val RESPONSE_NAMES = listOf("ngpLoginConfiguration", "countries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.Data): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.Data {
      var _ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var _countries: List<NgpLoginConfigurationQuery.Country>? = null
      // Loops until selectName reports no further listed key; keys not in RESPONSE_NAMES are
      // skipped, and if a key appears twice the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ngpLoginConfiguration = NgpLoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Elements are read with a non-null object adapter, so a null entry inside the array
          // fails, while a null or missing array leaves countries null.
          1 -> _countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Data(_ngpLoginConfiguration, _countries)
    }
    /**
     * Writes both keys every time and emits JSON null for absent values rather than omitting the
     * key, so a round trip turns a missing key into an explicit null.
     */
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
      writer.name("ngpLoginConfiguration")
      NgpLoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
      writer.name("countries")
      CountryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.countries)
    }
  }
  /**
   * Reads the customerSupport object; phoneNumber may be null or absent, and either case yields
   * CustomerSupport(null).
   */
  object CustomerSupportAdapter : Adapter<NgpLoginConfigurationQuery.CustomerSupport> {
    private val RESPONSE_NAMES = listOf("phoneNumber")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.CustomerSupport =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.CustomerSupport): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.CustomerSupport {
      var _phoneNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.CustomerSupport(_phoneNumber)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.CustomerSupport) {
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }
  /**
   * Reads the login configuration; flowKey is the only required field, and all four nested objects
   * are optional.
   */
  object NgpLoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
    private val RESPONSE_NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "customerSupport")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.NgpLoginConfiguration =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.NgpLoginConfiguration): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var _flowKey: String? = null
      var _recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var _userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var _password: NgpLoginConfigurationQuery.Password? = null
      var _customerSupport: NgpLoginConfigurationQuery.CustomerSupport? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _password = PasswordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _customerSupport = CustomerSupportAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response without flowKey fail with a NullPointerException instead of
      // building a partial object; the other four arguments may stay null.
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(_flowKey!!, _recaptchaConfiguration, _userLoginId, _password, _customerSupport)
    }
    /**
     * Keys are written in the same order as RESPONSE_NAMES, with nested objects delegated to their
     * adapters and null ones written as JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.NgpLoginConfiguration) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("customerSupport")
      CustomerSupportAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerSupport)
    }
  }
  /**
   * Reads a country's name object, whose only field, value, is optional.
   */
  object NameAdapter : Adapter<NgpLoginConfigurationQuery.Name> {
    private val RESPONSE_NAMES = listOf("value")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Name =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.Name): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.Name {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Name(_value)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.Name) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
  /**
   * PasswordAdapter below repeats this shape with the same three keys; the two stay separate
   * because they build different classes.
   */
  object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {
    private val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.UserLoginId =
  read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.UserLoginId): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.UserLoginId {
      // All three limits are optional and are not checked against each other, so values such as
      // minLength 8 and maxLength 4 pass through unchanged.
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
      return NgpLoginConfigurationQuery.UserLoginId(_minLength, _maxLength, _validationPattern)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.UserLoginId) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }
  /**
   * Same key set and nullability as UserLoginIdAdapter, but it produces a Password; a missing key
   * yields null for that field.
   */
  object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
    private val RESPONSE_NAMES = listOf("minLength", "maxLength", "validationPattern")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Password =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.Password): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.Password {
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
      return NgpLoginConfigurationQuery.Password(_minLength, _maxLength, _validationPattern)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.Password) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }
  /**
   * Both fields are required, siteKey through StringAdapter and timeoutMs through IntAdapter, so
   * an absent key fails at the !! in read.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
    private val RESPONSE_NAMES = listOf("siteKey", "timeoutMs")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.RecaptchaConfiguration =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.RecaptchaConfiguration): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var _siteKey: String? = null
      var _timeoutMs: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads the JSON number as an Int with no unit conversion, so 5000 in the
          // response becomes timeoutMs = 5000.
          1 -> _timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(_siteKey!!, _timeoutMs!!)
    }
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.RecaptchaConfiguration) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }
  /**
   * Reads one element of the countries array; code is required, while phoneCodePrefix and name may
   * be null.
   */
  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    private val RESPONSE_NAMES = listOf("phoneCodePrefix", "code", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Country =
    read(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   NgpLoginConfigurationQuery.Country): Unit = write(writer, customScalarAdapters, value)
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
   NgpLoginConfigurationQuery.Country {
      var _phoneCodePrefix: String? = null
      var _code: String? = null
      var _name: NgpLoginConfigurationQuery.Name? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is itself an object with a value field, not a plain string, so it goes through
          // NameAdapter wrapped in obj().
          2 -> _name = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For an element such as {"code": "US"} this builds Country(null, "US", null); an element
      // without code fails at the !!.
      return NgpLoginConfigurationQuery.Country(_phoneCodePrefix, _code!!, _name)
    }
    /**
     * Writes the three keys in read order; name is written as a nested object or as JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters:
   CustomScalarAdapters, value: NgpLoginConfigurationQuery.Country) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
