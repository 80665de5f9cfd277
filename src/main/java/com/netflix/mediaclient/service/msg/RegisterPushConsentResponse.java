/*
 * Holds a key set ID in two forms that stay in step: the Base64 string and its decoded bytes. Each
 * validating constructor takes one form and derives the other. Both reject null or empty input
 * with IllegalStateException. The nested classes are Gson targets that map the "data" and
 * "registerPushConsent" JSON fields.
 */
package com.netflix.mediaclient.service.msg;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public final class RegisterPushConsentResponse {
   private String keyId;
   private byte[] keyBytes;

   /**
    * Skips all validation and leaves both fields null.
    */
   public RegisterPushConsentResponse() {
   }

   public RegisterPushConsentResponse(String key) {
      // A whitespace-only string counts as empty, but the untrimmed string is what gets stored and
      // decoded.
      boolean empty = key == null || "".equals(key.trim());
      if(empty) {
         throw new IllegalStateException("Key Set ID can not be empty!");
      } else {
         this.keyId = key;
         // Flag 0 is Base64.DEFAULT, and malformed input throws IllegalArgumentException. A string
         // that decodes to zero bytes is still rejected below.
         this.keyBytes = Base64.decode(this.keyId, 0);
         byte[] decoded = this.keyBytes;
         if(decoded == null || decoded.length == 0) {
            throw new IllegalStateException("Key Set ID can not be empty!");
         }
      }
   }

   public RegisterPushConsentResponse(byte[] key) {
      this.keyBytes = key;
      byte[] bytes = this.keyBytes;
      if(bytes == null || bytes.length == 0) {
         throw new IllegalStateException("Key Set ID can not be empty!");
      } else {
         // Flag 2 is Base64.NO_WRAP, so the ID string has no line breaks.
         this.keyId = Base64.encodeToString(this.keyBytes, 2);
      }
   }

   public final String getKeyId() {
      return this.keyId;
   }

   @Override
   public final String toString() {
      return (new StringBuilder("KeyId{")).append(this.keyId).append('}').toString();
   }

   /**
    * Returns the held array itself, so changes the caller makes to it show up here too.
    */
   public final byte[] getKeyBytes() {
      return this.keyBytes;
   }

   public class RegisterPushConsent {
   }

   public static class RootResponse {
      @SerializedName("data")
      public RegisterPushConsentResponse.Data data;
   }

   public static class Data {
      @SerializedName("registerPushConsent")
      RegisterPushConsentResponse.RegisterPushConsent registerPushConsent;
   }
}
