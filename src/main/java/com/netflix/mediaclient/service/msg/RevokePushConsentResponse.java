/*
 * Builds the header map sent with SDK requests, and carries an unwrapped MSL API call's uri,
 * method, headers, query and payload, which toString renders. addSdkHeaders writes the ESN prefix
 * and client type into the caller's map and then calls addCommonHeaders, which adds app version,
 * API level, form factor, SDK version and memory level. Both change the given map in place and
 * overwrite keys already present. The nested classes are Gson targets for a
 * "data"/"revokePushConsent" response.
 */
package com.netflix.mediaclient.service.msg;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.service.ServerError;
import com.netflix.mediaclient.util.Logger;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.Iterator;
import java.util.Map;

public final class RevokePushConsentResponse {
   public Map<String, String> additionalHeaders;
   public String method;
   public String payload;
   public String query;
   public String uri;

   public RevokePushConsentResponse() {
   }

   public static Map<String, String> addSdkHeaders(Context context, Map<String, String> headers, String esnPrefix) {
      String platformClientType = null;
      // The client type comes from the platform context only when a context exists and reports a
      // non-null value. Otherwise it falls back to "gamingSdk".
      PlatformClientContext clientContext = ServerError.NetworkError();
      if(clientContext != null) {
         platformClientType = clientContext.NetworkError();
      }

      String clientType = platformClientType;
      if(platformClientType == null) {
         clientType = "gamingSdk";
      }

      // The caller's map is changed and then returned as the same instance. A null map fails here
      // with NullPointerException.
      headers.put("X-Netflix.esnPrefix", esnPrefix);
      headers.put("X-Netflix.clientType", clientType);
      addCommonHeaders(context, headers);
      return headers;
   }

   public static void addCommonHeaders(Context context, Map<String, String> headers) {
      headers.put("X-Netflix.appVer", "0.12.2");
      headers.put("X-Netflix.androidApi", com.netflix.mediaclient.util.NetworkError.JSONException());
      String formFactor;
      if(Logger.AuthFailureError(context)) {
         formFactor = "TABLET";
      } else {
         formFactor = "PHONE";
      }

      headers.put("X-Netflix.deviceFormFactor", formFactor);
      headers.put("X-Netflix.ngpSdkVer", "0.12.2+13.0db002b4");
      headers.put("X-Netflix.deviceMemoryLevel", com.netflix.mediaclient.util.NetworkError.NoConnectionError());
   }

   public RevokePushConsentResponse(String uri, String method, Map<String, String> additionalHeaders, String query, String payload) {
      this.uri = uri;
      this.method = method;
      this.additionalHeaders = additionalHeaders;
      this.query = query;
      this.payload = payload;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MSLApiUnwrappedParams{ uri=");
      builder.append(this.uri);
      builder.append(", method='");
      builder.append(this.method);
      builder.append(", additional headers=");
      Map<String, String> headers = this.additionalHeaders;
      // A null map and an empty map both print as the word null, so the two cases look the same in
      // the output.
      if(headers != null && headers.size() > 0) {
         builder.append("{");
         // first suppresses the separator before the first entry, so two headers print as {a=1,
         // b=2}. Order follows the map's key iteration.
         boolean first = true;
         Iterator<String> keys = this.additionalHeaders.keySet().iterator();

         while(keys.hasNext()) {
            String key = keys.next();
            if(first) {
               first = false;
            } else {
               builder.append(", ");
            }

            builder.append(key);
            builder.append('=');
            // Each value is fetched again by its key, so a null value prints as null.
            builder.append(this.additionalHeaders.get(key));
         }

         builder.append("}");
      } else {
         builder.append("null");
      }

      builder.append(", query='");
      builder.append(this.query);
      builder.append(", payload='");
      builder.append(this.payload);
      builder.append("}");
      return builder.toString();
   }

   public class RevokePushConsent {
   }

   public static class RootResponse {
      @SerializedName("data")
      public RevokePushConsentResponse.Data data;
   }

   public static class Data {
      @SerializedName("revokePushConsent")
      RevokePushConsentResponse.RevokePushConsent revokePushConsent;
   }
}
