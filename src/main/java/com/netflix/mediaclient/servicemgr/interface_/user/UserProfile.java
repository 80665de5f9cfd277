package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * A profile of the signed-in account. ucid may be null when the profile guid is not.
 */
public interface UserProfile {
    String getProfileGuid();

    String getUcid();

    void setUcid(String ucid);

    String getProfileName();

    boolean isKidsProfile();

    boolean isProfilePinLocked();

    boolean isPrimaryProfile();

    String getPrimaryLanguage();

    String getAvatarUrl();

    String getFullHandle();

    HandleConfiguration getHandleConfiguration();

    String getGamerProfileId();

    void setGamerProfileId(String gamerProfileId);

    String getLoggingId();

    void setLoggingId(String loggingId);

    String getGamerAccessToken();

    void setGamerAccessToken(String gamerAccessToken);
}
