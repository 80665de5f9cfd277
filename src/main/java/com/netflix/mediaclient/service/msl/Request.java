/*
 * Implements the MSL client's service-provider callbacks by joining the user agent, device-auth
 * crypto managers, endpoints, a string store and error reporting. The constructor builds a default
 * adapter and seeds the adapter cache with it under that adapter's own identifier.
 * NoConnectionError(cryptoType) then serves other crypto types from that cache, creating and
 * caching each adapter on first use. User identity calls go to the user agent, ESN values go to
 * DrmUtils, and handled errors go to both the crash reporter and the logging helper.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.DrmUtils;
import com.netflix.mediaclient.util.canSendEvent;
import com.netflix.msl.client.d.values;
import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.HashMap;
import java.util.Map;

public final class Request implements values {
   private final Context context;
   private final com.netflix.mediaclient.android.app.NetworkError appState;
   private final DeviceAuthMslAdapter mslAdapter;
   private final MslEndpoints endpoints;
   private final MslStringStore stringStore;
   private final com.netflix.mediaclient.service.deviceauth.e.AuthFailureError errorHandler;
   /**
    * Written only in the constructor and in the synchronized lookup method. Keys are adapter
    * identifiers.
    */
   private final Map<String, DeviceAuthMslAdapter> adapterCache = new HashMap<>();
   private final UserAgent userAgent;

   public Request(Context context, UserAgent userAgent, com.netflix.mediaclient.service.e.JSONException serviceProvider, com.netflix.mediaclient.service.deviceauth.e.AuthFailureError errorHandler, com.netflix.mediaclient.android.app.NetworkError appState) {
      this.userAgent = userAgent;
      this.context = context;
      this.errorHandler = errorHandler;
      this.appState = appState;
      this.stringStore = new MslStringStore(context);
      this.mslAdapter = new DeviceAuthMslAdapter(com.netflix.mediaclient.service.deviceauth.e.Request.NetworkError());
      // Seeding the cache means that when cryptoType equals the default manager's identifier,
      // lookup returns this same adapter rather than building a second one.
      this.adapterCache.put(this.mslAdapter.JSONException(), this.mslAdapter);
      this.endpoints = new MslEndpoints(serviceProvider);
   }

   @Override
   public final String NoConnectionError() {
      return this.userAgent.getMSLUserCredentialRegistry().getUserIdToken();
   }

   @Override
   public final String ParseError() {
      return this.userAgent.getCurrentProfileGuid();
   }

   @Override
   public final void NetworkError() {
      this.userAgent.requestMslLogout();
   }

   @Override
   public final void JSONException() {
      // The migration flag is written before either branch runs, so it is set whether or not the
      // app gets killed.
      canSendEvent.AuthFailureError(this.context, "nf_drm_force_esn_migration", true);
      // With no app state, the check below fails and the foreground branch runs.
      com.netflix.mediaclient.android.app.NetworkError state = this.appState;
      // In the background the app is killed so the migration runs on the next start
      if(state != null && !state.ParseError()) {
         Log.NoConnectionError("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in background, kill it and execute ESN migration on next app start.");
         com.netflix.mediaclient.util.NetworkError.AuthFailureError(this.context);
      } else {
         Log.NoConnectionError("nf_msl_MslClientServiceProviderImp", "ESN migration:: our app is in foreground, log error");
         // In the foreground the app keeps running, and the error goes to the handler with
         // MSL_WEA_ESN_MIGRATION_NEEDED instead.
         this.errorHandler.NoConnectionError(com.netflix.mediaclient.service.error.c.NoConnectionError.msl, StatusCode.MSL_WEA_ESN_MIGRATION_NEEDED, null);
      }
   }

   @Override
   public final String AuthFailureError() {
      // This ID is read from the stored key, not from the user agent as ParseError() does.
      return canSendEvent.NoConnectionError(this.context, "useragent_current_profile_id", null);
   }

   @Override
   public final com.netflix.msl.a.ServerError ServerError() throws KeyRequestFailedException {
      // Builds the key request from the default device-auth manager. A failure propagates as
      // KeyRequestFailedException.
      return com.netflix.mediaclient.service.deviceauth.e.Request.NetworkError().NoConnectionError();
   }

   @Override
   public final synchronized com.netflix.msl.client.d.AuthFailureError NoConnectionError(String cryptoType) {
      com.netflix.mediaclient.service.deviceauth.e.ServerError provider = com.netflix.mediaclient.service.deviceauth.e.ServerError.AuthFailureError(cryptoType);
      // An unsupported type returns null to the caller instead of throwing.
      if(provider == null) {
         Log.NetworkError("nf_msl_MslClientServiceProviderImp", (new StringBuilder("getCryptoManagerProvider:: crypto provider ")).append(cryptoType).append(" not supported!").toString());
         return null;
      } else {
         DeviceAuthMslAdapter adapter = this.adapterCache.get(cryptoType);
         // On a cache miss, a manager is built for the provider. If that fails, null is returned
         // and nothing is cached, so the next call tries again.
         if(adapter == null) {
            Log.NoConnectionError("nf_msl_MslClientServiceProviderImp", (new StringBuilder("getCryptoManagerProvider:: crypto provider ")).append(cryptoType).append(" supported, but need to create it first!").toString());
            com.netflix.mediaclient.service.deviceauth.e.NoConnectionError manager = com.netflix.mediaclient.service.deviceauth.e.Request.AuthFailureError(provider);
            if(manager != null) {
               Log.NoConnectionError("nf_msl_MslClientServiceProviderImp", (new StringBuilder("getCryptoManagerProvider:: crypto provider ")).append(cryptoType).append(" supported and created!").toString());
               DeviceAuthMslAdapter created = new DeviceAuthMslAdapter(manager);
               // The adapter is stored under its own identifier, not under cryptoType, so later
               // cache hits depend on the two matching.
               this.adapterCache.put(created.JSONException(), created);
               adapter = created;
            } else {
               Log.NetworkError("nf_msl_MslClientServiceProviderImp", (new StringBuilder("getCryptoManagerProvider:: crypto provider ")).append(cryptoType).append(" supported, but unable to create!").toString());
            }
         } else {
            Log.NoConnectionError("nf_msl_MslClientServiceProviderImp", (new StringBuilder("getCryptoManagerProvider:: crypto provider ")).append(cryptoType).append(" cached!").toString());
         }

         return adapter;
      }
   }

   @Override
   public final com.netflix.msl.client.d.AuthFailureError Request() {
      // Always returns the default adapter from the constructor, whatever the cache holds.
      return this.mslAdapter;
   }

   @Override
   public final com.netflix.msl.client.d.Request$ResourceLocationType valueOf() {
      return this.endpoints;
   }

   @Override
   public final com.netflix.msl.client.d.NoConnectionError values() {
      return this.stringStore;
   }

   @Override
   public final void NetworkError(String value) {
      DrmUtils.reportEsn(this.context, value);
   }

   @Override
   public final void ParseError(String message, Throwable cause, Map<String, String> additionalData) {
      StringBuilder builder = new StringBuilder();
      // The message becomes, for example, "fail, additionalData={k=v}", or "fail, additionalData="
      // when the map is null.
      builder.append(message);
      builder.append(", additionalData=");
      if(additionalData != null) {
         builder.append(additionalData);
      }

      // The cause goes to the crash reporter unchanged. It also goes to logging, wrapped in a new
      // Throwable whose message carries the extra data.
      com.netflix.mediaclient.service.d.CrashReporterHolder.provideCrashReporter().logHandledException(cause);
      com.netflix.mediaclient.service.logging.Request.NoConnectionError(new Throwable(builder.toString(), cause));
   }

   @Override
   public final String AuthFailureError(String value) {
      return value;
   }
}
