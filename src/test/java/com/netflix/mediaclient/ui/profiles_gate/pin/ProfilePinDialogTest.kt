/*
 * Shows ProfilePinDialogFragment for profile P1 in a host whose view model uses a repository that
 * records each selection and answers synchronously with answer. The tests type into the PIN field
 * and observe three outcomes: submission on the fourth digit, done with a short PIN being ignored,
 * and the error state after handlePinError. The answer must be assigned before open(), because the
 * repository reads it at the time a selection is made.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The PIN dialog's input rules, with the selection answered below the platform. */
@RunWith(RobolectricTestRunner::class)
class ProfilePinDialogTest {

    /**
     * Each entry is a profile guid paired with the PIN that was submitted for it.
     */
    private val selections = mutableListOf<Pair<String, String>>()
    private var answer: Status = NetflixStatus(StatusCode.OK)

    private fun open(): Pair<ProfilePinDialogFragment, EditText> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_Dialog)
        val repository = object : IProfilePinRepository {
            override fun selectProfile(profileGuid: String, pin: String, callback: (Status, UserProfile?) -> Unit) {
                selections += profileGuid to pin
                // The callback runs before selectProfile returns, and it always passes a null
                // profile.
                callback(answer, null)
            }
        }
        // The dialog takes the view model of its host, as it does on the profiles gate.
        ViewModelProvider(host, ProfilePinViewModelFactory(repository)).get(ProfilePinViewModel::class.java)
        val dialog = ProfilePinDialogFragment.newInstance("P1")
        dialog.show(host.supportFragmentManager, ProfilePinDialogFragment.TAG)
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        // The PIN field lives in the dialog's window, so it is looked up through requireDialog().
        return dialog to dialog.requireDialog().findViewById<EditText>(R.id.pin_input)!!
    }

    @Test
    fun fourthDigitSubmitsOnceAndLocksTheField() {
        val (_, pin) = open()
        // Three digits neither submit nor lock the field.
        pin.setText("123")
        assertTrue(selections.isEmpty())
        assertTrue(pin.isEnabled)
        // The fourth digit triggers exactly one selection, for P1 with 1234, and disables the
        // field.
        pin.setText("1234")
        assertEquals(listOf("P1" to "1234"), selections)
        assertFalse(pin.isEnabled)
    }

    @Test
    fun doneWithAShortPinIsIgnored() {
        val (_, pin) = open()
        pin.setText("12")
        // Pressing done with two digits sends nothing.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(selections.isEmpty())
    }

    @Test
    fun aWrongPinClearsTheFieldAndShowsTheError() {
        answer = NetflixStatus(StatusCode.INTERNAL_ERROR)
        val (dialog, pin) = open()
        pin.setText("9999")
        // handlePinError is called directly with the failing status. Afterwards the field is
        // cleared and enabled again, and the error icon and label_pin_error text show.
        dialog.handlePinError(answer)
        val root = dialog.requireDialog()
        assertEquals("", pin.text.toString())
        assertTrue(pin.isEnabled)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.pin_ic_input_error)!!.visibility)
        assertEquals(dialog.getString(R.string.label_pin_error), root.findViewById<android.widget.TextView>(R.id.pin_message)!!.text.toString())
    }
}
