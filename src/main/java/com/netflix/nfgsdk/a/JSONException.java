package com.netflix.nfgsdk.a;

import android.app.Activity;

/**
 * Whether the SDK's own screens are showing, and the game's activity (ActivityVisibilityTracker).
 */
public interface JSONException {
    void NoConnectionError(NoConnectionError listener);

    /** True while at least one SDK screen is started. */
    boolean AuthFailureError();

    /** The game's activity, kept when none is held yet. */
    void NetworkError(Activity activity);

    /** Told when the SDK's screens become visible (NoConnectionError) and hidden (JSONException). */
    interface NoConnectionError {
        void NoConnectionError();

        void JSONException();
    }
}
