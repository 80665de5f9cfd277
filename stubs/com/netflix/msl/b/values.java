// Stand-in for the message-security library's message debug context (no member is used).
package com.netflix.msl.b;

public interface values {
}
