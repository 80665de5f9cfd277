/*
 * Tracks the foreground activity through application lifecycle callbacks and keeps at most one
 * activity reference and one sync job. For the bound activity, a job waits for the first non-empty
 * list from repo.JSONException() and passes the reference, the list and syncAchievements to
 * parseError.NetworkError on the main thread. Binding always unbinds first. Pausing the bound
 * activity unbinds it and calls parseError.NoConnectionError().
 */
package com.netflix.nfgsdk.internal.e.d.d

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.ParseError
import com.netflix.mediaclient.android.app.NetworkError
import com.netflix.mediaclient.android.app.Request
import com.netflix.mediaclient.util.canSendEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AchievementsSyncController(visibilityProvider: NetworkError, endpoint: String?, context: Context) : ParseError {
    private val connection: com.netflix.nfgsdk.internal.e.d.e.NoConnectionError = com.netflix.mediaclient.util.NfxPreferences(endpoint)
    private var activityRef: WeakReference<Activity>? = null
    private var syncJob: Job? = null
    private val lifecycleCallbacks = object : Request() {
        override fun onActivityResumed(activity: Activity) {
            // Resuming the already bound activity is ignored, so its pending job is not restarted.
            if (activityRef?.get() == activity) return
            bindActivity(activity, 500L)
        }

        override fun onActivityPaused(activity: Activity) {
            // Pauses of activities other than the bound one are ignored.
            if (activityRef?.get() == activity) unbindActivity()
        }
    }

    val repo: AchievementsRepo = com.netflix.games.achievements.uiInfra.a.ParseError.ParseError()

    // Collects the ids of all stored achievements and hands them back to the repo
    private val syncAchievements: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            // When the mapped list is empty, takeIf yields null and repo.ParseError is not called.
            repo.AuthFailureError()
                .map { it.JSONException() }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    repo.ParseError(it)
                }
        }
    }

    /**
     * The lazy delegate wraps connection only on first use.
     */
    val parseError: com.netflix.nfgsdk.internal.e.d.e.ParseError by lazy { NoConnectionError(connection) }

    init {
        val activity = visibilityProvider.JSONException()
        // Finishing or destroyed activities are not bound.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            bindActivity(activity, 500L)
        }
        // The cast throws ClassCastException if applicationContext is not an Application.
        val appContext = context.applicationContext as Application
        appContext.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun bindActivity(activity: Activity, delayMs: Long? = null) {
        // This cancels any previous job and clears the old reference before the new one is stored.
        unbindActivity()
        activityRef = WeakReference(activity)
        syncJob = CoroutineScope(Dispatchers.IO).launch {
            // A null delay starts the wait at once, which is what the rebind after delivery uses.
            delayMs?.let { delay(it) }
            // waits for the first non-empty list of achievements
            val list = repo.JSONException()
                .filter { it.isNotEmpty() }
                .firstOrNull() ?: return@launch

            // If the flow completes with no non-empty list, firstOrNull gives null and the job
            // ends before reaching this point.
            withContext(Dispatchers.Main) {
                // If unbindActivity cleared the reference meanwhile, nothing is delivered.
                activityRef?.also { reference ->
                    parseError.NetworkError(
                        reference,
                        list,
                        syncAchievements
                    )
                    // Rebinding repeats the wait on the same activity and also runs
                    // NoConnectionError through unbindActivity. A collected referent ends the
                    // cycle.
                    reference.get()?.also { newActiveAchievement ->
                        bindActivity(newActiveAchievement, null) // now recheck to see if we got a new achievement
                    }
                }
            }
        }
    }

    private fun unbindActivity() {
        activityRef = null
        syncJob?.cancel()
        syncJob = null
        // A new Main scope is used, so NoConnectionError runs after unbindActivity has returned.
        CoroutineScope(Dispatchers.Main).launch {
            parseError.NoConnectionError()
        }
    }
}
