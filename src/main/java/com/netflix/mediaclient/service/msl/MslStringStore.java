/*
 * Persists three MSL store JSON strings under separate storage keys tied to the app context: a
 * general one, an ECC one and an RSA one. Each getter reads its key with a null default, so a
 * missing entry comes back as null. Each setter writes the given JSON under the matching key and
 * replaces the earlier value.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.util.canSendEvent;

final class MslStringStore implements com.netflix.msl.client.d.NoConnectionError {
   private final Context context;

   MslStringStore(Context context) {
      this.context = context;
   }

   @Override
   public final String ParseError() {
      return canSendEvent.NoConnectionError(this.context, "nf_msl_store_json", null);
   }

   @Override
   public final void AuthFailureError(String json) {
      canSendEvent.NetworkError(this.context, "nf_msl_store_json", json);
   }

   @Override
   public final String JSONException() {
      return canSendEvent.NoConnectionError(this.context, "nf_msl_ecc_store_json", null);
   }

   @Override
   public final void ParseError(String json) {
      canSendEvent.NetworkError(this.context, "nf_msl_ecc_store_json", json);
   }

   @Override
   public final String NetworkError() {
      return canSendEvent.NoConnectionError(this.context, "nf_msl_rsa_store_json", null);
   }

   @Override
   public final void JSONException(String json) {
      canSendEvent.NetworkError(this.context, "nf_msl_rsa_store_json", json);
   }
}
