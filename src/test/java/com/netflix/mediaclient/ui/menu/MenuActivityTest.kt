/*
 * Checks that startMenuSettingsActivity builds an explicit MenuActivity intent carrying
 * FLAG_ACTIVITY_NEW_TASK. It then shows that the activity, launched from that intent under
 * Robolectric, finishes without adding its menu fragment.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    /** The games menu button starts the menu from its own view's context; without a platform the menu closes at once. */
    @Test
    fun opensFromTheMenuButtonIntentAndWithoutAPlatformFinishesEmpty() {
        val app = RuntimeEnvironment.getApplication()
        // Started from the application context, which is why the new-task flag must be present.
        MenuActivity.startMenuSettingsActivity(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // setup() runs the full create-start-resume sequence, unlike the achievements check, which
        // runs only create().
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        assertTrue(menu.isFinishing)
        // Unlike the achievements panel, no fragment is added before finishing.
        assertNull(menu.supportFragmentManager.findFragmentByTag(MenuFragment.TAG))
    }
}
