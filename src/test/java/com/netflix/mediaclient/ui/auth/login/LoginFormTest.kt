/*
 * Shows LoginDialogFragment in a bare host activity and drives its field validation. open() shows
 * the dialog and flushes both fragment transactions and the main looper so that requireView() has
 * a view. signIn fills the email and password fields and then clicks the action button. Each test
 * reads inline error visibility, the country picker, or login_status_group, which stays GONE
 * whenever input is rejected.
 */
package com.netflix.mediaclient.ui.auth.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The login form's own field checks; none of these inputs reaches the sign-in request. */
@RunWith(RobolectricTestRunner::class)
class LoginFormTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate so that it is in place before any view or
            // dialog is inflated.
            setTheme(R.style.Theme_Dialog)
            super.onCreate(savedInstanceState)
        }
    }

    private fun open(): View {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = LoginDialogFragment()
        fragment.show(host.supportFragmentManager, LoginDialogFragment.TAG)
        // show() only schedules a transaction. Executing it here, then idling the looper, makes
        // the dialog's view exist before requireView().
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return fragment.requireView()
    }

    private fun View.signIn(email: String, password: String) {
        findViewById<EditText>(R.id.login_email)!!.setText(email)
        findViewById<EditText>(R.id.login_password)!!.setText(password)
        findViewById<View>(R.id.login_action_btn)!!.performClick()
    }

    /**
     * The !! makes a missing view id fail the test immediately, rather than comparing against
     * null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun emptyFieldsShowBothErrorsAndKeepTheForm() {
        val view = open()
        view.signIn("", "")
        // Both fields empty: the email error shows invalid_email, and the password error shows
        // label_password_inline_error.
        assertEquals(view.context.getString(R.string.invalid_email), view.text(R.id.email_inline_error))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.email_inline_error)!!.visibility)
        assertEquals(view.context.getString(R.string.label_password_inline_error), view.text(R.id.password_inline_error))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.password_inline_error)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.login_status_group)!!.visibility)
    }

    @Test
    fun passwordShorterThanFourIsRejected() {
        val view = open()
        // A well-formed email does not help: a three-character password still shows the password
        // error and no status group.
        view.signIn("someone@example.com", "abc")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.password_inline_error)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.login_status_group)!!.visibility)
    }

    @Test
    fun phoneLikeInputShowsTheCountryPickerAndEmailHidesIt() {
        val view = open()
        val email = view.findViewById<EditText>(R.id.login_email)!!
        // The picker reacts to text changes alone, with no click. Phone-style text shows it, and
        // email text hides it again.
        email.setText("+1 555 0100")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.country_picker)!!.visibility)
        email.setText("someone@example.com")
        assertEquals(View.GONE, view.findViewById<View>(R.id.country_picker)!!.visibility)
    }
}
