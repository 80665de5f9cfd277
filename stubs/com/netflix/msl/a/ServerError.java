// Stand-in for the message-security library's device key request: key request data for the device's crypto manager.
package com.netflix.msl.a;

public abstract class ServerError extends ParseError {
}
