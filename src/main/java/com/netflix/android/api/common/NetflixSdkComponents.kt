/*
 * One object through which a game reaches each SDK feature area and registers its event handler.
 * NetflixSdkProvider caches the first instance it builds and returns that same instance to every
 * later caller in the process.
 */
package com.netflix.android.api.common

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements

/** The components a game takes from the SDK. */
interface NetflixSdkComponents {
    fun getNetflixSdk(): NetflixSdk
    /**
     * The handler gets profile changes and Netflix UI shown and hidden events through
     * NetflixSdkEventHandler.
     */
    fun registerEventReceiver(handler: NetflixSdkEventHandler)
    fun getNetflixMessaging(): NetflixMessaging
    fun getCloudSave(): CloudSave
    fun getNetflixPlayerIdentity(): NetflixPlayerIdentity
    fun getStats(): Stats
    fun getLeaderboards(): Leaderboards
    fun getAchievements(): Achievements
}
