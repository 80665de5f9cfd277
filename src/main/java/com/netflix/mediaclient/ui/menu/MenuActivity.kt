package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity

/** The games menu settings screen; it hosts MenuFragment. */
class MenuActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    private val fragment: MenuFragment?
        get() = supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as? MenuFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a platform the base activity is already finishing, and the menu has no data to show.
        if (savedInstanceState == null && !isFinishing) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MenuFragment.newInstance(), MenuFragment.TAG)
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        fragment?.onNetworkChange()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fragment?.onActivityBackPressed()
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A handle created or changed in IdentityActivity refreshes the shown profile.
        if (requestCode == IdentityActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            fragment?.onHandleUpdated()
        }
    }

    companion object {
        /** A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start it. */
        fun startMenuSettingsActivity(context: Context) {
            val intent = Intent(context, MenuActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
