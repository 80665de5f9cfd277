package com.netflix.mediaclient.service.msl;

/**
 * Gives the MSL layer the current user ID token and the store that goes with it.
 */
public interface MSLUserCredentialRegistry {
   String getUserIdToken();

   com.netflix.msl.h.NetworkError getMslStore();
}
