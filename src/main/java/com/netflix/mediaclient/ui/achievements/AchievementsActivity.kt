/*
 * Hosts the achievements screen: the launcher builds an intent carrying optional recent
 * achievement ids, onCreate reads them back and installs an AchievementsFragment under a fixed
 * tag, and the lifecycle callbacks open and close a logging session and forward network changes to
 * that fragment.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    private val achievementsCL = AchievementsCL()

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, and skipping the replace keeps that restored instance.
        if (savedInstanceState == null) {
            // commitNow runs the transaction synchronously, so the fragment can be found at once
            // by the same tag that onNetworkChange looks up.
            supportFragmentManager.beginTransaction().replace(
                R.id.container,
                AchievementsFragment.newInstance(getRecentAchievementIds(intent)),
                "AchievementsFragment"
            ).commitNow()

        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the end in onStop, so each visible period of the screen gets its own logging
        // session.
        achievementsCL.navigationLevelSessionStart()
    }

    override fun onStop() {
        super.onStop()
        achievementsCL.navigationLevelSessionEnd()
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        supportFragmentManager.findFragmentByTag("AchievementsFragment")
            ?.takeIf { it is AchievementsFragment }?.let {
            (it as AchievementsFragment).onNetworkChange()
        }
    }

    companion object {
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS =
            "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"

        fun startAchievementsActivity(
            context: Context, recentAchievementIds: List<String>? = null, newTask: Boolean = false
        ) {
            val intent = Intent(context, AchievementsActivity::class.java).apply {
                // Needed when context is not an Activity, such as an application context.
                if (newTask){
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // With null ids no extra is put, so getRecentAchievementIds later returns null.
                recentAchievementIds?.let {
                    putStringArrayListExtra(
                        ARG_KEY_RECENT_ACHIEVEMENT_IDS,
                        ArrayList(it)
                    )
                }
            }
            context.startActivity(intent)
        }

        private fun getRecentAchievementIds(intent: Intent): ArrayList<String>? {
            return intent.getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
        }
    }
}
