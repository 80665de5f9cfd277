/*
 * Holds the inputs for an HKDF key derivation (input keying material, salt and info) as
 * BouncyCastle DerivationParameters, and copies arrays both when they are stored and when they are
 * read back. It also has three static helpers used around device provisioning. One picks a
 * provisioning task by request type, one formats a StatusCode, and one tells whether a status code
 * is network-related.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;

public final class HkdfParameters implements org.bouncycastle.crypto.DerivationParameters {
  private byte[] ikm;

  private boolean skip;

  private byte[] salt;

  private byte[] info;

  /**
   * Only a request of type ParseError.JSONException needs a provider; it must be non-null and
   * gives an EventSender. Any other request gets a valueOf task built without the provider.
   */
  public static TimeoutError createProvisionTask(ProvisionProvider provisionProvider, com.netflix.mediaclient.b.e.JSONException.NoConnectionError request, ProvisionCallback provisionListener) {
    if (request instanceof com.netflix.mediaclient.b.e.ParseError.JSONException) {
      Log.NoConnectionError("nf_net", "Netflix Embedded Widevine provisioning request");
      if (provisionProvider == null)
        throw new IllegalArgumentException("WidevineCDMProvisionRequestTaskFactory:: netflixProvisionProvider is null!"); 
      return new EventSender(provisionProvider, request, provisionListener);
    } 
    return new valueOf(request, provisionListener);
  }

  /**
   * When the NetworkError.ParseError flag is set, the full toString form is returned; otherwise
   * only the value of NoConnectionError(), turned into a String.
   */
  public static String describeStatusCode(StatusCode statusCode) {
    if (com.netflix.mediaclient.util.NetworkError.ParseError)
      return statusCode.toString(); 
    return "" + statusCode.NoConnectionError();
  }

  /**
   * Codes are compared by their NoConnectionError() value, not by identity. Any status that shares
   * a value with one of these seven network codes counts as a network error.
   */
  public static boolean isNetworkError(StatusCode statusCode) {
    return (statusCode.NoConnectionError() == StatusCode.NETWORK_ERROR.NoConnectionError() || statusCode
      .NoConnectionError() == StatusCode.NET_GENERAL_NETWORK_ERROR.NoConnectionError() || statusCode
      .NoConnectionError() == StatusCode.MSL_GENERIC_NETWORK_ERROR.NoConnectionError() || statusCode
      .NoConnectionError() == StatusCode.NET_UNKNOWN_HOST_EXCEPTION.NoConnectionError() || statusCode
      .NoConnectionError() == StatusCode.NET_HOSTNAME_NOT_RESOLVED.NoConnectionError() || statusCode
      .NoConnectionError() == StatusCode.NET_INTERNET_DISCONNECTED.NoConnectionError() || statusCode
      .NoConnectionError() == StatusCode.NO_CONNECTIVITY.NoConnectionError());
  }

  /**
   * Gives an empty parameter set: every array is null, so all three getters return null.
   */
  public HkdfParameters() {
    this.ikm = null;
    this.salt = null;
    this.info = null;
    this.skip = false;
  }

  /**
   * A null ikm is rejected before anything is copied. Example: a zero-length salt is stored as
   * null, so getSalt() returns null rather than an empty array.
   */
  private HkdfParameters(byte[] ikm, byte[] salt, byte[] info, byte skip) {
    if (ikm == null)
      throw new IllegalArgumentException("IKM (input keying material) should not be null");
    this.ikm = (ikm == null) ? null : new byte[ikm.length];
    if (ikm != null)
      System.arraycopy(ikm, 0, this.ikm, 0, ikm.length); 
    this.skip = false;
    // An empty salt is stored as null
    this.salt = (salt == null || salt.length == 0 || salt == null) ? null : new byte[salt.length];
    if (this.salt != null)
      System.arraycopy(salt, 0, this.salt, 0, salt.length); 
    // A null info becomes a zero-length array, so parameters built through this constructor never
    // return null from getInfo().
    this.info = (info == null) ? new byte[0] : ((info == null) ? null : new byte[info.length]);
    if (info != null)
      System.arraycopy(info, 0, this.info, 0, info.length); 
  }

  /**
   * The trailing zero byte only selects the private constructor that does the checks and copies.
   */
  public HkdfParameters(byte[] ikm, byte[] salt, byte[] info) {
    this(ikm, salt, info, (byte)0);
  }

  /**
   * Returns a fresh copy, so changing the result leaves the stored keying material as it was.
   */
  public final byte[] getIkm() {
    if (this.ikm == null)
      return null; 
    byte[] arrayOfByte = new byte[this.ikm.length];
    System.arraycopy(this.ikm, 0, arrayOfByte, 0, this.ikm.length);
    return arrayOfByte;
  }

  public final byte[] getSalt() {
    if (this.salt == null)
      return null; 
    byte[] arrayOfByte = new byte[this.salt.length];
    System.arraycopy(this.salt, 0, arrayOfByte, 0, this.salt.length);
    return arrayOfByte;
  }

  public final byte[] getInfo() {
    if (this.info == null)
      return null; 
    byte[] arrayOfByte = new byte[this.info.length];
    System.arraycopy(this.info, 0, arrayOfByte, 0, this.info.length);
    return arrayOfByte;
  }
}
