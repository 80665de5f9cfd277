package com.netflix.mediaclient.service.msl;

/**
 * The MSL agent as the other agents and the user flows call it: MslManager under their names.
 */
public interface ParseError extends MslManager {
   /** Whether MSL holds a user for this profile. */
   default boolean ParseError(String profileGuid) {
      return hasMslUser(profileGuid);
   }

   /** Prepares a request for sending over MSL. */
   default void NetworkError(MSLRequest request) {
      handleRequest(request);
   }

   /** Clears the MSL state, e.g. on logout. */
   default void Request() {
      resetMsl();
   }

   /** Moves the MSL user data kept under one user id to another, e.g. from a placeholder id to the profile's. */
   void NetworkError(String fromUserId, String toUserId);
}
