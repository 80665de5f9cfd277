/*
 * Runs one reCAPTCHA "login" check for an activity and delivers at most one response. execute()
 * checks device eligibility, then asks the UserAgent for the login configuration; onNgpLoginConfig
 * reads the site key and timeout, arms a TimeoutRunnable, initialises the reCAPTCHA client and
 * executes the action. Every path ends in sendSuccess or sendError, which cancel the timeout,
 * clear pendingCallback and post the response, so whichever finishes first wins. The handler
 * observes the activity lifecycle so the reCAPTCHA handle is closed on destroy.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.init
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class RecaptchaRequestHandler(
    val activity: ComponentActivity,
    var caller: RecaptchaManager.RecaptchaResponseCallback
) : LifecycleObserver {
    /**
     * Cleared by the first sendSuccess or sendError, so later completions, such as a success
     * arriving after the timeout, deliver nothing.
     */
    private var pendingCallback: RecaptchaManager.RecaptchaResponseCallback? = caller
    /**
     * Set only once onNgpLoginConfig arms the timer; both send methods remove it from the handler
     * so it cannot fire after a result.
     */
    private var timeoutRunnable: TimeoutRunnable? = null
    /**
     * Stored only when init succeeds while the activity is still alive, and released in onDestroy.
     */
    private var recaptchaHandle: RecaptchaHandle? = null

    init {
        // Registering in init makes onDestroy run when the activity is destroyed.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Early failures report a responseTime of -1; the rest of the flow continues asynchronously in
     * the config callbacks.
     */
    fun execute() {
        val subStatus = canDoRecaptcha(activity)
        Log.JSONException(TAG, "canDoRecaptcha result=$subStatus")
        if (subStatus.ParseError()) {
            sendError(NetflixStatus(subStatus), -1)
            return
        }
        val platform = NetflixPlatformProvider.getNetflixPlatform()
        val userAgent =
            platform?.NetworkError()?.AuthFailureError(UserAgent::class.java)
        // Without a UserAgent the login configuration cannot be fetched, so
        // NGP_PLATFORM_NOT_CREATED is sent.
        if (userAgent == null) {
            sendError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED), -1)
            return
        }
        userAgent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                onNgpLoginConfig(response)
            }

            override fun onLoginConfigFail(res: Status) {
                sendError(res, -1)
            }
        })
    }

    private fun onNgpLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        // The config arrives asynchronously, so the activity may have finished since execute()
        // checked it.
        if (activity.isFinishing || activity.isDestroyed) {
            sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED), -1)
            return
        }
        val gpsConfig = data.NetworkError()?.NetworkError()
        val key = gpsConfig?.NetworkError()
        val startExecute = System.currentTimeMillis()
        // The timeout is clamped to 1000..3000 ms, with 3000 when no config is present: a
        // configured 500 gives 1000, 5000 gives 3000, 2000 stays 2000.
        val timeoutDelta = when {
            gpsConfig == null -> 3000
            gpsConfig.ParseError() < 1000 -> 1000
            gpsConfig.ParseError() > 3000 -> 3000
            else -> gpsConfig.ParseError()
        }
        // Checked after the timeout is computed but before it is armed, so a missing key sends
        // NGP_NO_SITE_KEY without scheduling a timer.
        if (key == null) {
            sendError(NetflixStatus(StatusCode.NGP_NO_SITE_KEY), -1)
            return
        }
        // The timer starts before init, so it bounds init and execute together; if it fires first,
        // TimeoutRunnable sends NGP_GPS_TIME_OUT.
        timeoutRunnable = TimeoutRunnable(timeoutDelta)
        init.ParseError.postDelayed(timeoutRunnable!!, timeoutDelta.toLong())
        Log.JSONException(TAG, "calling init $key")
        val client = Recaptcha.getClient(activity).init(key)
        // If the activity was destroyed during init, onDestroy already ran with no handle to
        // close, so the new handle is closed here instead of being stored.
        client.addOnSuccessListener { handle ->
            if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                Recaptcha.getClient(activity).close(handle)
                sendError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED), -1)
                return@addOnSuccessListener
            }
            recaptchaHandle = handle
            Log.JSONException(TAG, "init onSuccess")
            Recaptcha.getClient(activity)
                .execute(handle, RecaptchaAction("login"))
                .addOnSuccessListener { result ->
                    Log.JSONException(TAG, "execute onSuccess")
                    sendSuccess(startExecute, result)
                }
                .addOnFailureListener { error ->
                    Log.ParseError(TAG, error, "execute onFailure")
                    // startExecute is taken before init, so this time includes both init and
                    // execute.
                    val responseTime = (System.currentTimeMillis() - startExecute).toInt()
                    sendError(
                        NetflixStatus(StatusCode.NGP_GPS_EXECUTE_ERROR),
                        responseTime
                    )
                }
        }
        // Init failures report -1 as response time.
        client.addOnFailureListener { error ->
            Log.ParseError(TAG, error, "init onFailure")
            sendError(NetflixStatus(StatusCode.NGP_GPS_INIT_ERROR), -1)
        }
    }

    /**
     * Builds a token-only response whose error field stays null; the time counts from before init.
     */
    private fun sendSuccess(startExecute: Long, result: RecaptchaResultData) {
        timeoutRunnable?.let {
            init.ParseError.removeCallbacks(it)
        }
        val responseTime = (System.currentTimeMillis() - startExecute).toInt()
        val recaptchaResponse = RecaptchaManager.RecaptchaResponse(
            result.tokenResult,
            null,
            responseTime,
            ParseError.NoConnectionError
        )
        Log.JSONException(TAG, "sendSuccess $pendingCallback $recaptchaResponse")
        val callback = pendingCallback
        pendingCallback = null
        // The callback is captured and the field cleared before posting, so this post is the only
        // delivery even if another send follows.
        init.ParseError.post { callback?.onRecaptchaResponse(recaptchaResponse) }
    }

    /**
     * Puts the status's ParseError().NoConnectionError() text in the error field with a null
     * token. Every call also logs an identity ErrorOccurred event with the game play session id,
     * even when no callback is left.
     */
    private fun sendError(status: Status, responseTime: Int) {
        timeoutRunnable?.let {
            init.ParseError.removeCallbacks(it)
        }
        val recaptchaResponse = RecaptchaManager.RecaptchaResponse(
            null,
            status.ParseError().NoConnectionError().toString(),
            responseTime,
            status
        )
        Log.JSONException(TAG, "sendError $pendingCallback $recaptchaResponse")
        Logger.logEvent(
            ErrorOccurred(ErrorType.identity,
                ErrorDetails(
                    status.ParseError().NoConnectionError().toString(),
                    status.ParseError().name,
                    null,
                    null,
                    null
                    ),
                NetflixPlatformProvider.getGamePlaySessionId())
        )
        val callback = pendingCallback
        pendingCallback = null
        init.ParseError.post { callback?.onRecaptchaResponse(recaptchaResponse) }
    }

    /**
     * Only a handle from a successful init needs closing; otherwise there is nothing to release.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.JSONException(TAG, "close $recaptchaHandle")
        if (recaptchaHandle == null) {
            return
        }
        Recaptcha.getClient(activity).close(recaptchaHandle!!)
    }

    /**
     * Reports the configured timeout as responseTime, for example 3000 when no config was present.
     */
    inner class TimeoutRunnable(val timeout: Int) : Runnable {
        override fun run() {
            sendError(NetflixStatus(StatusCode.NGP_GPS_TIME_OUT), timeout)
        }
    }

    companion object {
        private const val TAG = "nf_recaptcha"

        // Minimum Play services version needed for Recaptcha V3.
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        /**
         * Checks run in order: activity still alive, Play services package present, its version at
         * least MIN_RECAPTCHA_V3_VERSION, then GoogleApiAvailability. The first failure returns
         * its own code, and OK is returned only when all pass.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.NGP_ACTIVITY_FINISHED
            }

            try {
                val packageInfo =
                    activity.packageManager?.getPackageInfo("com.google.android.gms", 0)
                if (packageInfo == null) {
                    return StatusCode.NGP_GPS_NOT_INSTALLED
                } else {
                    Log.JSONException(
                        TAG,
                        "GPS packageInfo found=${PackageInfoCompat.getLongVersionCode(packageInfo)} needed=$MIN_RECAPTCHA_V3_VERSION"
                    )
                    if (PackageInfoCompat.getLongVersionCode(packageInfo) < MIN_RECAPTCHA_V3_VERSION) {
                        return StatusCode.NGP_GPS_OLD_VERSION
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // maps to the same code as a null result.
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }

            val result =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
            // Any result other than SUCCESS or SERVICE_UPDATING becomes NGP_GPS_INELIGIBLE_OTHER.
            return when (result) {
                ConnectionResult.SUCCESS -> StatusCode.OK
                ConnectionResult.SERVICE_UPDATING -> StatusCode.NGP_GPS_UPDATING
                else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
            }
        }
    }
}
