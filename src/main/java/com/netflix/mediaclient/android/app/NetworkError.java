/*
 * Contract for app visibility tracking, with default methods that forward alternate names to the
 * main ones, and three nested listener types.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

public interface NetworkError {
    int getActivityCount();

    Activity getActivity();

    boolean isInForeground();

    boolean isInBackground();

    void addAppStateListener(AppStateListener appStateListener);

    void addActivityAvailabilityListener(ActivityAvailabilityListener networkErrorListener);

    void removeActivityAvailabilityListener(ActivityAvailabilityListener networkErrorListener);

    void notifyActivityStarted(Activity activity);

    // The names callers use.
    default Activity JSONException() {
        return getActivity();
    }

    default void ParseError(ActivityAvailabilityListener listener) {
        addActivityAvailabilityListener(listener);
    }

    /**
     * Overloads differ by argument type: NoConnectionError with an ActivityAvailabilityListener
     * removes it, while NoConnectionError with a JSONException registers it as an app state
     * listener.
     */
    default void NoConnectionError(ActivityAvailabilityListener listener) {
        removeActivityAvailabilityListener(listener);
    }

    /**
     * ParseError() with no argument answers isInForeground, while ParseError(listener) above adds
     * an availability listener.
     */
    default boolean ParseError() {
        return isInForeground();
    }

    default int NetworkError() {
        return getActivityCount();
    }

    default void NoConnectionError(JSONException listener) {
        addAppStateListener(listener);
    }

    /** An AppStateListener under the names its implementers use. */
    interface JSONException extends AppStateListener {
        /**
         * Implementers supply ParseError for foreground and AuthFailureError for background; the
         * default onAppInForeground and onAppInBackground below route to them, so a tracker can
         * call the standard names.
         */
        void ParseError(NetworkError networkError);

        void AuthFailureError(NetworkError networkError);

        @Override
        default void onAppInForeground(NetworkError networkError) {
            ParseError(networkError);
        }

        @Override
        default void onAppInBackground(NetworkError networkError) {
            AuthFailureError(networkError);
        }
    }

    interface AppStateListener {
        void onAppInForeground(NetworkError networkError);

        void onAppInBackground(NetworkError networkError);
    }

    interface ActivityAvailabilityListener {
        void onActivity(Activity activity);
    }
}
