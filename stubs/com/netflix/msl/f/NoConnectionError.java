// Stand-in for the message-security library's authentication store: checks that an identity may use a scheme.
package com.netflix.msl.f;

import com.netflix.msl.MslEntityAuthException;

public interface NoConnectionError {
    /** Throws if the identity may not authenticate with the scheme. */
    void ParseError(String identity, com.netflix.msl.d.ServerError scheme) throws MslEntityAuthException;
}
