// Stand-in for the message-security client's game-session event sender type.
package com.netflix.msl.client.a;

public abstract class ParseError {
}
