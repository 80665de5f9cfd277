/*
 * Holds one optional AuthFailureError that NetworkError sets, replacing any earlier one.
 */
package com.netflix.msl.client;

public final class NoConnectionError {
  private AuthFailureError error;

  public final boolean JSONException() {
    // True once NetworkError has stored a non-null error; passing null clears it again.
    return this.error != null;
  }

  public final void NetworkError(AuthFailureError error) {
    this.error = error;
  }


  public static class AuthFailureError {
    private final Throwable cause;
    private boolean networkError;

    public AuthFailureError(Throwable cause, boolean isNetworkError) {
      this.cause = cause;
      this.networkError = isNetworkError;
    }
  }

}
