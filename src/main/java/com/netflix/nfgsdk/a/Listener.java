/*
 * Contract for a component attached to an Activity that exposes a readiness flag and accepts a
 * success/failure Callback.
 */
package com.netflix.nfgsdk.a;

import android.app.Activity;

public interface Listener {

    void onAttach(Activity activity);

    boolean isReady();

    void setCallback(Callback callback);

    public interface Callback {
        void onSuccess();
        void onFailure();
    }
}
