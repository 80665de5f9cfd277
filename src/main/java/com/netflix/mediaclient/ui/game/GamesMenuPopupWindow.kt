/*
 * A popup window that shows a GamesMenuView for a logged-in user and animates it in and out. show
 * records the agent and then opens the window. updateContentView builds a fresh view from that
 * agent and expands it. A welcome flag kept in the companion object is shared by every instance,
 * so the first expansion after reset() shows the greeting. showAtLocation fires onShowPopupDialog
 * only when a view was built, and hide plays the collapse animation before the base dismiss runs.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Context
import android.view.View
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.menu.MenuActivity

class GamesMenuPopupWindow(
    context: Context,
    val onShowPopupDialog: () -> Unit
) : NetflixPopupWindow(context) {

    companion object {
        // The welcome message is shown only once, until reset() is called.
        private var showWelcomeMessage: Boolean = true
        fun reset() {
            showWelcomeMessage = true
        }
    }

    private var userAgent: UserAgent? = null

    fun show(agent: UserAgent?, activity: Activity, location: Int) {
        // The agent is stored before delegating so that updateContentView, which reads it, sees
        // this agent if it runs during show.
        userAgent = agent
        show(activity, location)
    }

    fun isReadyToShowGamesMenu(agent: UserAgent?): Boolean {
        return agent != null && agent.isUserLoggedIn()
    }

    override fun updateContentView(context: Context) {
        // With a null or logged-out agent the content view is left as it was.
        userAgent?.let { agent ->
            if (agent.isUserLoggedIn()) {
                val view = GamesMenuView(context).apply {
                    userAgent = agent
                }
                view.setOnClickListener { startMenuSettings(it) }
                // The view animates only when the popup is not already on screen. If it is
                // showing, the duration is 0 and the view jumps straight into place.
                view.expand(showWelcomeMessage, !isShowing)
                // The flag is cleared from the view's message queue, after expand has already read
                // it.
                view.post { clearShowWelcomeMessage() }
                contentView = view
            }
        }
    }

    private fun startMenuSettings(view: View) {
        MenuActivity.startMenuSettingsActivity(view.context)
    }

    private fun clearShowWelcomeMessage() {
        showWelcomeMessage = false
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // A null contentView means no logged-in agent produced a view, so the callback is skipped.
        if (contentView != null) onShowPopupDialog()
    }

    override fun hide() {
        val view = contentView as? GamesMenuView
        // super.hide is deferred to the collapse end action so the slide-up can finish first.
        // Without a GamesMenuView it runs at once.
        if (view != null) view.collapse { super.hide() } else super.hide()
    }
}
