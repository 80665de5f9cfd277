/*
 * Keeps the signed-in user, their profile list and the current profile in memory, writes them as
 * strings under the useragent_* keys, and reads them back on start. restoreUserState reloads the
 * stored profiles and user. If MSL knows the stored profile id, it records that id in userIdStore
 * and activates the profile. setProfiles, onNewLogin, upsertProfile and onProfileDataFetched
 * replace or merge the list and write it back. onProfileActivated is the only place that sets
 * profileActivated true, and getUserState combines that flag with the pin lock and three profile
 * ids to pick a signed-in state. The short methods at the end forward to the named methods above
 * them.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.cl.model.event.session.ProfileGuid;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.eventAdded;
import com.netflix.mediaclient.util.start;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles state changes, persistence, and caches
 */
public final class UserStateManager {
    /**
     * Account-level user, restored from useragent_user_data or set by persistUser; setProfiles
     * treats null here as no signed-in user and shows the login UI.
     */
    private User currentUser;
    /**
     * Profile in use; getUserState reports NotSignedIn while it is null, and onProfileActivated
     * nulls it when the requested id is not in the list.
     */
    private UserProfile currentProfile;
    private final PlatformClientContext platformContext;
    private final Context context;
    /**
     * Read once in the constructor from useragent_current_profile_id and final, so
     * restoreUserState and getCurrentProfileId always see the value stored at construction time.
     */
    private final String currentProfileId;
    /**
     * Null until restored, fetched or set; upsertProfile creates it lazily, and onLogout sets it
     * back to null.
     */
    private List<UserProfile> profiles;
    /**
     * Set true by a profile switch, by the deletion fallback, or by restoring an unlocked profile;
     * only onLogout sets it false again.
     */
    private boolean profileActivated = false;
    private final com.netflix.mediaclient.service.ParseError serviceManager;
    /**
     * Backs saveValue and getLockedProfileGuid.
     */
    private final PinCache profileStorage;
    /**
     * Holds the id that setProfiles matches the new list against; the restore, fetch and deletion
     * paths overwrite it.
     */
    private final values userIdStore;

    UserStateManager(PlatformClientContext context, Handler handler, com.netflix.mediaclient.service.ParseError serviceManager) {
        this.platformContext = context;
        // Both stores below and every storage read use this Context, not the platform context
        // itself.
        this.context = context.AuthFailureError();
        this.userIdStore = new values(this.context, serviceManager);
        this.serviceManager = serviceManager;
        // The stored profile id is captured here, before restoreUserState runs.
        this.currentProfileId = com.netflix.mediaclient.util.canSendEvent.NoConnectionError(this.context, "useragent_current_profile_id", (String) null);
        this.profileStorage = new PinCache(this.context);
    }

    /**
     * Reloads the profile list and the user from storage, then activates the stored profile with
     * source restoreProfile, but only when MSL recognises its id.
     */
    final void restoreUserState() {
        User user;
        String profilesJson = com.netflix.mediaclient.util.canSendEvent.NoConnectionError(this.context, "useragent_userprofiles_data", (String) null);
        Log.ParseError("nf_userAgent_manager", "User profiles JSON: %s", profilesJson);
        // When nothing is stored, profiles keeps its previous value, which is null on a fresh
        // instance.
        if (profilesJson != null) {
            this.profiles = Logger.JSONException(profilesJson);
        } else {
            Log.AuthFailureError("nf_userAgent_manager", "User profiles JSON not found!");
        }
        String userJson = com.netflix.mediaclient.util.canSendEvent.NoConnectionError(this.context, "useragent_user_data", (String) null);
        Log.ParseError("nf_userAgent_manager", "User JSON: %s", userJson);
        if (userJson != null) {
            if (Log.NetworkError()) {
                Log.NoConnectionError("nf_service_user_agent", "populateUser with json ".concat(String.valueOf(userJson)));
            }
            // When start.NoConnectionError rejects the stored string, currentUser is set to null
            // instead of being built as UserData.
            if (start.NoConnectionError(userJson)) {
                user = null;
            } else {
                user = new com.netflix.mediaclient.service.webclient.model.leafs.UserData(userJson);
                if (Log.NetworkError()) {
                    Log.NoConnectionError("nf_service_user_agent", "has user ".concat(String.valueOf(user)));
                }
            }
            this.currentUser = user;
        } else {
            Log.AuthFailureError("nf_userAgent_manager", "User JSON not found!");
        }
        String profileId = this.currentProfileId;
        Log.ParseError("nf_userAgent_manager", "Current profile ID: %s, user is logged in.", profileId);
        // Returning here skips both the userIdStore write and activation, so currentProfile and
        // profileActivated are left untouched.
        if (!((com.netflix.mediaclient.service.msl.ParseError) this.serviceManager.NetworkError("msl")).ParseError(profileId)) {
            Log.NoConnectionError("nf_userAgent_manager", "User is NOT know to MSL! Do NOT activate profile!");
            return;
        }
        Log.NoConnectionError("nf_userAgent_manager", "User is known to MSL, check restrictions....");
        // The id goes into userIdStore before activation, so a later setProfiles call matches the
        // fresh list against this profile.
        this.userIdStore.ParseError(profileId);
        onProfileActivated(profileId, TimeoutError.restoreProfile);
    }

    /**
     * Replaces the entry with the same profile GUID, or appends the profile when none matches,
     * then persists the whole list.
     */
    final void upsertProfile(UserProfile userProfile) {
        boolean found;
        // The list is loaded from storage only when it is not already in memory; if the stored
        // string fails start.ParseError or yields null, an empty list is used.
        if (this.profiles == null) {
            String profilesJson = com.netflix.mediaclient.util.canSendEvent.NoConnectionError(this.context, "useragent_userprofiles_data", (String) null);
            if (start.ParseError(profilesJson)) {
                this.profiles = Logger.JSONException(profilesJson);
            }
            if (this.profiles == null) {
                this.profiles = new ArrayList<>();
            }
        }
        Iterator<UserProfile> it = this.profiles.iterator();
        int i = 0;
        // Linear scan that keeps the index of the first matching GUID. Example: with [A, B, C], an
        // update for B's GUID stops at i = 1 and replaces B, while a new D runs off the end and is
        // appended at index 3.
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            }
            UserProfile next = it.next();
            if (start.NetworkError(next.getProfileGuid(), userProfile.getProfileGuid())) {
                found = true;
                break;
            }
            i++;
        }
        if (found) {
            this.profiles.set(i, userProfile);
        } else {
            this.profiles.add(userProfile);
        }
        // The list is written back after every upsert, whether it replaced or appended.
        Logger.NoConnectionError(this.context, this.profiles);
    }

    /**
     * Finds the profile with the given GUID, makes it current, decides from the source whether it
     * counts as activated, and applies its primary language.
     */
    public final void onProfileActivated(String profileId, TimeoutError source) {
        if (this.profiles == null) {
            this.currentProfile = null;
            Log.NetworkError("nf_userAgent_manager", "mListOfUserProfiles is null");
            return;
        }
        for (UserProfile userProfile : this.profiles) {
            if (userProfile.getProfileGuid().equals(profileId)) {
                Log.ParseError("nf_userAgent_manager", "profileActivated:: current user profile set to: %s", profileId);
                this.currentProfile = userProfile;
                // switchProfile and currentProfileDeleted always activate and start a logging
                // session. restoreProfile activates only an unlocked profile. Any other source
                // leaves profileActivated as it was.
                if (source == TimeoutError.switchProfile || ((source == TimeoutError.restoreProfile && !this.currentProfile.isProfilePinLocked()) || source == TimeoutError.currentProfileDeleted)) {
                    Log.ParseError("nf_userAgent_manager", "ProfileActivatedSource is %s, mark current profile as activated", source);
                    this.profileActivated = true;
                    com.netflix.cl.Logger.INSTANCE.startSession(new ProfileGuid(profileId));
                } else {
                    Log.ParseError("nf_userAgent_manager", "%s, keep current profile as NOT activated. Current state: %b", source.name(), Boolean.valueOf(this.profileActivated));
                }
                // The language is applied even when the profile is not marked activated, for
                // example a locked profile restored on cold start.
                com.netflix.games.NetworkError.NetworkError(this.context).JSONException(this.currentProfile.getPrimaryLanguage());
                // On restore, both the locked and the unlocked branch only log and return, so the
                // notify-others log below is reached only for other sources.
                if (source == TimeoutError.restoreProfile) {
                    Log.NoConnectionError("nf_userAgent_manager", "Re-init existing user on cold start, send check in.");
                    if (this.currentProfile.isProfilePinLocked()) {
                        Log.NoConnectionError("nf_userAgent_manager", "Re-init existing user on cold start, profile is locked.");
                        return;
                    } else {
                        Log.NoConnectionError("nf_userAgent_manager", "Re-init existing user on cold start, profile is NOT locked.");
                        return;
                    }
                }
                Log.NoConnectionError("nf_userAgent_manager", "Login or switch profile, notify others...");
                return;
            }
        }
        // No GUID matched; currentProfile is cleared, but profileActivated keeps its previous
        // value.
        this.currentProfile = null;
        Log.NetworkError("nf_userAgent_manager", "Activated ProfileId not found in list of user profiles: ");
    }

    /**
     * A null user is ignored, and the previous user stays both in memory and in storage.
     */
    final void persistUser(User user) {
        if (user == null) {
            Log.NetworkError("nf_userAgent_manager", "new user data is null");
            return;
        }
        this.currentUser = user;
        Context context = this.context;
        // restoreUserState passes this same string to the UserData constructor, so toString and
        // that constructor must stay compatible.
        String userData = user.toString();
        if (Log.NetworkError()) {
            Log.NoConnectionError("nf_service_user_agent", "persistUser ".concat(String.valueOf(userData)));
        }
        com.netflix.mediaclient.util.canSendEvent.NetworkError(context, "useragent_user_data", userData);
    }

    /**
     * Replaces the list wholesale without carrying ids over or touching the current profile, then
     * persists it.
     */
    final void onNewLogin(List<UserProfile> list) {
        if (list == null) {
            Log.NetworkError("nf_userAgent_manager", "new userProfiles data is null");
            return;
        }
        this.profiles = list;
        Log.ParseError("nf_userAgent_manager", "UserId for current profile: %s", this.userIdStore.ParseError());
        Log.NoConnectionError("nf_userAgent_manager", "New login there is no need to transfer anything.");
        Logger.NoConnectionError(this.context, this.profiles);
    }

    /**
     * Replaces the list, carries session ids over to the entry matching userIdStore, falls back
     * when that entry is gone, persists, and on cold start may demand the PIN.
     */
    public final void setProfiles(List<UserProfile> list, boolean coldStart) {
        if (list == null) {
            Log.NetworkError("nf_userAgent_manager", "new userProfiles data is null");
            return;
        }
        this.profiles = list;
        Log.ParseError("nf_userAgent_manager", "UserId for current profile: %s", this.userIdStore.ParseError());
        boolean profileMissing = true;
        Iterator<UserProfile> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            UserProfile next = it.next();
            // The match uses the id in userIdStore, not currentProfile's GUID, and entries with a
            // null GUID are skipped.
            if (next.getProfileGuid() != null && next.getProfileGuid().equals(this.userIdStore.ParseError())) {
                Log.ParseError("nf_userAgent_manager", "Current profile found: %s", next);
                // Carry-over example: if the old current profile has logging id L1 and the new
                // entry has none, the entry gets L1; if it arrives with L2, L2 is kept. When
                // currentProfile is null, nulls are copied.
                UserProfile userProfile = this.currentProfile;
                String loggingId = userProfile != null ? userProfile.getLoggingId() : null;
                String gamerProfileId = userProfile != null ? userProfile.getGamerProfileId() : null;
                String gamerAccessToken = userProfile != null ? userProfile.getGamerAccessToken() : null;
                if (next.getLoggingId() != null) {
                    Log.ParseError("nf_userAgent_manager", "New current profile logging ID: %s", next.getLoggingId());
                } else {
                    Log.ParseError("nf_userAgent_manager", "Saving current profile logging ID: %s", loggingId);
                    next.setLoggingId(loggingId);
                }
                if (next.getGamerProfileId() != null) {
                    Log.ParseError("nf_userAgent_manager", "New current profile game profile ID: %s", next.getGamerProfileId());
                } else {
                    Log.ParseError("nf_userAgent_manager", "Saving current profile game profile ID: %s", gamerProfileId);
                    next.setGamerProfileId(gamerProfileId);
                }
                if (next.getGamerAccessToken() != null) {
                    Log.NoConnectionError("nf_userAgent_manager", "New current profile game access Token received");
                } else {
                    Log.NoConnectionError("nf_userAgent_manager", "Saving current profile game access Token");
                    next.setGamerAccessToken(gamerAccessToken);
                }
                this.currentProfile = next;
                profileMissing = false;
                break;
            }
        }
        // With no matching entry: if there is no user, the login UI is shown; otherwise the user's
        // GUID becomes the profile id and the profile gate is shown.
        if (profileMissing) {
            if (this.currentUser == null) {
                Log.AuthFailureError("nf_userAgent_manager", "User not found.");
                this.platformContext.ServerError().showLoginPasswordUi();
            } else {
                Log.JSONException("nf_userAgent_manager", "Current profile is deleted from account: %s", this.currentProfile);
                Log.ParseError("nf_userAgent_manager", "Switch to primary profile as for login: %s", this.currentUser.getUserGuid());
                // onProfileActivated succeeds only if a profile in the new list carries the user's
                // GUID; otherwise currentProfile becomes null before the gate is shown.
                this.userIdStore.ParseError(this.currentUser.getUserGuid());
                Log.ParseError("nf_userAgent_manager", "After:: MSLUserCredentialRegistry getUserId: %s ", this.userIdStore.ParseError());
                onProfileActivated(this.userIdStore.ParseError(), TimeoutError.currentProfileDeleted);
                Log.NoConnectionError("nf_userAgent_manager", "Display profile gate, so user can select profile they want");
                this.platformContext.ServerError().showProfileGate(ProfileGateReason.currentProfileDeletedElsewhere);
            }
        }
        // Persisted after the carry-over or fallback, so the stored list includes the copied ids.
        Logger.NoConnectionError(this.context, this.profiles);
        // Same check as handleColdStartPinLock; both skip it when no current profile was set.
        if (coldStart && this.currentProfile != null && (this.currentProfile.isProfilePinLocked() || Logger.AuthFailureError(this.currentProfile))) {
            Log.NoConnectionError("nf_userAgent_manager", "Application cold start and current profile is pin locked, handle it by starting profile gate, so user can enter pin");
            this.platformContext.ServerError().showProfileGate(ProfileGateReason.currentProfilePinLocked);
        }
    }

    /**
     * On cold start, shows the profile gate when the current profile is pin locked or
     * Logger.AuthFailureError flags it; a null profile or a warm start does nothing.
     */
    public final void handleColdStartPinLock(boolean coldStart) {
        if (coldStart && this.currentProfile != null && (this.currentProfile.isProfilePinLocked() || Logger.AuthFailureError(this.currentProfile))) {
            Log.NoConnectionError("nf_userAgent_manager", "Application cold start and current profile is pin locked, handle it by starting profile gate, so user can enter pin");
            this.platformContext.ServerError().showProfileGate(ProfileGateReason.currentProfilePinLocked);
        }
    }

    public final values getUserIdStore() {
        return this.userIdStore;
    }

    final User getCurrentUser() {
        return this.currentUser;
    }

    final UserProfile getCurrentProfile() {
        return this.currentProfile;
    }

    /**
     * False when there is no current profile or it has no GUID; otherwise the MSL service decides.
     */
    final boolean isCurrentProfileKnownToMsl() {
        UserProfile userProfile = this.currentProfile;
        if (userProfile != null && userProfile.getProfileGuid() != null) {
            return ((com.netflix.mediaclient.service.msl.ParseError) this.serviceManager.NetworkError("msl")).ParseError(userProfile.getProfileGuid());
        }
        return false;
    }

    public final List<UserProfile> getProfiles() {
        return this.profiles;
    }

    public final String getCurrentProfileId() {
        return this.currentProfileId;
    }

    /**
     * Returns null for a null list, a GUID rejected by start.NoConnectionError, or no match; null
     * entries in the list are skipped.
     */
    final UserProfile findProfile(String profileGuid) {
        List<UserProfile> list = this.profiles;
        if (list != null && !start.NoConnectionError(profileGuid)) {
            for (UserProfile userProfile : list) {
                if (userProfile != null && profileGuid.equals(userProfile.getProfileGuid())) {
                    return userProfile;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * A locked profile not yet activated forces profile selection, and so does any profile missing
     * one of its three ids. Example: an unlocked profile with a null logging id gives
     * SignedInForceSelectProfile; with all three ids set it gives SignedIn.
     */
    final UserAgent.UserState getUserState() {
        if (this.currentProfile == null) {
            return UserAgent.UserState.NotSignedIn;
        }
        boolean complete = true;
        if (!this.currentProfile.isProfilePinLocked() || this.profileActivated) {
            UserProfile userProfile = this.currentProfile;
            if (userProfile.getGamerProfileId() == null || userProfile.getLoggingId() == null || userProfile.getGamerAccessToken() == null) {
                complete = false;
            }
            if (!complete) {
                return UserAgent.UserState.SignedInForceSelectProfile;
            }
            return UserAgent.UserState.SignedIn;
        }
        return UserAgent.UserState.SignedInForceSelectProfile;
    }

    /**
     * Order matters: userIdStore is updated first, then the list is upserted, and activation with
     * switchProfile runs last, which marks the profile activated and starts a session.
     */
    final void onProfileDataFetched(String profileId, UserProfile userProfile) {
        this.userIdStore.ParseError(profileId);
        Log.ParseError("nf_userAgent_manager", "handleProfileDataFetched:: new profile %s, update...", profileId);
        upsertProfile(userProfile);
        if (userProfile != null) {
            Log.ParseError("nf_userAgent_manager", "handleProfileDataFetched:: set language to %s ", userProfile.getPrimaryLanguage());
            com.netflix.games.NetworkError.NetworkError(this.context).JSONException(userProfile.getPrimaryLanguage());
        }
        this.currentProfile = userProfile;
        Log.ParseError("nf_userAgent_manager", "Set new profile %s", userProfile);
        onProfileActivated(userProfile.getProfileGuid(), TimeoutError.switchProfile);
    }

    /**
     * Applies one eventAdded operation to the three useragent keys and the logged-in status key,
     * then calls its ParseError.
     */
    final void refreshUserData() {
        eventAdded eventadded = new eventAdded(this.context);
        eventadded.NetworkError("useragent_userprofiles_data");
        eventadded.NetworkError("useragent_user_data");
        eventadded.NetworkError("useragent_current_profile_id");
        eventadded.NoConnectionError("nf_user_status_loggedin");
        eventadded.ParseError();
    }

    /**
     * Clears userIdStore and all in-memory user state first; only after that is the shared logout
     * time written to the NGP store.
     */
    final void onLogout(UserAgent.LogoutReason logoutReason) {
        Log.ParseError("nf_userAgent_manager", "onLogout:: %s", logoutReason);
        this.userIdStore.JSONException();
        this.currentProfile = null;
        this.profiles = null;
        this.currentUser = null;
        this.profileActivated = false;
        // SharedLogout skips the write; every other reason records the sign-out time.
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.NoConnectionError("nf_userAgent_manager", "onLogout:: updating shared logout time.");
            NgpStoreApi storeApi = this.serviceManager.AuthFailureError();
            Context context = this.context;
            NgpStoreApi.LogoutStoreBlob logoutStoreBlob = new NgpStoreApi.LogoutStoreBlob();
            logoutStoreBlob.sharedSignOutTime = System.currentTimeMillis();
            // The creation time equals the sign-out time from the same currentTimeMillis read, and
            // the writer is this app's package name.
            logoutStoreBlob.creationTimeInMs = logoutStoreBlob.sharedSignOutTime;
            logoutStoreBlob.writer = context.getPackageName();
            storeApi.writeLogoutStore(logoutStoreBlob);
            return;
        }
        Log.NoConnectionError("nf_userAgent_manager", "onLogout:: not writing shared logout time");
    }

    final String getPackageName() {
        return this.context.getPackageName();
    }

    final boolean isProfileActivated() {
        return this.profileActivated;
    }

    /**
     * Stored in profileStorage, the same store getLockedProfileGuid reads by profile GUID.
     */
    final void saveValue(String key, String value) {
        this.profileStorage.ParseError(key, value);
    }

    /**
     * Only pin-locked profiles are looked up in profileStorage by their GUID; an unlocked profile
     * gives null.
     */
    final String getLockedProfileGuid(UserProfile userProfile) {
        if (userProfile.isProfilePinLocked()) {
            return this.profileStorage.NetworkError(userProfile.getProfileGuid());
        }
        return null;
    }

    // The names the user agent, its flows and init steps call these by.
    public final String Request$ResourceLocationType() { return getPackageName(); }

    public final void AuthFailureError() { restoreUserState(); }

    public final void AuthFailureError(UserAgent.LogoutReason logoutReason) { onLogout(logoutReason); }

    public final void AuthFailureError(List<UserProfile> list, boolean coldStart) { setProfiles(list, coldStart); }

    public final void ParseError(boolean coldStart) { handleColdStartPinLock(coldStart); }

    public final void ParseError(UserProfile userProfile) { upsertProfile(userProfile); }

    public final values ParseError() { return getUserIdStore(); }

    public final UserProfile ParseError(String profileGuid) { return findProfile(profileGuid); }

    public final User NetworkError() { return getCurrentUser(); }

    public final void NetworkError(User user) { persistUser(user); }

    public final void NetworkError(String key, String value) { saveValue(key, value); }

    public final void NetworkError(String profileId, UserProfile userProfile) { onProfileDataFetched(profileId, userProfile); }

    public final String NetworkError(UserProfile userProfile) { return getLockedProfileGuid(userProfile); }

    public final UserProfile NoConnectionError() { return getCurrentProfile(); }

    public final void NoConnectionError(String profileId, TimeoutError source) { onProfileActivated(profileId, source); }

    public final void JSONException(List<UserProfile> list) { onNewLogin(list); }

    public final boolean JSONException() { return isCurrentProfileKnownToMsl(); }

    public final UserAgent.UserState values() { return getUserState(); }

    public final List<UserProfile> Request() { return getProfiles(); }

    public final boolean send() { return isProfileActivated(); }

    public final void ServerError() { refreshUserData(); }

    /**
     * Returns the id captured at construction, not the GUID of currentProfile, which can differ
     * after a switch.
     */
    public final String valueOf() { return getCurrentProfileId(); }
}
