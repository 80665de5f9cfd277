/*
 * A Throwable carrying a message, optionally wrapping the failure that caused it.
 */
package com.netflix.mediaclient.service.deviceauth.e

class DeviceAuthException : Throwable {
    constructor(message: String) : super(message)
    constructor(message: String, throwable: Throwable) : super(message, throwable)
}
