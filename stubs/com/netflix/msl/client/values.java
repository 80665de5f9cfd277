// Stand-in for the message-security client type (the implementation is looked up through the hidden lookup; no member is used).
package com.netflix.msl.client;

public interface values {
}
