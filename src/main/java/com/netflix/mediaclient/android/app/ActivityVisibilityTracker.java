/*
 * Follows Android activity lifecycle callbacks to track whether any activity is started, which
 * activity is current, and whether SDK activities are visible, and notifies three listener groups
 * when these change. Started activities are kept by hashCode in startedActivityHashes; the app
 * counts as foreground while that set is non-empty, and app state listeners hear only the
 * empty-to-non-empty and non-empty-to-empty transitions. sdkActivitiesVisibleCount counts started
 * SdkBaseActivity instances, and SDK listeners hear only its crossings of zero. currentActivity is
 * replaced on create and resume, set from outside only when empty, and pushed to availability
 * listeners each time it is set.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.os.Bundle;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityVisibilityTracker extends Request
        implements NetworkError, com.netflix.nfgsdk.a.JSONException {
    /**
     * Starts at 1, not 0: it rises on each create and falls on each destroy, so two creates and
     * one destroy give 2.
     */
    private final AtomicInteger activityCount = new AtomicInteger(1);
    /**
     * Activities are keyed by hashCode, so two distinct activities with equal hash codes count as
     * one started activity.
     */
    private final Set<Integer> startedActivityHashes = new HashSet<Integer>();
    /**
     * The listener collections are synchronized wrappers; loops over them lock the collection
     * itself, as such wrappers need for safe iteration.
     */
    private final List<AppStateListener> appStateListeners = Collections.synchronizedList(
            new ArrayList<AppStateListener>());
    private final Set<ActivityAvailabilityListener>
            activityAvailabilityListeners =
            Collections.synchronizedSet(new HashSet<ActivityAvailabilityListener>());
    private final List<com.netflix.nfgsdk.a.JSONException.NoConnectionError> sdkActivityListeners = Collections
            .synchronizedList(new ArrayList<com.netflix.nfgsdk.a.JSONException.NoConnectionError>());
    /**
     * Held weakly so the tracker does not keep a finished activity alive; get() can return null
     * once it is collected.
     */
    private WeakReference<Activity> currentActivity;
    private final AtomicInteger sdkActivitiesVisibleCount = new AtomicInteger();

    public ActivityVisibilityTracker(PlatformClientContext context) {
        Log.NoConnectionError("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
        context.AuthFailureError();
    }

    @Override
    public final Activity getActivity() {
        // Reads the field once so the null check and get() act on the same reference even if a
        // callback replaces it meanwhile.
        WeakReference<Activity> ref = currentActivity;
        return (ref != null) ? ref.get() : null;
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityCreated(Activity, Bundle)
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount.incrementAndGet();
        // A newly created activity becomes current before it is started or resumed.
        currentActivity = new WeakReference<>(activity);
        notifyActivityAvailabilityListeners();
    }

    /**
     * @see Application.ActivityLifecycleCallbacks#onActivityResumed(Activity)
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // Resume also replaces the current activity, so the most recently resumed one wins over an
        // earlier created one.
        currentActivity = new WeakReference<>(activity);
        notifyActivityAvailabilityListeners();
        Log.JSONException("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.JSONException("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.NoConnectionError("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());
        // A second start for the same hash returns here, so neither the SDK count nor the
        // foreground event is repeated; this also covers notifyActivityStarted after a real
        // lifecycle start.
        if (startedActivityHashes.contains(activity.hashCode())) {
            Log.NoConnectionError("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            Log.NoConnectionError("nf_appVisible", "visible mSdkActivitiesVisibleCount = " + sdkActivitiesVisibleCount.get());
            // The state is read before the increment, so listeners fire only on the step from zero
            // to one; a second SDK activity starting at count 1 only logs.
            boolean before = sdkActivitiesVisibleCount.get() > 0;
            sdkActivitiesVisibleCount.incrementAndGet();
            if (before == false) {
                Log.NoConnectionError("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                synchronized (sdkActivityListeners) {
                    for (com.netflix.nfgsdk.a.JSONException.NoConnectionError listener : sdkActivityListeners) {
                        listener.NoConnectionError();
                    }
                }
            } else {
                Log.NoConnectionError("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
            }
        }
        // Computed before the add: with an empty set this is true, and after the add
        // sendAppInForegroundEvent sees the app as foreground and notifies listeners.
        boolean wasInBackground = startedActivityHashes.size() <= 0 ? true : false;
        startedActivityHashes.add(activity.hashCode());
        sendAppInForegroundEvent(wasInBackground);
        // Every non-duplicate start, SDK or not, reaches NetflixActivityStateManager after the
        // listeners have run.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.NoConnectionError("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
        if (activity instanceof SdkBaseActivity) {
            Log.NoConnectionError("nf_appVisible", "hidden mSdkActivitiesVisibleCount = " + sdkActivitiesVisibleCount.get());
            // Stops are not deduplicated like starts, so each SDK stop lowers the count; listeners
            // get JSONException() once it is zero or less, e.g. stopping the only visible SDK
            // activity takes it from 1 to 0.
            sdkActivitiesVisibleCount.decrementAndGet();
            boolean after = sdkActivitiesVisibleCount.get() > 0;
            if (after == false) {
                Log.NoConnectionError("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                synchronized (sdkActivityListeners) {
                    for (com.netflix.nfgsdk.a.JSONException.NoConnectionError listener : sdkActivityListeners) {
                        listener.JSONException();
                    }
                }
            } else {
                Log.AuthFailureError("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
            }
        }
        // Read before the remove; with started set {A, B}, stopping A leaves {B} and sends
        // nothing, while stopping B empties it and fires onAppInBackground.
        boolean wasInForeground = startedActivityHashes.size() <= 0 ? false : true;
        startedActivityHashes.remove(activity.hashCode());
        sendAppInBackgroundEvent(wasInForeground);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the count changes; currentActivity is not cleared here and relies on the weak
        // reference.
        activityCount.decrementAndGet();
    }

    @Override
    public final boolean isInForeground() {
        // Logged on every call, including the rechecks inside the send methods.
        boolean applicationInForeground = startedActivityHashes.size() > 0 ? true : false;
        Log.ParseError("nf_appVisible", "isApplicationInForeground: %b", applicationInForeground);
        return applicationInForeground;
    }

    @Override
    public final boolean isInBackground() {
        return !isInForeground();
    }

    @Override
    public final int getActivityCount() {
        return activityCount.get();
    }

    @Override
    public final void addAppStateListener(AppStateListener appStateListener) {
        // The contains check keeps one entry per listener, so each is called once per transition.
        if (!appStateListeners.contains(appStateListener)) {
            appStateListeners.add(appStateListener);
        }
    }

    @Override
    public final void addActivityAvailabilityListener(
            ActivityAvailabilityListener activityAvailabilityListener) {
        // A set, so adding an equal listener again has no effect.
        activityAvailabilityListeners.add(activityAvailabilityListener);
    }

    @Override
    public final void removeActivityAvailabilityListener(
            ActivityAvailabilityListener activityAvailabilityListener) {
        activityAvailabilityListeners.remove(activityAvailabilityListener);
    }

    @Override
    public final void notifyActivityStarted(Activity sdkActivity) {
        // Goes through the same duplicate check, so an activity already counted as started is
        // ignored.
        onActivityStarted(sdkActivity);
    }

    private void sendAppInForegroundEvent(boolean wasInBackground) {
        if (wasInBackground) {
            Log.NoConnectionError("nf_appVisible", "Application was in background, send AppInForegroundEvent");
            if (isInForeground()) {
                // Listeners run while the list lock is held, and ArrayList's iterator fails if a
                // listener adds to this same list during the loop.
                synchronized (appStateListeners) {
                    for (AppStateListener appStateListener : appStateListeners) {
                        appStateListener.onAppInForeground(this);
                    }
                }
            }
        } else {
            Log.NoConnectionError("nf_appVisible", "Application was already in foreground, do NOT send event");
        }
    }

    private void sendAppInBackgroundEvent(boolean wasInForeground) {
        if (wasInForeground) {
            Log.NoConnectionError("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
            // Fires only when the set is now empty; with {B} started, a stop for an unrecorded A
            // leaves the set unchanged and sends nothing.
            if (!isInForeground()) {
                synchronized (appStateListeners) {
                    for (AppStateListener appStateListener : appStateListeners) {
                        Log.ParseError("nf_appVisible", "sendAppInBackgroundEvent:: listener: %s ", appStateListener.getClass().getSimpleName());
                        appStateListener.onAppInBackground(this);
                    }
                }
            }
        } else {
            Log.NoConnectionError("nf_appVisible", "Application was already in background, do NOT send event");
        }
    }

    @Override
    public final void NoConnectionError(com.netflix.nfgsdk.a.JSONException.NoConnectionError networkListener) {
        // SDK UI listeners are kept without duplicates and are called on the zero crossings of
        // sdkActivitiesVisibleCount.
        if (!sdkActivityListeners.contains(networkListener)) {
            sdkActivityListeners.add(networkListener);
        }
    }

    @Override
    public final boolean AuthFailureError() {
        // True while at least one SdkBaseActivity is counted as started.
        return sdkActivitiesVisibleCount.get() > 0;
    }

    @Override
    public final void NetworkError(Activity activity) {
        // An activity recorded through the lifecycle is never overridden here; only a missing or
        // collected one is replaced.
        if (currentActivity == null || currentActivity.get() == null) {
            // Only used when no activity has been recorded yet.
            Log.NoConnectionError("nf_appVisible", "setActivityFromGame");
            currentActivity = new WeakReference<>(activity);
            notifyActivityAvailabilityListeners();
        }
    }

    private void notifyActivityAvailabilityListeners() {
        Log.NoConnectionError("nf_appVisible", "send onActivity:: activityAvailabilityListeners ");
        synchronized (activityAvailabilityListeners) {
            for (ActivityAvailabilityListener activityAvailabilityListener : activityAvailabilityListeners) {
                // Each listener receives the activity just recorded, or null if the weak reference
                // has already been cleared.
                activityAvailabilityListener.onActivity(currentActivity != null ? currentActivity.get() : null);
            }
        }
    }
}
