package com.netflix.mediaclient.service.user.e;

import com.netflix.mediaclient.android.app.Status;

/**
 * Receives the final status of one initialization step.
 */
public interface InitCallback
{
    default void onInitComplete(final Status p0) { AuthFailureError(p0); }

    // The name the user agent implements.
    void AuthFailureError(Status status);
}
