/*
 * Both callbacks do nothing, so a subclass overrides only the transition it needs to handle.
 */
package com.netflix.mediaclient.android.app;

/**
 * Empty AppStateListener, convenient to extend.
 */
public class NoOpAppStateListener implements NetworkError.AppStateListener {
    @Override
    public void onAppInForeground(NetworkError networkError) {
    }

    @Override
    public void onAppInBackground(NetworkError networkError) {
    }
}
