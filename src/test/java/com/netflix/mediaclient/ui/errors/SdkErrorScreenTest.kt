/*
 * Hosts SdkErrorFragment built from a Status and checks the title, message and buttons it shows
 * for three kinds of status. Host implements SdkErrorFragment.Listener and records each callback
 * as a string in calls. The tests then compare that list to the expected actions in click order.
 */
package com.netflix.mediaclient.ui.errors

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The error screen's text and buttons per status, as SdkUiImpl hands the status over in a bundle. */
@RunWith(RobolectricTestRunner::class)
class SdkErrorScreenTest {

    /** Hosts the fragment the way SdkErrorActivity does and records the actions it asks for. */
    class Host : FragmentActivity(), SdkErrorFragment.Listener {
        /**
         * One entry per listener call, in order. kill entries also carry the reason the fragment
         * passed.
         */
        val calls = mutableListOf<String>()
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.Theme_Dialog)
            super.onCreate(savedInstanceState)
        }
        override fun onFinish() { calls += "finish" }
        override fun onKillApp(reason: String) { calls += "kill:$reason" }
        override fun onGoPlayStoreAndRetry() { calls += "store" }
        override fun onRetry() { calls += "retry" }
    }

    private fun show(status: Status): Pair<Host, View> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = SdkErrorFragment.newInstance(status)
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, "SdkErrorFragment").commitNow()
        return host to fragment.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.child(id: Int): View = findViewById<View>(id)!!

    @Test
    fun noConnectivityOffersOnlyRetry() {
        val (host, view) = show(NetflixStatus(StatusCode.NO_CONNECTIVITY))
        assertEquals(host.getString(R.string.error_no_network_title), view.text(R.id.titleTextView))
        // The message ends with the error_code string formatted with -101.
        assertTrue(view.text(R.id.messageTextView).endsWith(host.getString(R.string.error_code, "-101")))
        // With the secondary button gone, retry is the only action, as the primary click below
        // confirms.
        assertEquals(View.GONE, view.child(R.id.secondaryActionButton).visibility)
        view.child(R.id.primaryActionButton).performClick()
        assertEquals(listOf("retry"), host.calls)
    }

    @Test
    fun updateRequiredOpensTheStoreOrExits() {
        // ParseError.alertSender is a ready-made status that gets the game-update title and the
        // store button text.
        val (host, view) = show(ParseError.alertSender)
        assertEquals(host.getString(R.string.error_game_update_title), view.text(R.id.titleTextView))
        assertEquals(host.getString(R.string.error_game_update_cta), view.text(R.id.primaryActionButton))
        view.child(R.id.primaryActionButton).performClick()
        view.child(R.id.secondaryActionButton).performClick()
        // The primary button opens the store. The secondary button asks to kill the app with the
        // reason "Game update required".
        assertEquals(listOf("store", "kill:Game update required"), host.calls)
    }

    @Test
    fun otherErrorsShowTheirDisplayMessageAndCanBeClosed() {
        val status = NetflixStatus(StatusCode.INTERNAL_ERROR).apply {
            // The text passed to ParseError on the next line is what the message starts with
            // below.
            NetworkError(true)
            ParseError("Too many devices are playing")
        }
        val (host, view) = show(status)
        // An INTERNAL_ERROR status gets the unknown-login-failure title. The message comes from
        // the status text rather than a fixed string.
        assertEquals(host.getString(R.string.error_login_failure_unknown_title), view.text(R.id.titleTextView))
        assertTrue(view.text(R.id.messageTextView).startsWith("Too many devices are playing"))
        view.child(R.id.secondaryActionButton).performClick()
        assertEquals(listOf("finish"), host.calls)
    }
}
