// Stand-in for the message-security library's key request data (sent to start a key exchange).
package com.netflix.msl.a;

public abstract class ParseError {
}
