/*
 * Opens IdentityFragment with an IdentityViewModel backed by Replies, an IdentityRepository that
 * answers synchronously and records each availability check. It then types handles and reads the
 * helper text and save button state. open() puts the view model into the activity's store before
 * adding the fragment. type() sets text and advances the main looper clock 300 ms, so any delayed
 * check has run before the assertions. Replies' profile sets a handle length of 4 to 10 and allows
 * only letters, digits and underscore.
 */
package com.netflix.mediaclient.ui.identity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.NoConnectionError as StoredProfile
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.playeridentity.NoConnectionError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The handle screen: how it opens, and the rules it applies to what the player types. */
@RunWith(RobolectricTestRunner::class)
class IdentityScreenTest {
    /** Answers the screen's requests as the agents would; every availability check gets [status]. */
    private class Replies(private val status: NoConnectionError = NoConnectionError.Ok, handle: String? = "gamer_1") : IdentityRepository {
        /**
         * Records every handle that reaches the repository. Tests use it to prove which inputs
         * were settled without a network check.
         */
        val checked = mutableListOf<String>()
        val profile: UserProfile = StoredProfile(JSONObject(
            """{"guid":"p1","name":"Sam","handleConfiguration":{"minHandleLength":4,"maxHandleLength":10,"handlePattern":"^[A-Za-z0-9_]+$"}}""")
            .put("fullHandle", handle ?: JSONObject.NULL))

        /**
         * The profile list is answered at once, with the same profile as the only entry and as the
         * current profile.
         */
        override fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit) =
            onResponse(ParseError.NoConnectionError, listOf(profile), profile)

        override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result {
            checked += handle
            return CheckHandleAvailabilityRequest.Result(status, null)
        }

        /**
         * Saving always succeeds, so these tests only exercise the checks made before saving.
         */
        override suspend fun setHandle(handle: String) = SetHandleRequest.Result(NoConnectionError.Ok, null, null)
    }

    private lateinit var root: View
    private lateinit var host: AppCompatActivity

    private fun open(replies: Replies) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        host = activity
        // The view model is created with the factory first, so the activity's store already holds
        // one backed by replies when the fragment is added.
        ViewModelProvider(activity, IdentityViewModelFactory(replies))[IdentityViewModel::class.java]
        val fragment = IdentityFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is added while the activity is only created. Starting and resuming
        // afterwards moves the fragment through those states together with the activity.
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        root = fragment.requireView()
    }

    private fun type(text: String) {
        root.requireViewById<TextInputEditText>(R.id.handle_input_field).setText(text)
        // Advancing the clock 300 ms lets any delayed availability check run before the test reads
        // the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private val status get() = root.requireViewById<TextView>(R.id.handle_helper_text).text.toString()
    private val canSave get() = root.requireViewById<View>(R.id.handle_creation_button).isEnabled
    private fun text(id: Int, vararg args: Any) = root.context.getString(id, *args)

    @Test
    fun opensFromTheIntentOfItsCallerAndWithoutAPlatformFinishes() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The activity is started for a result, which the next lines check through the recorded
        // request code.
        IdentityActivity.startIdentityCreationActivity(host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(IdentityActivity.REQUEST_CODE, started.requestCode)

        val screen = Robolectric.buildActivity(IdentityActivity::class.java, started.intent).setup().get()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(IdentityFragment::class.java.simpleName))
        // The fragment is already attached even though the activity finishes.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theProfileRulesDecideWhatCanBeSaved() {
        val replies = Replies()
        open(replies)
        // The field starts with the profile's existing handle.
        assertEquals("gamer_1", root.requireViewById<TextInputEditText>(R.id.handle_input_field).text.toString())

        type("")
        assertEquals("", status)
        assertFalse(canSave)
        // "abc" has 3 characters, below the minimum of 4, so the short message is formatted with
        // 4.
        type("abc")
        assertEquals(text(R.string.handle_error_dialog_message_short, 4), status)
        assertFalse(canSave)
        // "abcdefghijk" has 11 characters, above the maximum of 10, so the long message is
        // formatted with 10.
        type("abcdefghijk")
        assertEquals(text(R.string.handle_error_dialog_message_long, 10), status)
        assertFalse(canSave)
        // "ab-cd" has 5 characters and is within length, but the hyphen fails the pattern.
        type("ab-cd")
        assertEquals(text(R.string.handle_error_invalid_character), status)
        assertFalse(canSave)
        // The current handle, in any case, needs no check.
        type("GAMER_1")
        assertEquals(text(R.string.handle_available_text), status)
        assertTrue(canSave)
        // None of the inputs above reached the repository, so length, pattern and current-handle
        // cases are all decided locally.
        assertTrue(replies.checked.isEmpty())
    }

    @Test
    fun aNewHandleIsCheckedOnceTypingPausesAndTheAnswerIsShown() {
        val replies = Replies()
        open(replies)
        // This text is set without advancing the clock. Only "new_one" is checked afterwards, so
        // the earlier text never got its own check.
        root.requireViewById<TextInputEditText>(R.id.handle_input_field).setText("new_o")
        type("new_one")
        assertEquals(listOf("new_one"), replies.checked)
        assertEquals(text(R.string.handle_available_text), status)
        assertTrue(canSave)
        // A later profile update keeps what the player typed, and each new handle is still checked once.
        ViewModelProvider(host, IdentityViewModelFactory(replies))[IdentityViewModel::class.java].fetchProfilesList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("new_one", root.requireViewById<TextInputEditText>(R.id.handle_input_field).text.toString())
        type("new_two")
        assertEquals(listOf("new_one", "new_two"), replies.checked)

        // Opening again replaces host and root with a new activity whose repository reports every
        // handle as unavailable.
        open(Replies(NoConnectionError.UnavailableError))
        type("taken_1")
        // An unavailable answer shows the not-available message and keeps the save button
        // disabled.
        assertEquals(text(R.string.handle_error_not_available), status)
        assertFalse(canSave)
    }

    /** Without a handle yet, the description opens the cards that explain handles; the current one shows, and they page through to done. */
    @Test
    fun withoutAHandleTheDescriptionOpensTheHandleCards() {
        // A profile with no handle yet, so the description opens the cards.
        open(Replies(handle = null))
        root.requireViewById<View>(R.id.handle_desc).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = host.supportFragmentManager.findFragmentByTag(InterstitialDialogFragment.TAG) as InterstitialDialogFragment
        val view = cards.requireView()
        fun shown(id: Int) = view.requireViewById<View>(id).visibility == View.VISIBLE
        // The page that is currently resumed has been laid out with a non-zero height.
        assertTrue(cards.childFragmentManager.fragments.single { it.isResumed }.requireView().height > 0)
        assertFalse(shown(R.id.back_button))
        assertFalse(shown(R.id.done_button))
        // The first page hides back and done. One tap on next reveals back.
        view.requireViewById<View>(R.id.next_button).performClick()
        assertTrue(shown(R.id.back_button))
        view.requireViewById<View>(R.id.next_button).performClick()
        // After a second next, done replaces next.
        assertTrue(shown(R.id.done_button))
        assertFalse(shown(R.id.next_button))
        view.requireViewById<View>(R.id.done_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Done dismisses the cards, so their tag is no longer found.
        assertEquals(null, host.supportFragmentManager.findFragmentByTag(InterstitialDialogFragment.TAG))
    }
}
