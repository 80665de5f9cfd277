package com.netflix.mediaclient.service.user.e;

/**
 * A user initialization step that reports its result through the callback given to setCallback.
 */
public interface InitStep
{
    void setCallback(final InitCallback p0);

    // The name the user agent starts a step by.
    default void AuthFailureError(InitCallback callback) { setCallback(callback); }
}
