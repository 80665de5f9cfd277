// Stand-in for the message-security client's exception when a stored key cannot be restored.
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

public class RestoreKeyFailedException extends MslKeyExchangeException {
    public RestoreKeyFailedException() {
        super(com.netflix.msl.JSONException.shouldSample);
    }

    public RestoreKeyFailedException(Throwable cause) {
        super(com.netflix.msl.JSONException.shouldSample, cause);
    }
}
