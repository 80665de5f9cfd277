package com.netflix.mediaclient.service.user.e;

/**
 * A user initialization step that reports its result through the callback given to setCallback.
 */
public interface InitStep
{
    void setCallback(final InitCallback p0);
}
