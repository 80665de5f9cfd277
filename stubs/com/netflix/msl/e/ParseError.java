// Stand-in for the message-security library's device identity provider (the implementation is looked up through the hidden lookup).
package com.netflix.msl.e;

public interface ParseError {
    /** Device identity (application id). */
    String NoConnectionError();

    /** Key version. */
    int AuthFailureError();

    /** Key the authentication data is signed with. */
    byte[] NetworkError();
}
