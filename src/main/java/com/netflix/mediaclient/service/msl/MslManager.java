/*
 * Agent contract for MSL. It turns MSL error exceptions into a Status, checks stored users by ID
 * with an optional profile, handles requests, saves user data and resets state.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

public interface MslManager extends Agent {
   Status handleMslError(MslErrorException exception);

   boolean hasMslUser(String userId);

   boolean hasMslUser(String userId, String profileGuid);

   void handleRequest(MSLRequest request);

   void saveUserData(String userId, String userData) throws MslException;

   void resetMsl();
}
