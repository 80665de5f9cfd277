/*
 * Holds two fixed ECC public keys, one tagged for production and one for test, and returns one of
 * them by flag. Both keys are built once when the class loads. getPublicKey(true) returns the test
 * key, and false returns the production key.
 */
package com.netflix.mediaclient.service.msl;

public final class MslPublicKeys {
   private static final com.netflix.msl.client.d.JSONException PROD_KEY = new com.netflix.msl.client.d.JSONException(com.netflix.msl.client.d.JSONException.NetworkError.ECC, "MFkwEwJFJmHZiv2FKATZOlFVzx0CIAbDKqKK5uWZXW3qvae7VRq7dR/e6/Oit+NlOc95TljYuJzX/I3gNE1r74v0IXxJLJ3+VbBw8qTYpJRdhDo8kt/4kK+7Um==", com.netflix.msl.client.d.JSONException.AuthFailureError.SHARKBOOT);
   /**
    * Assigned in the static block, which still runs before getPublicKey can be called.
    */
   private static final com.netflix.msl.client.d.JSONException TEST_KEY;

   static {
      TEST_KEY = new com.netflix.msl.client.d.JSONException(com.netflix.msl.client.d.JSONException.NetworkError.ECC, "MFkwEwFXZdHLnf9FPODVDfJOil2SXNfQRxTEBC0W5eWHkOMEOhHGFwuKiELQ7Ekm0/WmTTE50f9/wlVEjD26RW7/BtkPbkaK0a9YLmzFcEsna5fWyRWOXR6HFg==", com.netflix.msl.client.d.JSONException.AuthFailureError.SHARKBOOT_TEST);
   }

   public static com.netflix.msl.client.d.JSONException getPublicKey(boolean useTest) {
      return useTest?TEST_KEY:PROD_KEY;
   }
}
