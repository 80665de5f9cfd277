package com.netflix.games.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.games.BackgroundJobs
import com.netflix.games.achievements.a.AchievementClient
import com.netflix.games.achievements.b.AchievementsFilterLoader
import com.netflix.games.achievements.b.AchievementsLoader
import com.netflix.games.achievements.b.AuthFailureHandler
import com.netflix.games.achievements.d.StatsManager
import com.netflix.games.achievements.d.StatsManagerImpl
import com.netflix.games.achievements.db.AchievementDb
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementStatsStore
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementsState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NetworkError as ActivityMonitor
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Tracks whether achievements are present before achievement notifications are shown,
 * and passes data from the achievementCl layer to the uiInfra layer.
 */
class AchievementUiAgent private constructor(private val context: Context, private val achievementCl: AchievementClient) :
    AchievementStatsStore {

    /**
     * Creates its own AchievementClient, which statsManager and the loaders share.
     */
    constructor(context: Context) : this(context, AchievementClient())

    private var userStatusListener: UserStatusListener? = null

    private var isEnabling: Boolean = false
    private var currentUserAgent: UserAgent? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var activityListener : ActivityMonitor.ActivityAvailabilityListener? = null

    // local storage for achievements and stats
    val achievementDb = AchievementDb(context)

    // stat manager built on the achievement client
    val statsManager: StatsManager = StatsManagerImpl(achievementCl)

    private var lastNetworkCheck = SystemClock.elapsedRealtime()

    // tracks whether achievements are present for the current user
    private val achievementsState = AchievementsState()

    /**
     * Initializes the agent for the given user: if a profile is already selected, refreshes and enables
     * achievements, otherwise waits for user state changes.
     * */
    suspend fun doInit(userAgent: UserAgent) {
        // Set first because the loaders and notification setup read currentUserAgent.
        currentUserAgent = userAgent
        achievementDb.openDatabase()
        statsManager.NoConnectionError(userAgent.NetworkError())

        // Both login and a profile guid are needed. Otherwise enabling waits for onLogin from the
        // registered listener.
        if (userAgent.isUserLoggedIn() && userAgent.getCurrentProfileGuid() != null) {
            refreshAndCheckToEnable(userAgent)
        } else {
            registerUserStateListener(userAgent)
        }
        Log.NoConnectionError(TAG, "doInit done, areAchievementsPresent: ${achievementsState.AuthFailureError()}")
    }

    override suspend fun syncStats(list: List<String>) {
        // Each call builds a fresh loader. Only the db, stats manager, client and current user
        // agent are shared between calls.
        AchievementsLoader(context, currentUserAgent, achievementDb, statsManager, achievementCl).AuthFailureError(list)
    }

    override fun achievementsFlow(): Flow<List<AchievementEntry>> =
        AchievementsLoader(context, currentUserAgent, achievementDb, statsManager, achievementCl).NetworkError()

    override suspend fun getAchievements(): List<AchievementEntry> =
        AchievementsLoader(context, currentUserAgent, achievementDb, statsManager, achievementCl).AuthFailureError()


    override fun filteredAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>> =
        AchievementsFilterLoader(context, currentUserAgent, achievementDb, statsManager).AuthFailureError(filter)


    override fun achievementCount(): Flow<AchievementCount> =
        AchievementsFilterLoader(context, currentUserAgent, achievementDb, statsManager).NetworkError()


    /**
     * Sends pending events in the background, then updates the achievements state from the DB.
     * If achievements are present and not yet being enabled, enables them.
     * Called when a profile guid can be obtained from userAgent, after login, on profile change
     * or when the network becomes available.
     */
    private suspend fun refreshAndCheckToEnable(userAgent: UserAgent) {
        if (achievementDb.NetworkError()) {
            achievementsState.NetworkError()
        }
        Log.NoConnectionError(TAG, "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${userAgent.getCurrentProfileGuid()} ")

        if (!Request.AuthFailureError.AuthFailureError(context)) {
            CoroutineScope(Dispatchers.IO).launch {
                AuthFailureHandler.handleAuthFailure(
                    userAgent.getCurrentProfileGuid(),
                    context,
                    achievementDb,
                    statsManager,
                    achievementCl
                )
            }
        }

        // Checked after the send is started, so the state reflects the DB at this point.
        val hasStats = achievementDb.NetworkError()
        achievementsState.NoConnectionError(hasStats)

        // isEnabling is only ever set to true, so enableAchievements runs at most once per agent,
        // even when refreshes from login, profile change and network callbacks overlap.
        val shouldEnable = hasStats && synchronized(this) {
            if (isEnabling) false else { isEnabling = true; true }
        }
        if (shouldEnable) {
            enableAchievements(userAgent)
        }
    }

    /**
     * Local storage has stats, so achievements are enabled.
     * Setup the state listener and notification activity, kick off other async job
     * */
    private suspend fun enableAchievements(userAgent: UserAgent) {
        // mark the enabling state to simplify the logic for future calls.
        isEnabling = true

        // set up achievement notifications
        setupUiNotificationService()

        // with the enabled state, set up the user status change, to catch profile change callbacks
        registerUserStateListener(userAgent)

        BackgroundJobs.NetworkError(context).JSONException()

        setupNetworkListener(context, userAgent)

        // Runs after enabling with the current profile guid. A null guid does nothing.
        summarizeCacheForProfile(userAgent.getCurrentProfileGuid(), achievementCl, achievementDb)
        Log.NoConnectionError(TAG, "toEnable done, areAchievementsPresent: ${achievementsState.AuthFailureError()}")
    }

    /*
* register userAgent state change listener. This doesn't mean we will enable achievements feature, it depends on the account status.
* */
    private fun registerUserStateListener(userAgent: UserAgent) {
        // Called from both doInit and enableAchievements. The null check keeps the listener from
        // being added to userAgent twice.
        if (userStatusListener == null) {
            Log.NoConnectionError(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn()}")
            val listener = object : UserStatusListener {
                override fun onLogin() {
                    Log.NoConnectionError(TAG, "onLogin - initAfterProfileSelection userStatusListener")
                    // onLogin - kick off the whole initAfterProfileSelection job again
                    CoroutineScope(Dispatchers.IO).launch {
                        // drop data of profiles that are not part of the logged in account
                        cleanupOldAccountAchievements(userAgent)
                        // Runs only after cleanup completes, so the refresh reads a DB without
                        // stats from profiles outside the account.
                        refreshAndCheckToEnable(userAgent)
                    }
                }

                override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                    Log.NoConnectionError(TAG, "onLogout userStatusListener ")
                }

                override fun onProfileChange(success: Boolean) {
                    if (success) {
                        Log.NoConnectionError(TAG, "onProfileChange userStatusListener ")
                        if (achievementsState.JSONException()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                refreshAndCheckToEnable(userAgent)
                                summarizeCacheForProfile(userAgent.getCurrentProfileGuid(), achievementCl, achievementDb)
                            }
                        } else {
                            Log.NoConnectionError(TAG, "skipping refresh onProfileChange, ${achievementsState.AuthFailureError()}")
                        }
                    }
                }
            }
            userAgent.addListener(listener)
            userStatusListener = listener
        } else {
            Log.NoConnectionError(TAG, "userAgent state listener already registered, ignore.")
        }
    }

    /**
     * Removes any existing achievement data from profiles that were not part of the current account.
     */
    private suspend fun cleanupOldAccountAchievements(userAgent: UserAgent) {
        Log.NoConnectionError(TAG, "cleanupAchievementsFromOldAccount")
        // If no profile list is available, nothing is deleted, since there is no way to tell which
        // profiles belong to the account.
        val profileList = userAgent.getAllProfiles() ?: return
        val accountProfileIds = profileList.mapTo(linkedSetOf()) { it.getProfileGuid() }

        // Each stored profile outside the account has its stats passed to the client first. All of
        // them are then removed from the DB in a single call below.
        val entriesToDelete = achievementDb.JSONException().mapNotNull { profileId ->
            if (profileId !in accountProfileIds) {
                val statsToDelete = achievementDb.NoConnectionError(profileId)
                Log.NoConnectionError(TAG, "Deleting ${statsToDelete.size} stat entries for profile $profileId")

                achievementCl.AuthFailureError(statsToDelete)
                statsToDelete
            } else null
        }.flatten()

        // No foreign profiles, or profiles with no stats, leave the DB untouched.
        if (entriesToDelete.isEmpty()) {
            Log.NoConnectionError(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }
        achievementDb.NetworkError(entriesToDelete)
        Log.NoConnectionError(TAG, "cleanupAchievementsFromOldAccount: deleted ${entriesToDelete.size} stats")
    }

    private val networkThreshold
        get() = NETWORK_THRESHOLD

    /*
   * listen for network is available and refresh achievements
   * */
    private fun setupNetworkListener(context: Context, userAgent: UserAgent) {
        // Registers one callback per agent. Later calls from repeated enabling return here.
        if (networkCallback != null) {
            return
        }
        Log.NoConnectionError(
            TAG,
            "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn()}, areAchievementsPresent: ${achievementsState.AuthFailureError()}"
        )
        // Reset at registration because Android calls onAvailable right away for a network that is
        // already up. Since a refresh has just run, that first callback falls inside the
        // threshold.
        lastNetworkCheck = SystemClock.elapsedRealtime()
        val localNetworkCallback: ConnectivityManager.NetworkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.NoConnectionError(TAG, "network onAvailable")
                    val now = SystemClock.elapsedRealtime()
                    // Refresh only with a selected profile, and only when
                    // achievementsState.NoConnectionError() is true or more than 20,000 ms have
                    // passed since the last refresh. For example, a last check at 5,000 and
                    // onAvailable at 30,000 gives a diff of 25,000, so it refreshes. At 15,000 the
                    // diff is 10,000, so it is skipped unless the state check is true.
                    val diff = now - lastNetworkCheck
                    if (userAgent.getCurrentProfileGuid() != null &&
                        (achievementsState.NoConnectionError() || diff > networkThreshold)
                    ) {
                        // refresh achievements in background
                        CoroutineScope(Dispatchers.IO).launch {
                            Log.NoConnectionError(TAG, "onAvailable: $diff, sendEventsInBackground")
                            refreshAndCheckToEnable(userAgent)
                        }
                        // Set when the refresh is launched, not when it finishes. Skipped
                        // callbacks leave the timestamp unchanged, so their time still counts
                        // toward the next threshold check.
                        lastNetworkCheck = now
                    }
                }
            }
        networkCallback = localNetworkCallback
        // Multiple transport types in one request match a network with any of them, so either WiFi
        // or cellular with internet capability triggers the callback.
        val networkRequest =
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
        val cm: ConnectivityManager =
            context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        cm.registerNetworkCallback(networkRequest, localNetworkCallback)
    }

    fun areAchievementsPresent() = achievementsState.AuthFailureError()

    // Under the names the game features agent and the achievement service use.
    suspend fun NetworkError(userAgent: UserAgent) = doInit(userAgent)

    fun JSONException() = achievementDb

    fun ParseError() = statsManager

    fun NoConnectionError() = areAchievementsPresent()

    private suspend fun summarizeCacheForProfile(profileGuid: String?,
                                                 achievementCl: AchievementClient, achievementDb: AchievementDb) {
        // A null profile guid skips the client call entirely.
        profileGuid?.let {
            val profileEntries = achievementDb.NoConnectionError(it)
            achievementCl.AuthFailureError(profileEntries)
        }
    }

    /**
     * Starts achievement notifications right away when an activity is already available,
     * otherwise registers an activity listener that starts them once an activity shows up.
     */
    private fun setupUiNotificationService() {
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        netflixPlatform?.NetworkError()?.ParseError()?.apply {
            Log.NoConnectionError(TAG, "setupUiNotificationService: activity: ${this.JSONException()}")
            // A null result defers notifications to the activity listener. Otherwise they start
            // immediately.
            if (this.JSONException() == null) {
                Log.NoConnectionError(TAG, "setupNotificationWithActivityListener")
                val listener = ActivityMonitor.ActivityAvailabilityListener { setupNotificationByActivityListener() }
                // Kept so setupNotificationByActivityListener can remove the same listener
                // instance once notifications have started.
                activityListener = listener
                this.ParseError(listener)
            } else {
                // start the achievement notifications directly
                val uiLibMgr = currentUserAgent?.AuthFailureError()
                val ssoLibMgr = uiLibMgr?.ServerError()
                ssoLibMgr?.startAchievementNotifications()
            }
        }
    }

    private fun setupNotificationByActivityListener() {
        val uiLibMgr = currentUserAgent?.AuthFailureError()
        val ssoLibMgr = uiLibMgr?.ServerError()
        ssoLibMgr?.apply {
            Log.NoConnectionError(TAG, "setupNotificationByActivityListener: startAchievementNotifications")
            startAchievementNotifications()

            // clean up the activity listener
            CoroutineScope(Dispatchers.IO).launch {
                Log.NoConnectionError(TAG, "removing activity listener")
                NetflixPlatformProvider.getNetflixPlatform()?.NetworkError()?.ParseError()?.NoConnectionError(activityListener)
            }
        }
    }

    companion object {
        private val TAG = "nf_achievementUiAgent"

        // 20 seconds, in milliseconds
        private const val NETWORK_THRESHOLD = 20000
    }
}
