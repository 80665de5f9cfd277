// Stand-in for the message-security client's user type of a message (no member is used).
package com.netflix.msl.client.b;

public interface Request {
}
