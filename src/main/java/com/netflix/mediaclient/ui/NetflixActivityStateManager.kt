/*
 * Counts the Netflix activities that are currently started and remembers which Netflix screen was
 * left in the background without finishing. When the app's activity uses singleTask and a
 * non-Netflix activity starts while no Netflix activity is started, it relaunches that remembered
 * screen. The start and stop callbacks keep the counter and record the screen. onCheckUserAuth
 * reads the launch mode once, and onAnyActivityStart consumes the recorded screen. Until
 * onCheckUserAuth succeeds, the singleTask default stays true, so a restore can still happen.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import java.util.concurrent.atomic.AtomicInteger

object NetflixActivityStateManager {

    const val TAG = "netflixActivityState"

    /**
     * Screens that can be remembered and restored; Unknown means nothing is pending.
     */
    enum class NetflixActivityName {
        SdkAuthActivity,
        SdkErrorActivity,
        MenuActivity,
        // TODO refactor in proper screen instead of using ProfilesGate activity root
        IdentityActivity,
        ProfilesGateActivity,
        ExternalLinkActivity,
        AchievementsActivity,

        Unknown;
    }

    /**
     * Cleared on any Netflix activity create, on an explicit finish, and when a restore consumes
     * it.
     */
    private var lastActivityName = NetflixActivityName.Unknown
    /**
     * Captured with lastActivityName, but only used when restoring SdkErrorActivity.
     */
    private var lastExpectingCheckAuth = false
    private var singleTaskLaunch = true
    /**
     * Set only after a successful lookup, so a NameNotFoundException leaves it false and the next
     * call retries.
     */
    private var launchModeChecked = false

    /**
     * Incremented and decremented from start and stop, so it stays above zero while any Netflix
     * activity is started.
     */
    private val startedCount = AtomicInteger()

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        Log.d(TAG, "onNetflixActivityCreate ${netflixActivity.netflixActivityName}")
        // Any newly created Netflix screen drops the pending restore, so a fresh launch isn't
        // followed by a second screen.
        lastActivityName = NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        startedCount.getAndIncrement()
        Log.d(TAG, "onNetflixActivityStart ${netflixActivity.netflixActivityName} ${startedCount.get()}")
    }

    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // Read before the decrement, so it reflects whether this stop leaves the UI hidden.
        val wasShown = startedCount.get() > 0
        Log.d(TAG, "onNetflixActivityStop $wasShown ${netflixActivity.netflixActivityName} ${netflixActivity.isFinishing}")
        startedCount.getAndDecrement()

        // With two started activities, stopping one leaves 1 and records nothing. Stopping the
        // last leaves 0 and records it, unless it is finishing.
        if (wasShown && startedCount.get() <= 0 && !netflixActivity.isFinishing) {
            // record last state only if the activity was intended to still be shown
            Log.d(TAG, "onNetflixActivityStop remembering last activity ${netflixActivity.netflixActivityName}")
            lastActivityName = netflixActivity.netflixActivityName
            lastExpectingCheckAuth = netflixActivity.isExpectingCheckAuthOnStart
        }
        Log.d(TAG, "onNetflixActivityStop ${netflixActivity.netflixActivityName} ${startedCount.get()}")
    }

    fun isNetflixUiShown(): Boolean {
        return startedCount.get() > 0
    }

    /**
     * Lets a screen that closes itself keep onAnyActivityStart from reopening it.
     */
    fun onNetflixActivityExplicitFinish(netflixActivityName: NetflixActivityName) {
        Log.d(TAG, "onNetflixActivityExplicitFinish clearing $netflixActivityName")
        lastActivityName = NetflixActivityName.Unknown
    }

    fun onCheckUserAuth(activity: Activity) {
        if (launchModeChecked) {
            return
        }
        try {
            val info = activity.packageManager.getActivityInfo(
                activity.componentName,
                PackageManager.GET_META_DATA,
            )
            Log.d(TAG, "launchMode=${info.launchMode}")
            // not expecting the app using LAUNCH_SINGLE_INSTANCE
            singleTaskLaunch = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK

            // process only if first user auth request
            launchModeChecked = true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, e, "onCheckUserAuth")
        }
    }

    /**
     * Called when any activity starts to restore the last Netflix activity if required
     * (LaunchMode=SingleTask + no Netflix activity visible currently)
     */
    fun onAnyActivityStart(activity: Activity) {
        Log.d(TAG, "restoreNetflixActivityIfNeeded $activity $singleTaskLaunch")
        if (!singleTaskLaunch) {
            // process further only for single task
            return
        }

        // All three conditions must hold: the starting activity is not Netflix, no Netflix
        // activity is started, and a screen is pending.
        if (activity !is NetflixActivity && !isNetflixUiShown() && lastActivityName != NetflixActivityName.Unknown) {
            // if not having any Netflix UI displayed, restore the last activity with its behavior/intent
            Log.d(TAG, "restoreNetflixActivityIfNeeded will restore $lastActivityName")
            val restoredActivity = lastActivityName
            // Cleared before launching, so each recorded stop gives at most one restore.
            lastActivityName = NetflixActivityName.Unknown
            when (restoredActivity) {
                NetflixActivityName.SdkAuthActivity -> {
                    Log.d(TAG, "restoreNetflixActivityIfNeeded starting SdkAuthActivity")
                    SdkAuthActivity.startSdkAuthActivity(activity)
                }
                NetflixActivityName.SdkErrorActivity -> {
                    Log.d(TAG, "restoreNetflixActivityIfNeeded starting SdkErrorActivity")
                    SdkErrorActivity.startSdkErrorActivity(
                        activity,
                        NetflixActivity.setShouldCheckAuthOnStart(Bundle(), shouldCheckAuthOnStart = lastExpectingCheckAuth)
                    )
                }
                NetflixActivityName.MenuActivity -> {
                    Log.d(TAG, "restoreNetflixActivityIfNeeded starting NetflixMenuSettingsActivity")
                    MenuActivity.startMenuSettingsActivity(activity)
                }
                // IdentityActivity reopens through the same ProfilesGate entry as
                // ProfilesGateActivity.
                NetflixActivityName.IdentityActivity -> {
                    Log.d(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                    ProfilesGateActivity.startProfilesGatesActivity(activity)
                }
                NetflixActivityName.ProfilesGateActivity -> {
                    Log.d(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                    ProfilesGateActivity.startProfilesGatesActivity(activity)
                }
                else -> {
                    // ExternalLinkActivity and AchievementsActivity land here; their pending name
                    // is already cleared, so nothing reopens.
                    Log.d(TAG, "restoreNetflixActivityIfNeeded couldn't restore unknown activity.")
                }
            }
        } else {
            Log.d(TAG, "restoreNetflixActivityIfNeeded not starting anything.")
        }
    }
}
