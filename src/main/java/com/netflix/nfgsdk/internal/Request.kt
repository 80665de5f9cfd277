/*
 * Implements the SDK components interface on top of one values instance. The public constructor
 * builds that instance from a context, and the internal constructor accepts one already built.
 * getNetflixSdk returns the instance directly, and registerEventReceiver forwards to it. Each of
 * the six feature accessors creates its component from the sdk on the first call, under
 * double-checked locking on this object, and returns the cached component after that.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements
import com.netflix.mediaclient.Log

/**
 * Builds the sdk at construction time, so a null context makes the constructor throw a
 * RuntimeException; the SDK provider gives an sdk the process already built to the other
 * constructor.
 */
class Request internal constructor(private val sdk: values) : NetflixSdkComponents {

    /**
     * The null check runs before anything is built, so a null context throws RuntimeException with
     * no values instance created and no creation log written.
     */
    constructor(context: Context?) : this(kotlin.run {
        if (context == null) {
            throw RuntimeException("applicationContext can't be null")
        }
        Log.JSONException("nf_GameSdkProvider", "NetflixSdkComponents creating the sdk.")
        // The sdk is built from the wrapper that GameAppContext.NoConnectionError returns, not
        // from the raw context passed in.
        val appContext = GameAppContext.NoConnectionError(context)
        values(appContext).also {
            Log.JSONException("nf_GameSdkProvider", "NetflixSdkComponents sdk created.")
        }
    })

    /**
     * The instance is not created lazily, so every call returns the one fixed at construction.
     */
    override fun getNetflixSdk(): NetflixSdk = sdk

    override fun registerEventReceiver(handler: NetflixSdkEventHandler) {
        Log.JSONException("nf_GameSdkProvider", "registerEventReceiver")
        // The handler is not stored here, so values decides how repeated registrations behave.
        sdk.NoConnectionError(handler)
    }

    @Volatile
    private var messaging: NetflixMessaging? = null
    override fun getNetflixMessaging(): NetflixMessaging =
        messaging ?: synchronized(this) {
            // The second read inside the lock stops two threads that both saw null from each
            // calling sdk.JSONException(). All six accessors lock on this object, so one slow
            // creation delays first calls to the others.
            messaging ?: sdk.JSONException().also { messaging = it }
        }

    @Volatile
    private var cloudSave: CloudSave? = null
    override fun getCloudSave(): CloudSave =
        cloudSave ?: synchronized(this) {
            cloudSave ?: sdk.ParseError().also { cloudSave = it }
        }

    @Volatile
    private var playerIdentity: NetflixPlayerIdentity? = null
    override fun getNetflixPlayerIdentity(): NetflixPlayerIdentity =
        playerIdentity ?: synchronized(this) {
            playerIdentity ?: sdk.valueOf().also { playerIdentity = it }
        }

    @Volatile
    private var stats: Stats? = null
    override fun getStats(): Stats =
        stats ?: synchronized(this) {
            stats ?: sdk.ServerError().also { stats = it }
        }

    @Volatile
    private var leaderboards: Leaderboards? = null
    override fun getLeaderboards(): Leaderboards =
        leaderboards ?: synchronized(this) {
            leaderboards ?: sdk.NoConnectionError().also { leaderboards = it }
        }

    @Volatile
    private var achievements: Achievements? = null
    override fun getAchievements(): Achievements =
        achievements ?: synchronized(this) {
            // The backticks are needed because the name contains a dollar sign. Like the others,
            // the result stays cached for the lifetime of this Request.
            achievements ?: sdk.`Request$ResourceLocationType`().also { achievements = it }
        }
}
