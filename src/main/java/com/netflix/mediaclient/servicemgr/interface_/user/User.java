package com.netflix.mediaclient.servicemgr.interface_.user;

/** The signed-in account's user record. */
public interface User {
    String getProfileName();

    String getUserGuid();
}
