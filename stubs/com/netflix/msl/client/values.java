// Stand-in for the message-security client type (the implementation is looked up through the hidden lookup): it keeps
// the users' credentials and the re-authorization data; only the members the MSL agent calls.
package com.netflix.msl.client;

import com.netflix.msl.MslException;

public interface values {
    /** Re-authorization data kept for a user: the user id and the two stored credentials. */
    final class ReauthData {
        public final String userId;
        public final String first;
        public final String second;

        public ReauthData(String userId, String first, String second) {
            this.userId = userId;
            this.first = first;
            this.second = second;
        }
    }

    /** True when the client holds credentials for this user id. */
    boolean ParseError(String userId);

    /** Readies the credentials for profileGuid as a profile switch from userId starts. */
    void ParseError(String userId, String profileGuid);

    /** Moves the credentials held under one user id to another. */
    void NetworkError(String oldUserId, String newUserId) throws MslException;

    /** Drops every user's credentials. */
    void Request();

    /** The re-authorization data kept, or null. */
    ReauthData VolleyError();
}
