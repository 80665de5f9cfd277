// Stand-in for the message-security library's user authentication data.
package com.netflix.msl.h;

public abstract class NetworkError {
}
