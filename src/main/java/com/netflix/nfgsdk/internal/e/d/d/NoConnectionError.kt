/*
 * Shows a notification popup for a list of achievements on a weakly held activity, marks them
 * shown in the background, then clears its state. NetworkError stores the popup and activity
 * reference in fields so the click lambdas and NoConnectionError can reach them. NoConnectionError
 * dismisses early and drops that same state.
 */
package com.netflix.nfgsdk.internal.e.d.d

import android.app.Activity
import com.netflix.games.achievements.uiInfra.a.ParseError as AchievementsUiInfra
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.e.d.d.a.NotificationPopup
import com.netflix.nfgsdk.internal.e.d.e.NoConnectionError as AchievementNotificationCL
import com.netflix.nfgsdk.internal.e.d.e.ParseError as AchievementNotifier
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class NoConnectionError(private val achievementNotificationCL: AchievementNotificationCL) : AchievementNotifier {

    private var popup: NotificationPopup? = null
    private var activityRef: WeakReference<Activity>? = null

    override suspend fun NetworkError(activityRef: WeakReference<Activity>, list: List<Achievement>, manifestMissingCallback: suspend () -> Unit) {
        // An empty list returns before any field changes.
        if (list.isEmpty()) return
        this.activityRef = activityRef

        // If the activity has been collected, no popup is shown, but the cleanup at the end still
        // runs.
        activityRef.get()?.let { activity ->
            val formatContext = com.netflix.mediaclient.util.l10n.NoConnectionError.createLocalizedContext(activity)
            popup = NotificationPopup(formatContext)
            popup?.let {
                // When displaying popup, track achievement shown asynchronously
                val deferred = CoroutineScope(coroutineContext + Dispatchers.IO).async {
                    delay(300)

                    AchievementsUiInfra.achievementsRepo().markAchievementsShown(list.map { it.achievementSlug })
                }
                it.show(activity, list, openAchievements, reportSelection)
                // Awaiting here keeps the cleanup from running before the marking finishes.
                deferred.await()
            }
            // The callback runs only when more than one achievement was passed.
            if (list.size > 1) {
                manifestMissingCallback()
            }
        }
        popup?.dismiss()
        popup = null
        this.activityRef = null
    }

    /**
     * Reads the stored reference, so after cleanup a click neither tracks nor opens anything.
     */
    private val openAchievements: (List<String>) -> Unit = { slugs ->
        activityRef?.get()?.let { activity ->
            achievementNotificationCL.trackAchievements(slugs)
            AchievementsActivity.startAchievementsActivity(activity, slugs)
        }
    }

    private val reportSelection: (List<String>) -> Unit = { slugs ->
        achievementNotificationCL.trackClick(slugs)
    }

    override fun NoConnectionError() {
        popup?.dismiss()
        popup = null
        activityRef = null
    }
}
