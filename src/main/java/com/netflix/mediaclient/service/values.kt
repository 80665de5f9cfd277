/*
 * Kinds of debug events, each holding the string written as the event's "type" field.
 */
package com.netflix.mediaclient.service

enum class values(val type: String) {
    SdkInit("sdkinit"),
    Logout("logout"),
    RemoteLog("remoteLog")
}
