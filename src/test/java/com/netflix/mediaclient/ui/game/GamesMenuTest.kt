/*
 * Checks GamesMenuPopupWindow against a UserAgent built with a dynamic proxy. The popup is shown
 * only for a logged-in agent, and clicking its GamesMenuView starts MenuActivity. The welcome
 * header shows only on the first display after reset. Each show idles the main looper so that
 * posted work completes before the view is read.
 */
package com.netflix.mediaclient.ui.game

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Netflix menu button the game shows: who gets it, the one-time welcome, and the menu it opens. */
@RunWith(RobolectricTestRunner::class)
class GamesMenuTest {
    private fun agent(loggedIn: Boolean): UserAgent =
        Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when {
                // The handler answers login state and a profile guid and returns false for every
                // other boolean method. All other methods get null. A null returned for a
                // primitive non-boolean return type would throw when unboxed, so only calls with
                // object or boolean results work.
                method.name == "isUserLoggedIn" -> loggedIn
                method.name == "getCurrentProfileGuid" -> "p1"
                method.returnType == java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as UserAgent

    /**
     * JUnit creates a new test instance per test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun showButton(): GamesMenuView {
        val popup = GamesMenuPopupWindow(activity) {}
        popup.show(agent(true), activity, 2)
        // Idling runs any work the popup posted while showing, before its content view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return popup.contentView as GamesMenuView
    }

    /**
     * The welcome state is read as the visibility of message_header.
     */
    private val GamesMenuView.welcome get() = requireViewById<View>(R.id.message_header).visibility

    @Test
    fun onlyASignedInPlayerGetsTheButtonWhichOpensTheMenu() {
        val popup = GamesMenuPopupWindow(activity) {}
        // A null agent and a logged-out agent are both rejected, and only a logged-in agent is
        // accepted.
        assertFalse(popup.isReadyToShowGamesMenu(null))
        assertFalse(popup.isReadyToShowGamesMenu(agent(false)))
        assertTrue(popup.isReadyToShowGamesMenu(agent(true)))

        var shown = 0
        val signedOut = GamesMenuPopupWindow(activity) { shown++ }
        // When shown for a logged-out agent, the popup never invokes its callback, so shown stays
        // 0.
        signedOut.show(agent(false), activity, 2)
        assertEquals(0, shown)

        val button = showButton()
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theWelcomeShowsOnceUntilReset() {
        // reset() is called on the class, so the shown-once state outlives popup instances.
        // Calling it first keeps this test independent of earlier ones.
        GamesMenuPopupWindow.reset()
        assertEquals(View.VISIBLE, showButton().welcome)
        // The second popup in a row shows no welcome, and only reset brings it back.
        assertEquals(View.GONE, showButton().welcome)
        GamesMenuPopupWindow.reset()
        assertEquals(View.VISIBLE, showButton().welcome)
    }
}
