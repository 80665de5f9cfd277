// Stand-in for the message-security client's server configuration source, implemented by the app.
package com.netflix.msl.client.d;

public interface ParseError {
    NetworkError NetworkError();
}
