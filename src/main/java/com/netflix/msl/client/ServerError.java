/*
 * Carries the settings for one outgoing request message and exposes them through the
 * com.netflix.msl.b.ParseError interface. A caller gets the nested builder from values(), sets
 * fields by chained calls and calls its NoConnectionError() to create the instance through the
 * private constructor. That constructor gives defaults to security flags left null and swaps a
 * null crypto-context map for an empty one. Callers read the flags, ask JSONException() for key
 * request data, ask ParseError(...) for user authentication data, and call
 * AuthFailureError(response) to write the payload; the error and payload callbacks do nothing.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.b.VolleyError;
import com.netflix.msl.io.removeContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ServerError implements com.netflix.msl.b.ParseError{
  private final boolean encrypted;
  private final boolean integrityProtected;
  private final boolean nonReplayable;
  private final String userId;
  private final com.netflix.msl.b.values debugContext;
  private final com.netflix.msl.h.NetworkError userAuthData;
  /**
   * Body bytes written by AuthFailureError(response); when null, nothing is written and the
   * response is not closed.
   */
  private final byte[] payload;
  private final String remoteEntityIdentity;
  private final valueOf provider;
  private final boolean sendEntityauthdataWithMasterToken;
  private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
  /**
   * Never null after construction, because an absent map is replaced by an empty one.
   */
  private final Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts;

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServerError)) return false;
    ServerError other = (ServerError) o;
    // The booleans are read through final accessors that return the fields, so this matches
    // comparing the fields directly.
    if (Request() != other.Request())
      return false;
    if (Request$ResourceLocationType() != other.Request$ResourceLocationType())
      return false;
    if (TimeoutError() != other.TimeoutError()) return false;
    if (this.sendEntityauthdataWithMasterToken != other.sendEntityauthdataWithMasterToken)
      return false;
    if (this.restrictEntityauthdataWithMasterTokenToRenewal != other.restrictEntityauthdataWithMasterTokenToRenewal)
      return false;
    final Object this$remoteEntityIdentity = this.AuthFailureError();
    final Object other$remoteEntityIdentity = other.AuthFailureError();
    if (this$remoteEntityIdentity == null ? other$remoteEntityIdentity != null : !this$remoteEntityIdentity.equals(other$remoteEntityIdentity))
      return false;
    final Object this$debugContext = this.EventSender();
    final Object other$debugContext = other.EventSender();
    if (this$debugContext == null ? other$debugContext != null : !this$debugContext.equals(other$debugContext))
      return false;
    final Object this$userId = this.send();
    final Object other$userId = other.send();
    if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId))
      return false;
    final Object this$userAuthData = this.userAuthData;
    final Object other$userAuthData = other.userAuthData;
    if (this$userAuthData == null ? other$userAuthData != null : !this$userAuthData.equals(other$userAuthData))
      return false;
    // Compared by content: payloads with equal bytes held in different arrays count as equal.
    if (!java.util.Arrays.equals(this.payload, other.payload)) return false;
    final Object this$provider = this.provider;
    final Object other$provider = other.provider;
    if (this$provider == null ? other$provider != null : !this$provider.equals(other$provider))
      return false;
    final Object this$serviceTokenCryptoContexts = this.serviceTokenCryptoContexts;
    final Object other$serviceTokenCryptoContexts = other.serviceTokenCryptoContexts;
    if (this$serviceTokenCryptoContexts == null ? other$serviceTokenCryptoContexts != null : !this$serviceTokenCryptoContexts.equals(other$serviceTokenCryptoContexts))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    final int PRIME = 59;
    int result = 1;
    // Each boolean adds 79 when true and 97 when false and each null reference adds 43, hashing
    // the same fields that equals compares with the same null handling.
    result = result * PRIME + (Request() ? 79 : 97);
    result = result * PRIME + (Request$ResourceLocationType() ? 79 : 97);
    result = result * PRIME + (TimeoutError() ? 79 : 97);
    result = result * PRIME + (this.sendEntityauthdataWithMasterToken ? 79 : 97);
    result = result * PRIME + (this.restrictEntityauthdataWithMasterTokenToRenewal ? 79 : 97);
    final Object $remoteEntityIdentity = this.AuthFailureError();
    result = result * PRIME + ($remoteEntityIdentity == null ? 43 : $remoteEntityIdentity.hashCode());
    final Object $debugContext = this.EventSender();
    result = result * PRIME + ($debugContext == null ? 43 : $debugContext.hashCode());
    final Object $userId = this.send();
    result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
    final Object $userAuthData = this.userAuthData;
    result = result * PRIME + ($userAuthData == null ? 43 : $userAuthData.hashCode());
    result = result * PRIME + java.util.Arrays.hashCode(this.payload);
    final Object $provider = this.provider;
    result = result * PRIME + ($provider == null ? 43 : $provider.hashCode());
    final Object $serviceTokenCryptoContexts = this.serviceTokenCryptoContexts;
    result = result * PRIME + ($serviceTokenCryptoContexts == null ? 43 : $serviceTokenCryptoContexts.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "ClientRequestMessageContext(encrypted=" + this.Request() + ", integrityProtected=" + this.Request$ResourceLocationType() + ", nonReplayable=" + this.TimeoutError() + ", sendEntityauthdataWithMasterToken=" + this.sendEntityauthdataWithMasterToken + ", restrictEntityauthdataWithMasterTokenToRenewal=" + this.restrictEntityauthdataWithMasterTokenToRenewal + ", remoteEntityIdentity=" + this.AuthFailureError() + ", debugContext=" + this.EventSender() + ", userId=" + this.send() + ", userAuthData=" + this.userAuthData + ", payload=" + java.util.Arrays.toString(this.payload) + ", keyRequestDataProvider=" + this.provider + ", serviceTokenCryptoContexts=" + this.serviceTokenCryptoContexts + ")";
  }

  @Override
  public final boolean Request() {
    return encrypted;
  }

  @Override
  public final boolean Request$ResourceLocationType() {
    return integrityProtected;
  }

  @Override
  public final boolean TimeoutError() {
    return nonReplayable;
  }

  @Override
  public final com.netflix.msl.b.values EventSender() {
    return debugContext;
  }

  @Override
  public final String send() {
    return userId;
  }

  /**
   * Starts a builder; its constructor is package-private, so code outside this package can get one
   * only here.
   */
  public static ParseError values() {
    return new ParseError();
  }

  /**
   * Private, so instances come only from the builder. Null Booleans take defaults of encrypted
   * true, integrityProtected true and nonReplayable false; for example, a builder that set only
   * nonReplayable to true yields true, true, true.
   */
  private ServerError(Boolean encrypted, Boolean integrityProtected, Boolean nonReplayable, String userId, com.netflix.msl.b.values debugContext, com.netflix.msl.h.NetworkError userAuthData, byte[] payload, String remoteEntityIdentity, valueOf provider, Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts, boolean sendEntityauthdataWithMasterToken, boolean restrictEntityauthdataWithMasterTokenToRenewal) {
    this.encrypted = encrypted != null ? encrypted : true;
    this.integrityProtected = integrityProtected != null ? integrityProtected : true;
    this.nonReplayable = nonReplayable != null ? nonReplayable : false;
    this.userId = userId;
    this.debugContext = debugContext;
    this.userAuthData = userAuthData;
    this.payload = payload;
    this.remoteEntityIdentity = remoteEntityIdentity;
    this.provider = provider;
    this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
    this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
    // Keeps NoConnectionError() from ever returning null; a map that is passed in is kept by
    // reference, not copied.
    this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null ? Collections.emptyMap() : serviceTokenCryptoContexts;
  }

  @Override
  public final Map<String, com.netflix.msl.c.values> NoConnectionError() {
    return serviceTokenCryptoContexts;
  }

  /**
   * Returns null when no remote identity was given.
   */
  @Override
  @Nullable
  public final String AuthFailureError() {
    return remoteEntityIdentity;
  }

  @Override
  public final com.netflix.msl.h.NetworkError ParseError(final com.netflix.msl.b.ParseError.NoConnectionError entityError, boolean trusted,
                                 boolean entityIdentityVerified) {
    // User auth data is offered only when no entity error was reported and the entity identity is
    // verified; the trusted flag plays no part. For example, (null, false, true) returns
    // userAuthData, while (null, true, false) returns null.
    if (entityError == null && entityIdentityVerified) {
      return userAuthData;
    }
    return null;
  }

  @Override
  public final void ParseError(VolleyError exception,
                                   boolean entityAuthenticated) throws MslException {
    // Exceptions reported here are ignored and nothing is thrown.
    return;
  }

  @Override
  public final Set<com.netflix.msl.a.ParseError> JSONException() throws MslKeyExchangeException {
    // Queries the provider on every call, so results may differ between calls. A provider left
    // unset on the builder makes this throw NullPointerException, and a MslKeyExchangeException
    // from the provider propagates.
    final com.netflix.msl.a.ParseError keyRequestData = provider.ExtLogger();
    // A null result becomes an empty set, so callers get zero or one element and never null.
    return (keyRequestData != null) ? Collections.singleton(keyRequestData) : Collections.<com.netflix.msl.a.ParseError>emptySet();
  }

  @Override
  public final boolean ParseError() {
    return false;
  }

  @Override
  public final com.netflix.msl.client.b.Request NetworkError() {
    return null;
  }

  @Override
  public final void JSONException(removeContext masterToken, InputStream payloads) {
    // Incoming payload streams are neither read nor closed here.
    return;
  }

  @Override
  public final void AuthFailureError(com.netflix.msl.b.Request response) throws IOException {
    // Writes the whole payload once, then closes the response; a null payload leaves the response
    // untouched and open. If write throws, the IOException propagates and close is not reached.
    if (payload != null) {
      response.write(payload);
      response.close();
    }
  }

  @Override
  public final boolean valueOf() {
    // Comes from the builder's JSONException(boolean) setting and is false when that was never
    // called.
    return sendEntityauthdataWithMasterToken;
  }

  @Override
  public final boolean ServerError() {
    // Comes from the builder's AuthFailureError(boolean) setting and defaults to false.
    return restrictEntityauthdataWithMasterTokenToRenewal;
  }

  /**
   * Mutable builder: each setter stores one value and returns this for chaining, and unset fields
   * stay null or false until the constructor applies its defaults. Overloads differ only by
   * parameter type, so passing a literal null to NetworkError or NoConnectionError needs a cast to
   * choose between them.
   */
  public static class ParseError {
    private Boolean encrypted;
    private Boolean integrityProtected;
    private Boolean nonReplayable;
    private String userId;
    private com.netflix.msl.b.values debugContext;
    private com.netflix.msl.h.NetworkError userAuthData;
    private byte[] payload;
    private String remoteEntityIdentity;
    private valueOf keyRequestDataProvider;
    private Map<String, com.netflix.msl.c.values> serviceTokenCryptoContexts;
    private boolean sendEntityauthdataWithMasterToken;
    private boolean restrictEntityauthdataWithMasterTokenToRenewal;

    ParseError() {
    }

    public ParseError AuthFailureError(boolean restrictEntityauthdataWithMasterTokenToRenewal) {
      this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
      return this;
    }

    public ParseError JSONException(com.netflix.msl.b.values debugContext) {
      this.debugContext = debugContext;
      return this;
    }

    public ParseError JSONException(boolean sendEntityauthdataWithMasterToken) {
      this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
      return this;
    }

    /**
     * Null here leaves the default of false in place when the context is built.
     */
    public ParseError NetworkError(Boolean nonReplayable) {
      this.nonReplayable = nonReplayable;
      return this;
    }

    /**
     * The array is kept by reference through build, so later changes to it show in the built
     * context's payload.
     */
    public ParseError NetworkError(byte[] payload) {
      this.payload = payload;
      return this;
    }

    /**
     * The stored provider is the one the built context's JSONException() queries.
     */
    public ParseError NoConnectionError(valueOf keyRequestDataProvider) {
      this.keyRequestDataProvider = keyRequestDataProvider;
      return this;
    }

    public ParseError NoConnectionError(String userId) {
      this.userId = userId;
      return this;
    }

    public ServerError NoConnectionError() {
      // Can be called repeatedly; each call creates a new context from the current values, sharing
      // the same payload array and map references.
      return new ServerError(encrypted, integrityProtected, nonReplayable, userId, debugContext, userAuthData, payload, remoteEntityIdentity, keyRequestDataProvider, serviceTokenCryptoContexts, sendEntityauthdataWithMasterToken, restrictEntityauthdataWithMasterTokenToRenewal);
    }

    public ParseError ParseError(com.netflix.msl.h.NetworkError userAuthData) {
      this.userAuthData = userAuthData;
      return this;
    }

    @Override
    public String toString() {
      return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + this.encrypted + ", integrityProtected=" + this.integrityProtected + ", nonReplayable=" + this.nonReplayable + ", userId=" + this.userId + ", debugContext=" + this.debugContext + ", userAuthData=" + this.userAuthData + ", payload=" + java.util.Arrays.toString(this.payload) + ", remoteEntityIdentity=" + this.remoteEntityIdentity + ", keyRequestDataProvider=" + this.keyRequestDataProvider + ", serviceTokenCryptoContexts=" + this.serviceTokenCryptoContexts + ", sendEntityauthdataWithMasterToken=" + this.sendEntityauthdataWithMasterToken + ", restrictEntityauthdataWithMasterTokenToRenewal=" + this.restrictEntityauthdataWithMasterTokenToRenewal + ")";
    }
  }
}
