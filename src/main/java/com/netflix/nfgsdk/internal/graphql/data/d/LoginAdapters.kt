/*
 * Converts the login mutation's response between JSON and its model objects, with one adapter
 * object per nested type. Reading starts at DataAdapter, which passes the ngpLogin object to
 * NgpLoginAdapter. That adapter reads __typename, rewinds, and lets each matching type-condition
 * adapter reread the same object; OnLoginSuccessAdapter in turn passes account to AccountAdapter,
 * which rewinds once more for the fragment. Because of these rewinds, the nested objects are read
 * through obj(true), which buffers them so they can be replayed. Writing follows the same path,
 * putting fragment and type-condition fields into the enclosing object rather than under a name of
 * their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.c.LoginFailureCause as ErrorCause
import com.netflix.nfgsdk.internal.graphql.data.c.d.ParseError as ErrorCauseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter as AccountFragmentImpl
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.Data as LoginData
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.NgpLogin
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.OnLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.Account
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation.OnLoginSuccess

public class LoginAdapters {
  /**
   * Reads an account object as its __typename plus the fields parsed by the account fragment
   * adapter.
   */
  public object AccountAdapter : Adapter<Account> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Account {
      var typename: String? = null
      while (true) {
        // selectName returns the index in names of the next key it finds, skipping other keys, and
        // returns -1 when the object ends, which leaves the loop.
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails the whole read instead of producing an account without one.
      if (typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      // The fragment reads the same object again from its start.
      reader.rewind()
      // This needs a rewindable reader, which OnLoginSuccessAdapter supplies by wrapping this
      // adapter with obj(true).
      val fragment = AccountFragmentImpl.readAccountFields(reader, customScalarAdapters)

      return Account(typename, fragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment, so its fields land in the same JSON object as
      // __typename.
      AccountFragmentImpl.writeAccountFields(writer, customScalarAdapters, value.accountFields)
    }
  }

  public object DataAdapter : Adapter<LoginData> {
    private val names = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginData {
      var ngpLogin: NgpLogin? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the ngpLogin object so NgpLoginAdapter can rewind it. nullable()
          // maps a JSON null to null, and a response without the key also leaves ngpLogin null.
          0 -> ngpLogin = NgpLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginData(ngpLogin)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoginData,
    ) {
      writer.name("ngpLogin")
      NgpLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLogin)
    }
  }

  public object NgpLoginAdapter : Adapter<NgpLogin> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogin {
      var typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      // Each type condition reads the object again from its start.
      reader.rewind()
      // Each type condition is matched against the typename just read, so at most one branch is
      // parsed; for example, a typename of "LoginFailure" skips OnLoginSuccessAdapter and parses
      // the object with OnLoginFailureAdapter, and an unknown typename leaves both null.
      val onLoginSuccess = if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), typename)) OnLoginSuccessAdapter.fromJson(reader, customScalarAdapters) else null
      // Rewinding again is needed because the success branch may already have consumed the object.
      reader.rewind()
      val onLoginFailure = if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), typename)) OnLoginFailureAdapter.fromJson(reader, customScalarAdapters) else null

      return NgpLogin(typename, onLoginSuccess, onLoginFailure)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLogin,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the branches that were read are written back, with their fields merged into this same
      // object.
      if (value.onLoginSuccess != null) {
        OnLoginSuccessAdapter.toJson(writer, customScalarAdapters,
            value.onLoginSuccess)
      }
      if (value.onLoginFailure != null) {
        OnLoginFailureAdapter.toJson(writer, customScalarAdapters,
            value.onLoginFailure)
      }
    }
  }

  public object OnLoginFailureAdapter : Adapter<OnLoginFailure> {
    private val names = listOf("cause", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnLoginFailure {
      var cause: ErrorCause? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> cause = ErrorCauseAdapter.NoConnectionError.AuthFailureError(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cause or __typename throws a NullPointerException here instead of building a
      // partial failure.
      return OnLoginFailure(cause!!, typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnLoginFailure,
    ) {
      writer.name("cause")
      ErrorCauseAdapter.NoConnectionError.JSONException(writer, customScalarAdapters,
          value.cause)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object OnLoginSuccessAdapter : Adapter<OnLoginSuccess> {
    private val names = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnLoginSuccess {
      var account: Account? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the account object because AccountAdapter rewinds it, and unlike
          // ngpLogin this value is not wrapped in nullable().
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without an account key throws a NullPointerException here.
      return OnLoginSuccess(account!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnLoginSuccess,
    ) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.account)
    }
  }
}
