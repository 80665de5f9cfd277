package com.netflix.mediaclient.service.deviceauth.e;

/**
 * The logger the ESN handle is given; the device authorization error handler is one.
 */
public interface canSendEvent {
}
