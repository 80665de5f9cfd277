package com.netflix.mediaclient.service.user;

/**
 * Told of sign-in, sign-out and profile changes, on the user agent's handler thread.
 */
public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason logoutReason);

    /** success is true when the profile change succeeded. */
    void onProfileChange(boolean success);
}
