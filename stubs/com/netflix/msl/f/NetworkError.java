// Stand-in for the message-security library's context (no member is used).
package com.netflix.msl.f;

public abstract class NetworkError {
}
