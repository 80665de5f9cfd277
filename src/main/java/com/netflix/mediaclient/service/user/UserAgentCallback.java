package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

/**
 * Completion of the user agent's login, profile-change and logout requests.
 */
public interface UserAgentCallback {
    void onLoginComplete(Status status, String userGuid, String profileName);

    void onProfileChangeComplete(Status status, String profileGuid, String profileName, String message);

    void onLogoutComplete(Status status, String message);
}
