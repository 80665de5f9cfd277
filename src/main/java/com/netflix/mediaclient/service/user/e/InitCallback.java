/*
 * Receives the Status an initialization step reports when it finishes.
 */
package com.netflix.mediaclient.service.user.e;

import com.netflix.mediaclient.android.app.Status;

public interface InitCallback
{
    void AuthFailureError(final Status p0);
}
