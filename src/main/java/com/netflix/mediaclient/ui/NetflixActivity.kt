package com.netflix.mediaclient.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.achievements.uiInfra.api.models.ParseError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.e.VolleyError
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.AuthFailureError
import com.netflix.mediaclient.util.NetworkError
import com.netflix.mediaclient.util.init
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.values
import java.util.Locale

/**
 * Base class for all activities of the SDK.
 *
 * It extends [AppCompatActivity] with locale overrides and SplitCompat support.
 */
@SuppressLint("Registered")
abstract class NetflixActivity : AppCompatActivity(), ParseError {

    private var expectingCheckAuthOnStart: Boolean = false

    /**
     * @return whether user auth is checked when the activity starts
     */
    val isExpectingCheckAuthOnStart: Boolean
        get() = expectingCheckAuthOnStart

    /**
     * Reported to the state manager when the activity explicitly finishes.
     */
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    private var serviceAgentDialog: Dialog? = null
    private lateinit var handler: Handler
    private val lock = Any()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the platform is missing, finish() only marks the activity as finishing and does not
        // leave onCreate. The handler and registration below still run, and later lifecycle calls,
        // such as the unregister in onDestroy, depend on them.
        if (NetflixPlatformProvider.getNetflixPlatform() == null) {
            Log.error(TAG, "SDK is not created, stop activity and redirecting to launcher.")
            val launchIntent: Intent? = com.netflix.mediaclient.util.ParseError.createLaunchIntent(this)
            if (launchIntent != null) {
                Log.info(TAG, "Starting hosting app main activity...")
                startActivity(launchIntent)
            }
            finish()
        }
        // Handler() binds to the looper of the thread running onCreate, and dialogs built later
        // post to it.
        handler = Handler()
        com.netflix.mediaclient.a.CallbackRegistry.INSTANCE.register(this)
        NetflixActivityStateManager.onNetflixActivityCreate(this)
        // The flag is set if either the saved state or the launch intent extras have it set.
        expectingCheckAuthOnStart = savedInstanceState?.getBoolean(KEY_CHECK_AUTH, false) == true ||
                intent.extras?.getBoolean(KEY_CHECK_AUTH, false) == true
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
        // The flag comes from the saved state, the launch intent or a store redirect. It is
        // cleared only by a successful auth check.
        if (expectingCheckAuthOnStart) {
            doCheckAuth()
        }
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        com.netflix.mediaclient.a.CallbackRegistry.INSTANCE.unregister(this)
        serviceAgentDialog?.dismiss()
        serviceAgentDialog = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated activity still runs a pending auth check.
        outState.putBoolean(KEY_CHECK_AUTH, expectingCheckAuthOnStart)
    }

    /**
     * Signals that this activity is explicitly finishing.
     */
    override fun finish() {
        super.finish()
        // Reached from onCreate when the platform is missing, from killApp and after a successful
        // auth check.
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(netflixActivityName)
    }

    /**
     * Convenience method for displaying a Netflix AlertDialog.
     * Displays a Netflix-style dialog with "Error" for title and "Ok" for the positive choice.
     *
     * @param message          the error message
     * @param posButtonHandler action to perform when the positive button is clicked
     * @param cancellable      whether or not the dialog can be cancelled
     */
    fun displayServiceAgentDialog(
        message: String?,
        posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        displayServiceAgentDialog(
            getString(R.string.error_login_failure_unknown_title),
            message, posButtonHandler, cancellable
        )
    }

    /**
     * Convenience method for displaying a Netflix AlertDialog.
     * Displays a Netflix-style dialog with "Ok" for the positive choice.
     *
     * @param title            the title to show
     * @param message          the error message
     * @param posButtonHandler action to perform when the positive button is clicked
     * @param cancellable      whether or not the dialog can be cancelled
     */
    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        displayServiceAgentDialog(
            title,
            message,
            getString(R.string.label_ok),
            posButtonHandler,
            cancellable
        )
    }

    /**
     * Convenience method for displaying a Netflix AlertDialog.
     * Displays a Netflix-style dialog with the specified positive choice string.
     *
     * @param title            the title to show
     * @param message          the error message
     * @param cta              call-to-action text
     * @param posButtonHandler action to perform when the positive button is clicked
     * @param cancellable      whether or not the dialog can be cancelled
     */
    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        cta: String?,
        posButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        displayServiceAgentDialog(
            title,
            message,
            cta,
            posButtonHandler,
            null,
            null,
            cancellable
        )
    }

    /**
     * Convenience method for displaying a Netflix AlertDialog.
     * Displays a Netflix-style dialog with the specified choice strings.
     *
     * @param title            the title to show
     * @param message          the error message
     * @param cta1             call-to-action text for the positive button.
     * @param posButtonHandler action to perform when the positive button is clicked
     * @param cta2             call-to-action text for the negative button.
     * @param negButtonHandler action to perform when the negative button is clicked
     * @param cancellable      whether or not the dialog can be cancelled
     */
    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        cta1: String?,
        posButtonHandler: Runnable?,
        cta2: String?,
        negButtonHandler: Runnable?,
        cancellable: Boolean
    ) {
        // Showing a dialog on a finishing or destroyed activity's window can fail, so the request
        // is dropped instead.
        if (isFinishing || isDestroyed) {
            return
        }

        // A null cta2 selects the one-button dialog, and negButtonHandler is then ignored.
        val dialogDescriptor = when (cta2) {
            null -> AlertDialogDescriptor(
                title,
                message,
                cta1,
                posButtonHandler
            )
            else -> AlertDialogFactory.TwoButtonAlertDialogDescriptor(
                title,
                message,
                cta1,
                posButtonHandler,
                cta2,
                negButtonHandler
            )
        }

        val dialogBuilder = AlertDialogFactory.createDialog(
            this,
            handler,
            dialogDescriptor
        )
        dialogBuilder.setCancelable(cancellable)
        displayDialog(dialogBuilder)
    }

    /**
     * Displays a dialog
     *
     * @param builder - the dialog to show
     */
    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        // Returns null and shows nothing when there is no builder or the activity is going away.
        if (builder == null || isFinishing || isDestroyed) {
            return null
        }
        // Holding the lock while the dialog is created, the old one dismissed and the field
        // replaced keeps at most one dialog referenced.
        synchronized(lock) {
            val dialog = builder.create()
            // dismiss previous dialog
            serviceAgentDialog?.dismiss()

            // Keep the dialog unfocusable while it is being shown
            dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )

            // Try to show the dialog
            com.netflix.mediaclient.util.NoConnectionError.JSONException(dialog)

            // Give the dialog the activity's system UI visibility
            dialog.window!!.decorView.systemUiVisibility = window.decorView.systemUiVisibility

            // Make the dialog focusable again
            dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Kept so that the next dialog or onDestroy can dismiss it.
            serviceAgentDialog = dialog
            return dialog
        }
    }

    /**
     * Shows an error dialog for the given status and logs the failed sign-in.
     * @param res Status of last operation
     */
    fun handleErrors(res: Status?) {
        // A null status falls back to a fixed default, so a dialog is still shown.
        val status = res ?: com.netflix.mediaclient.android.app.ParseError.logEvent
        var title: String
        var msg: String
        var cta1: String = getString(R.string.label_ok)
        var onPositiveButton: Runnable? = null
        var cta2: String? = null
        val code = status.statusCode
        // The code is shown either by its name or by its numeric value, depending on the flag. For
        // example, a value of 42 adds a line formatted from "42".
        val codeToDisplay = if (NetworkError.ParseError) code.toString() else code.value.toString()

        val newLine = start.NetworkError
        // The network check on the code comes before any status comparison, so a network code
        // shows the no-network dialog whatever the status is.
        when {
            VolleyError.AuthFailureError(
                code
            ) -> {
                title = getString(R.string.error_no_network_title)
                msg = getString(R.string.error_no_network_message) + newLine +
                        getString(R.string.error_code, codeToDisplay)
            }
            // Returns before both the dialog and the sign-in failure event.
            status == com.netflix.mediaclient.android.app.ParseError.endSession -> {
                return
            }
            status == com.netflix.mediaclient.android.app.ParseError.reportOnStartSession -> {
                title = getString(R.string.error_incorrect_password_title)
                msg = getString(R.string.error_incorrect_password_message) + newLine +
                        getString(R.string.error_code, codeToDisplay)
                cta1 = getString(R.string.error_cta_reset_password)
                onPositiveButton = Runnable { openLoginHelp(this) }
                cta2 = getString(R.string.error_cta_try_again)
            }
            status == com.netflix.mediaclient.android.app.ParseError.startSession -> {
                title = getString(R.string.error_login_throttling_title)
                msg = getString(R.string.error_login_throttling_message) + newLine +
                        getString(R.string.error_code, codeToDisplay)
            }
            status == com.netflix.mediaclient.android.app.ParseError.resetState -> {
                title = getString(R.string.error_not_eligible_games_title)
                msg = getString(R.string.error_not_eligible_games_message) + newLine +
                        getString(R.string.error_code, codeToDisplay)
            }
            // Like the branch above, this returns with no dialog and no logged event.
            status == com.netflix.mediaclient.android.app.ParseError.getAllSnapshotsToSend -> {
                return
            }
            status == com.netflix.mediaclient.android.app.ParseError.alertSender -> {
                title = getString(R.string.error_game_update_title)
                msg = getString(R.string.error_game_update_message) + newLine +
                        getString(R.string.error_code, codeToDisplay)
                cta1 = getString(R.string.error_game_update_cta)
                // The store path also sets the check-auth flag, so auth is rechecked when the user
                // comes back.
                onPositiveButton = Runnable { goPlayStore(this) }
            }
            else -> {
                title = getString(R.string.error_login_failure_unknown_title)
                msg = getString(R.string.error_login_failure_unknown_message) + newLine +
                        getString(R.string.error_code, codeToDisplay)
            }
        }
        // Not cancellable, so the dialog closes only through a button.
        displayServiceAgentDialog(title, msg, cta1, onPositiveButton, cta2, null, false)
        // Logged for every status that reached a dialog, always as a password sign-in.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    code.value.toString(),
                    code.name,
                    true,
                    null,
                    null
                ),
                AuthType.password
            )
        )
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // The locale override must be applied here, before the base context is used to inflate
        // resources. getCurrentLocale gives null when the platform is missing.
        applyOverrideConfiguration(
            com.netflix.mediaclient.util.l10n.NoConnectionError.updateConfigurationIfSupported(
                Configuration(),
                getCurrentLocale(newBase)
            )
        )
        // A SplitCompat failure is logged and does not stop the activity from being created.
        try {
            SplitCompat.install(applicationContext)
        } catch (throwable: Throwable) {
            Log.error(TAG, throwable, "SplitCompat install failed.")
        }
    }

    /**
     * Every override configuration gets the current locale added, so a later override keeps the
     * locale set in attachBaseContext.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val context: Context = baseContext
        val config =
            com.netflix.mediaclient.util.l10n.NoConnectionError.updateConfigurationIfSupported(newConfig, getCurrentLocale(context))
        Log.info(TAG, "Applying updated config:" + config.toString())
        super.applyOverrideConfiguration(config)
    }

    companion object {
        private const val TAG = "netflixActivity"
        private const val KEY_CHECK_AUTH = "netflixActivity_doCheckAuth"

        /**
         * Marks the bundle so that the activity checks user auth when it starts.
         */
        fun Bundle.setShouldCheckAuthOnStart(doCheckAuthOnStart: Boolean): Bundle {
            // Returns the same bundle so calls can be chained.
            putBoolean(KEY_CHECK_AUTH, doCheckAuthOnStart)
            return this
        }

        @JvmName("checkAuthOnStart")
        fun setShouldCheckAuthOnStart(bundle: Bundle, shouldCheckAuthOnStart: Boolean): Bundle =
            bundle.setShouldCheckAuthOnStart(shouldCheckAuthOnStart)

        private fun goPlayStore(netflixActivity: NetflixActivity) {
            netflixActivity.goPlayStoreAndCheckAuth()
        }

        private fun killAppNow(netflixActivity: NetflixActivity) {
            Log.debug(TAG, "killing App now.")
            NetworkError.AuthFailureError(netflixActivity.application)
        }

        private fun openLoginHelp(netflixActivity: NetflixActivity) {
            val intent: Intent =
                Intent(Intent.ACTION_VIEW, LoginDialogFragment.LOGIN_HELP_URL)
            // The help page opens only when some activity can view the link. Otherwise nothing
            // happens.
            if (intent.resolveActivity(netflixActivity.packageManager) != null) {
                netflixActivity.startActivity(intent)
            }
        }

        private fun getCurrentLocale(context: Context): Locale? {
            return if (NetflixPlatformProvider.getNetflixPlatform() != null) {
                // The app locale is read only when the platform exists.
                com.netflix.games.NetworkError.NetworkError(context).currentAppLocale.locale
            } else {
                Log.error(TAG, "netflix platform is null")
                null
            }
        }
    }

    protected fun goPlayStoreAndCheckAuth() {
        val marketIntent = AuthFailureError.ParseError(this, packageName)
        if (marketIntent != null) {
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(marketIntent)
            } catch (error: ActivityNotFoundException) {
                Log.debug(TAG, "Failed to start store Activity! $error ")
            } finally {
                // Runs in finally, so auth is rechecked on the next start even if no store
                // activity could be started.
                expectingCheckAuthOnStart = true
            }
        } else {
            Log.debug(TAG, "PlayStore not available, don't allow expired app.")
            // Without a store intent, an update cannot be offered, so the activity finishes and
            // the app is killed.
            killApp("Game update required")
        }
    }

    fun killApp(reason: String) {
        Log.debug(TAG, "killApp: ${reason}")
        // finish() runs first and the kill is posted 200 ms later, which gives the finish and its
        // state-manager notification time to run.
        finish()
        init.ParseError.postDelayed(
            { killAppNow(this@NetflixActivity) },
            200
        )
    }

    protected fun doCheckAuth() {
        val netflixSdk: NetflixSdk =
            NetflixSdkProvider.createNetflixSdkComponentProvider(this).getNetflixSdk()
        (netflixSdk as values).setCheckUserAuthListener(object : com.netflix.nfgsdk.internal.NetworkError.NetworkError_2 {
            override fun onCheckUserAuth(statusCode: StatusCode, logReason: String?) {
                if (!statusCode.isError) {
                    expectingCheckAuthOnStart = false
                    finish()
                }
            }
        })
    }
}
