/*
 * Checks the intent built by startAchievementsActivity, then launches AchievementsActivity from
 * that intent under Robolectric and checks that it finishes but has already added its fragment.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchievementsActivityTest {
    /** The achievements panel opens from the intent the SDK builds; without a platform it finishes. */
    @Test
    fun opensFromThePanelIntentAndWithoutAPlatformFinishes() {
        val app = RuntimeEnvironment.getApplication()
        // Started from the application context with newTask = true. The intent must carry
        // FLAG_ACTIVITY_NEW_TASK, which the next lines assert.
        AchievementsActivity.startAchievementsActivity(app, listOf("first_win"), newTask = true)
        // Robolectric records started intents instead of launching them, so this returns the
        // intent that was just built.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, intent.component?.className)
        // Kotlin's infix and binds tighter than !=, so this tests whether the flag bit is set.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Only create() runs, yet the fragment tagged AchievementsFragment is already present when
        // the activity is marked finishing.
        val panel = Robolectric.buildActivity(AchievementsActivity::class.java, intent).create().get()
        assertTrue(panel.isFinishing)
        assertNotNull(panel.supportFragmentManager.findFragmentByTag("AchievementsFragment"))
    }
}
