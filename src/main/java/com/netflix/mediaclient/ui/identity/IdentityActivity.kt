/*
 * Hosts the handle-editing screen. It loads IdentityFragment into R.id.container and opens a
 * Logger navigation session for editPublicHandle while the screen is visible. It also passes
 * network changes on to the fragment. Callers launch it through the companion helper and match
 * REQUEST_CODE in onActivityResult.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity: SdkBaseActivity() {

    companion object {
        const val REQUEST_CODE = 1001
        fun startIdentityCreationActivity(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IdentityActivity::class.java), REQUEST_CODE)
        }
    }

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    private var sessionId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), IdentityFragment::class.java.simpleName)
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        sessionId?.let {
            Logger.endSession(it)
        }
        sessionId = null
        sessionId = Logger.startSession(NavigationLevel(AppView.editPublicHandle, null))
    }

    override fun onStop() {
        super.onStop()
        sessionId?.let {
            Logger.endSession(it)
        }
        sessionId = null
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // This uses the same simple-name tag as the replace in onCreate, so renaming one tag alone
        // silently stops the forwarding.
        val fragment = supportFragmentManager.findFragmentByTag(IdentityFragment::class.java.simpleName)
        if (fragment is IdentityFragment) {
            fragment.onNetworkChange()
        }
    }
}
