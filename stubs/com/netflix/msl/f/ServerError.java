// Stand-in for the message-security library's store of master tokens, user ID tokens, service tokens and their crypto contexts.
package com.netflix.msl.f;

import com.netflix.msl.MslException;

import java.util.Set;

public interface ServerError {
    void JSONException(com.netflix.msl.g.AuthFailureError masterToken, com.netflix.msl.c.values cryptoContext);

    com.netflix.msl.g.AuthFailureError NoConnectionError();

    long NetworkError(com.netflix.msl.g.AuthFailureError masterToken);

    com.netflix.msl.c.values NoConnectionError(com.netflix.msl.g.AuthFailureError masterToken);

    void AuthFailureError(com.netflix.msl.g.AuthFailureError masterToken);

    void NetworkError(String userId, com.netflix.msl.g.AuthFailureError masterToken, com.netflix.msl.g.valueOf userIdToken) throws MslException;

    void ParseError(com.netflix.msl.g.valueOf userIdToken);

    void ParseError(String userId, com.netflix.msl.g.valueOf userIdToken);

    com.netflix.msl.g.valueOf NetworkError(String userId);

    void NoConnectionError(Set<com.netflix.msl.g.JSONException> serviceTokens);

    Set<com.netflix.msl.g.JSONException> ParseError(com.netflix.msl.g.AuthFailureError masterToken, com.netflix.msl.g.valueOf userIdToken) throws MslException;
}
