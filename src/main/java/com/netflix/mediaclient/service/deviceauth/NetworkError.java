package com.netflix.mediaclient.service.deviceauth;

/**
 * The device authorization's error side, as the device-auth agent hands it out.
 */
public interface NetworkError {
}
