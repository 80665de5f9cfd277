/*
 * Contract for starting a profile selection that reports back through a UserAgentCallback.
 */
package com.netflix.mediaclient.service.user;

public interface ProfileSelector
{
    void JSONException(String str, String str2, UserAgentCallback userAgentCallback);
}
