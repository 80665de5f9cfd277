/*
 * Shows an error screen for a status built from the launching intent, with the last stored error
 * code passed as a fallback, and closes at once when that status is not an error. The error
 * fragment is placed into the container synchronously, and its listener callbacks are forwarded to
 * base-activity actions such as finishing, killing the app or retrying auth. Each shown status
 * code is then saved under the lastErrorCode key.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.addContext
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.R

/**
 * Activity that is only responsible for hosting [SdkErrorFragment].
 *
 * @see [SdkErrorFragment]
 */
class SdkErrorActivity :
    SdkBaseActivity(),
    SdkErrorFragment.Listener {

    private val activityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = this.intent
        val status =
            addContext.getStatus(intent, getLastErrorCodeValue(this))
        // Without an error there is nothing to show, so the activity finishes before any layout is
        // set.
        if (!status.isError) {
            Log.e(TAG, "no error found.")
            finish()
            return
        }
        // Set the content view
        setContentView(R.layout.sdk_error_activity)
        // Inject a new fragment into this activity
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container, SdkErrorFragment.newInstance(status),
                "SdkErrorFragment",
            )
            .commitNow()

        // Saved only after the fragment is committed, and read back by getLastErrorCodeValue as
        // the fallback for the next getStatus call.
        putLastErrorCodeValue(this, status.statusCode)
    }

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = activityName

    override fun onFinish() {
        finish()
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth()
    }

    override fun onBackPressed() {
        // Send the task to the background instead of closing the activity
        moveTaskToBack(true)
    }

    override fun onRetry() {
        doCheckAuth()
    }

    companion object {
        const val TAG = "SdkErrorActivity"
        fun startSdkErrorActivity(context: Context, bundle: Bundle?) {
            val intent: Intent = Intent(context, SdkErrorActivity::class.java)
            // NEW_TASK lets a non-activity context, such as an application context, start this
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            bundle?.let {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * The value of INTERNAL_ERROR is passed as the default for the lastErrorCode key.
         */
        fun getLastErrorCodeValue(context: Context): Int =
            canSendEvent.getInt(context, "lastErrorCode", StatusCode.INTERNAL_ERROR.value)

        fun putLastErrorCodeValue(context: Context, statusCode: StatusCode): Boolean =
            canSendEvent.putInt(context, "lastErrorCode", statusCode.value)
    }
}
