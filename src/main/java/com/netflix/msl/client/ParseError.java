/*
 * Holds a response's version string, header map, integer status and raw body bytes, with accessors
 * for the status, the bytes and the body decoded as UTF-8. Equality and hashing use all four
 * fields, and the body is compared by content, so two instances built from equal inputs compare
 * equal and hash alike.
 */
package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;

public final class ParseError {

  private final String version;
  private final Map<String, String> headers;
  private final int status;
  private final byte[] data;

  public final int NoConnectionError() {
    return status;
  }

  public final byte[] ParseError() {
    // Returns the stored array itself, so writes by the caller change this object's body.
    return data;
  }

  public final String AuthFailureError() {
    // Always decodes as UTF-8 whatever the headers say; malformed bytes are replaced rather than
    // thrown, and a null data array throws NullPointerException.
    return new String(data, Charset.forName("UTF-8"));
  }

  public ParseError(String version, Map<String, String> headers, int status, byte[] data) {
    this.version = version;
    this.headers = headers;
    this.status = status;
    this.data = data;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ParseError)) return false;
    ParseError other = (ParseError) o;
    if (this.status != other.status) return false;
    final Object this$version = this.version;
    final Object other$version = other.version;
    if (this$version == null ? other$version != null : !this$version.equals(other$version))
      return false;
    final Object this$headers = this.headers;
    final Object other$headers = other.headers;
    if (this$headers == null ? other$headers != null : !this$headers.equals(other$headers))
      return false;
    // Arrays.equals compares contents, so separate arrays holding the same bytes match.
    if (!java.util.Arrays.equals(this.data, other.data)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    final int PRIME = 59;
    int result = 1;
    // Hashes the same fields equals compares, with 43 standing in for a null reference and the
    // body hashed by content.
    result = result * PRIME + this.status;
    final Object $version = this.version;
    result = result * PRIME + ($version == null ? 43 : $version.hashCode());
    final Object $headers = this.headers;
    result = result * PRIME + ($headers == null ? 43 : $headers.hashCode());
    result = result * PRIME + java.util.Arrays.hashCode(this.data);
    return result;
  }

  @Override
  public final String toString() {
    return "ApiHttpWrapper(version=" + this.version + ", headers=" + this.headers + ", status=" + this.status + ", data=" + Arrays.toString(this.data) + ")";
  }
}
