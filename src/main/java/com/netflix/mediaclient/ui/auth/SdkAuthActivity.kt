/*
 * Runs the SDK sign-in flow as an activity. On creation it first checks the intent for a
 * profile-gate reason, then builds an SdkAuthViewModel, asks it to check auth status and observes
 * its navigateTo events. handleNavigateEvent turns each event into one of four outcomes: show the
 * welcome dialog, show the login dialog, open ProfilesGateActivity, or finish. Dialogs are looked
 * up by fragment tag, so a repeated event reuses an existing dialog instead of stacking a second
 * one. A "reason" extra on either the first or a later intent skips the flow, opens the profiles
 * gate and finishes this activity.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.service.ServerError
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.NetworkError
import com.netflix.nfgsdk.R

class SdkAuthActivity : SdkBaseActivity() {

    companion object {
        const val TAG = "SdkAuthActivity"
        private fun log(msg: String) = Log.NoConnectionError(TAG, msg)

        /**
         * Both starters set FLAG_ACTIVITY_NEW_TASK, which is what allows them to be called with a
         * context that is not an activity.
         */
        fun startSdkAuthActivity(context: Context) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Only the enum's name is stored, and handleIntentReason turns it back with valueOf,
            // so the two sides must use the same ProfileGateReason names.
            intent.putExtra("reason", reason.name)
            context.startActivity(intent)
        }
    }

    private val activityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName  get() = activityName

    private lateinit var viewModel: SdkAuthViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate()")

        // This runs before the view model is created. When a reason is present, finish() has
        // already been requested, but the rest of onCreate still runs.
        handleIntentReason(intent)

        NetworkError.ParseError()
        NetworkError.AuthFailureError(this)

        // Initialize viewmodel
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory())
            .get(SdkAuthViewModel::class.java)
        viewModel.checkAuthStatus()
        // The activity is passed to handleNavigateEvent explicitly, and every dialog or finish
        // call in that method goes through this parameter.
        viewModel.navigateTo.observe(this) { event -> handleNavigateEvent(this, event) }

        // keep the activity from finishing on a tap outside
        setFinishOnTouchOutside(false)
    }

    private fun handleNavigateEvent(
        activity: SdkAuthActivity,
        navigateTo: SdkAuthViewModel.Event?
    ) {
        log("VM navigate event $navigateTo")

        when(navigateTo) {
            is SdkAuthViewModel.Event.NavigateTo -> {
                val launchDialog = navigateTo.destination
                log("launchDialog $launchDialog")
                when (launchDialog) {
                    SdkAuthViewModel.AuthFlow.WELCOME -> {
                        // When this check returns false, the requirements dialog is shown first
                        // and the welcome dialog opens only from its OK action. Otherwise the
                        // welcome dialog opens directly.
                        if (!NetworkError.`Request$ResourceLocationType`()) {
                            activity.displayServiceAgentDialog(
                                activity.getString(R.string.ngp_device_requirements_not_met_title), // title
                                activity.getString(R.string.npg_device_requirements_not_met_message), // message
                                activity.getString(R.string.label_ok), // ok button label
                                { activity.showWelcomeDialog() }, // ok action
                                true
                            )
                        } else {
                            activity.showWelcomeDialog()
                        }
                    }
                    SdkAuthViewModel.AuthFlow.LOGIN -> activity.showLoginDialog()
                    SdkAuthViewModel.AuthFlow.PROFILES_GATE -> {
                        log("showProfilesGate and finish activity")
                        activity.startActivity(
                            Intent(activity, ProfilesGateActivity::class.java)
                        )

                        // finish() is called after startActivity, so this activity leaves the
                        // stack once the gate has been launched.
                        activity.finish()
                    }
                    else -> log("Flow ${launchDialog.name} is not handled yet.")
                }
            }
            is SdkAuthViewModel.Event.ShowError -> {
                log("showErrorDialog and launch flow: ${navigateTo.destination} error: ${navigateTo.status}")
                // An error for any flow other than LOGIN just finishes the activity.
                when(navigateTo.destination) {
                    SdkAuthViewModel.AuthFlow.LOGIN -> {
                        // A status equal to ParseError.alertSender takes the app-update path and
                        // shows no login dialog. If either call in that chain returns null,
                        // nothing further happens. Any other status shows the login dialog first
                        // and then passes the status to handleErrors.
                        if(navigateTo.status == ParseError.alertSender) {
                            log("Starting onAppUpdateRequired workflow")
                            ServerError.NetworkError()?.ServerError()?.onAppUpdateRequired()
                        } else {
                            activity.showLoginDialog()
                            activity.handleErrors(navigateTo.status)
                        }
                    }
                    else -> activity.finish()
                }
            }
            // Close is matched by equality rather than with is, so it is a single object value.
            SdkAuthViewModel.Event.Close -> {
                log("VM navigate close event")
                activity.finish()
            }
            else -> log("VM event $navigateTo is not handled here")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reason on an intent delivered to an instance that is already running is handled the
        // same way as in onCreate.
        handleIntentReason(intent)
    }

    override fun onResume() {
        log("onResume()")
        super.onResume()
    }

    override fun onPause() {
        log("onPause()")
        super.onPause()
    }

    override fun finish() {
        log("finishing activity...")
        super.finish()
    }

    override fun onDestroy() {
        log("onDestroy() activity")
        super.onDestroy()
    }

    private fun showLoginDialog() {
        // Remove welcome screen
        val welcomeFragment = supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
                as? WelcomeDialogFragment
        welcomeFragment?.dismiss()

        // Show login screen
        val fragment = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        if (fragment == null) {
            val loginDialogFragment = LoginDialogFragment()
            // isCancelable is false, so back presses and outside taps cannot close the dialog.
            // Only the flow itself can move on from it.
            loginDialogFragment.isCancelable = false
            loginDialogFragment.show(supportFragmentManager, LoginDialogFragment.TAG)
        } else {
            // Reset login screen to start over
            val loginFragment = fragment as? LoginDialogFragment
            loginFragment?.reset()
        }
    }

    private fun showWelcomeDialog() {
        val fragment = supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG)
        // Unlike login, an existing welcome dialog is left as it is, with no reset.
        if (fragment == null) {
            val welcomeDialogFragment = WelcomeDialogFragment()
            welcomeDialogFragment.isCancelable = false
            welcomeDialogFragment.show(supportFragmentManager, WelcomeDialogFragment.TAG)
        }
    }

    private fun handleIntentReason(intent: Intent) {
        val reason = intent.getStringExtra("reason")
        reason?.let {
            // valueOf throws IllegalArgumentException for any string that is not a
            // ProfileGateReason name. Only values written by startSdkAuthActivityForProfileGate
            // are expected here.
            val reasonEnum = ProfileGateReason.valueOf(it)
            ProfilesGateActivity.startProfilesGatesActivity(this, reasonEnum)
            finish()
        }
    }
}
