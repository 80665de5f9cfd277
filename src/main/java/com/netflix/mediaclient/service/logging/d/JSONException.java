/*
 * Adapts FlushPolicy: shouldFlush passes both arguments unchanged to NetworkError, so
 * implementations override only NetworkError.
 */
package com.netflix.mediaclient.service.logging.d;

/**
 * FlushPolicy under the name its implementations override.
 */
public interface JSONException extends FlushPolicy {
    boolean NetworkError(int currentLogSize, long elapsedSinceLastFlush);

    @Override
    default boolean shouldFlush(int currentLogSize, long elapsedSinceLastFlush) {
        return NetworkError(currentLogSize, elapsedSinceLastFlush);
    }
}
