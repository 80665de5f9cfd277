/*
 * Supplies the MSL client with its URLs, path strings and an HTTP sender, all drawn from the
 * service provider given at construction. Every URL method calls serviceProvider.values() again,
 * so results follow whatever that returns at call time. The send method passes the url, headers
 * and body to the provider's network client and returns its response.
 */
package com.netflix.mediaclient.service.msl;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class MslEndpoints implements com.netflix.msl.client.d.Request$ResourceLocationType {
   private final com.netflix.mediaclient.service.e.JSONException serviceProvider;

   MslEndpoints(com.netflix.mediaclient.service.e.JSONException serviceProvider) {
      this.serviceProvider = serviceProvider;
   }

   @Override
   public final URL NoConnectionError() {
      // The fixed API path is resolved through the same values() object as the path-based URL
      // methods below.
      return this.serviceProvider.values().ParseError("/msl/android/7.64/api");
   }

   @Override
   public final URL JSONException(String path) {
      return this.serviceProvider.values().NetworkError(path);
   }

   @Override
   public final String NoConnectionError(String path) {
      return this.serviceProvider.values().NoConnectionError(path);
   }

   @Override
   public final boolean ParseError() {
      return com.netflix.mediaclient.util.Request.ParseError(this.serviceProvider.AuthFailureError().AuthFailureError());
   }

   @Override
   public final com.netflix.msl.client.b.NoConnectionError ParseError(String url, Map<String, String> headers, Object body, List<Object> extras) throws IOException {
      com.netflix.mediaclient.net.NetworkError client = this.serviceProvider.Request$ResourceLocationType();
      com.netflix.android.volley.Request.NoConnectionError priority = com.netflix.android.volley.Request.NoConnectionError.NORMAL;
      return client.NetworkError(url, headers, body);
   }

   @Override
   public final String JSONException() {
      // Both constant methods return bare paths with no host part.
      return "/ichnaea/cl2";
   }

   @Override
   public final String NetworkError() {
      return "/android/7.64/api";
   }
}
