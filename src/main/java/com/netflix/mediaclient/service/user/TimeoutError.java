package com.netflix.mediaclient.service.user;

/**
 * What activated the current profile; UserStateManager decides from it whether the profile counts
 * as activated.
 */
public enum TimeoutError {
    login,
    switchProfile,
    restoreProfile,
    currentProfileDeleted
}
