package com.netflix.mediaclient.service.msl;

/**
 * Gives the MSL layer the current user ID token and the store that goes with it.
 */
public interface MSLUserCredentialRegistry {
   default String getUserIdToken() { return ParseError(); }

   default com.netflix.msl.h.NetworkError getMslStore() { return AuthFailureError(); }

   // The names the user agent's registries implement.
   String ParseError();

   com.netflix.msl.h.NetworkError AuthFailureError();
}
