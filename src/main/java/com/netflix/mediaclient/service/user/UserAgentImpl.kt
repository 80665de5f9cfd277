/*
 * Manages the signed-in user and their profiles. When the agent repository is passed in, it builds
 * a UserStateManager and a Request helper. sendPriority then creates the EventSender, sets up
 * device auth and can register a receiver for headless login and logout. Login, SSO, profile
 * selection and refresh are handed to flow objects, which report back through callbacks. Each
 * logout that gets past handleEarlyLogout ends in finishLogout, which clears state and then
 * notifies userStatusListeners. userManager and sSOTokenManager are lateinit, so
 * NoConnectionError(agentRepository) and sendPriority must run before any method that reads them.
 */
package com.netflix.mediaclient.service.user

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.netflix.cl.Logger as ClLogger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.init
import com.netflix.mediaclient.util.start
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor applies !! to clientContext, so passing null throws while the object is being
 * constructed.
 */
class UserAgentImpl(
    clientContext: PlatformClientContext?,
    dependencies: List<String>
) : com.netflix.mediaclient.service.JSONException(clientContext!!, dependencies), UserAgent,
    com.netflix.mediaclient.service.user.e.InitCallback {
    /**
     * Set only in sendPriority. requestMslLogout and performLogout call its ParseError, so calling
     * either one before sendPriority throws UninitializedPropertyAccessException.
     */
    lateinit var sSOTokenManager: EventSender
        private set

    /**
     * Returns the same repository that the lazy agent fields below resolve through.
     */
    override fun a_(): com.netflix.mediaclient.service.ParseError {
        return super.a_()
    }

    /**
     * Must run before anything that reads userManager or ngpRequest. Reading mslAgent here is its
     * first lazy access, so the repository must already be able to supply that agent.
     */
    override fun NoConnectionError(agentRepository: com.netflix.mediaclient.service.ParseError) {
        super<com.netflix.mediaclient.service.JSONException>.NoConnectionError(agentRepository)
        userManager = UserStateManager(
            AuthFailureError(),
            b_(),
            agentRepository
        )
        ngpRequest = Request(c_(), mslAgent)
    }

    /**
     * Init-complete callback. It passes the status on to NetworkError. When mslAgent.ParseError
     * rejects the current profile guid, it calls ngpRequest.AuthFailureError(). The !! throws if
     * NoConnectionError(agentRepository) never set ngpRequest.
     */
    override fun AuthFailureError(status: Status) {
        Log.NoConnectionError(
            TAG,
            "Initialization was success: ${status.NetworkError()}"
        )
        NetworkError(status)
        if (!mslAgent.ParseError(getCurrentProfileGuid())) {
            ngpRequest!!.AuthFailureError()
        }
    }

    @Throws(org.json.JSONException::class)
    override fun sendPriority() {
        // The order matters. The EventSender is created first, device auth comes next, and
        // userManager.AuthFailureError() needs userManager from
        // NoConnectionError(agentRepository). Registering the receiver is optional, and the init
        // step at the end receives this class as its InitCallback.
        sSOTokenManager = EventSender(
            c_(),
            super.a_()
        )
        com.netflix.mediaclient.c.values.JSONException(
            c_(),
            deviceAuthAgent.Request()
        )
        userManager.AuthFailureError()
        // The headless receiver is registered only while this flag is true. Otherwise the two
        // headless actions are ignored.
        if (com.netflix.mediaclient.util.NetworkError.ParseError) {
            Log.AuthFailureError(
                TAG,
                "Registering headless auth receiver"
            )
            val loginFilter: IntentFilter = IntentFilter(HEADLESS_LOGIN)
            val logoutFilter: IntentFilter = IntentFilter(HEADLESS_LOGOUT)
            // One receiver instance serves both filters and picks the branch from intent.action.
            // Any other action does nothing.
            val headlessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A fresh callback is built for each broadcast. Every handler only logs,
                    // except onLoginComplete, which also selects a profile.
                    val cb: UserAgentCallback = object : UserAgentCallback {
                        fun onRefreshProfilesComplete(status: Status) {
                            Log.NoConnectionError(TAG, "Headless profile refresh complete")
                        }

                        override fun onProfileChangeComplete(
                            status: Status,
                            profileId: String?,
                            motd: String?,
                            ngpTargetGroupId: String?
                        ) {
                            Log.NoConnectionError(TAG, "Headless profile change complete")
                        }

                        override fun onLogoutComplete(
                            status: Status,
                            message: String?
                        ) {
                            Log.NoConnectionError(TAG, "Headless logout complete")
                        }

                        override fun onLoginComplete(
                            status: Status,
                            profileId: String?,
                            motd: String?
                        ) {
                            Log.NoConnectionError(TAG, "Headless login complete")
                            // Runs whatever the login status was. With no profiles, or only kids
                            // profiles, defaultProfile is null and selectProfile receives a null
                            // id.
                            val allProfiles = getAllProfiles()
                            val defaultProfile = allProfiles?.firstOrNull { !it.isKidsProfile }
                            selectProfile(defaultProfile?.profileGuid, null, null)
                        }
                    }
                    when (intent.action) {
                        HEADLESS_LOGIN -> {
                            // If either extra is missing, onReceive returns early and no login is
                            // attempted.
                            val email = intent.getStringExtra("email") ?: return
                            val password = intent.getStringExtra("password") ?: return
                            val loginParams = LoginParams(
                                userEmail = email,
                                userPassword = password,
                                hashSize = com.netflix.mediaclient.service.user.NetworkError.SIZE_64
                            )
                            loginUser(
                                loginParams = loginParams,
                                callback = cb
                            )
                        }
                        HEADLESS_LOGOUT -> {
                            // Goes through logoutUser, so it takes the UserInitiated path in
                            // performLogout, including the early-exit checks.
                            logoutUser(cb)
                        }
                    }
                }
            }
            // If the data passed to an application comes from any source other than the system, you MUST specify the
            // RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED flag to indicate if the receiver should be exported to all
            // other apps on the device.
            // Only a sender holding DUMP (as adb's shell does) reaches the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_().registerReceiver(
                    headlessReceiver, loginFilter, Manifest.permission.DUMP, null,
                    Context.RECEIVER_EXPORTED,
                )
                c_().registerReceiver(
                    headlessReceiver, logoutFilter, Manifest.permission.DUMP, null,
                    Context.RECEIVER_EXPORTED,
                )
            } else {
                // Below API 33 the overload without export flags is used, with the same DUMP
                // requirement on senders.
                c_().registerReceiver(headlessReceiver, loginFilter, Manifest.permission.DUMP, null)
                c_().registerReceiver(headlessReceiver, logoutFilter, Manifest.permission.DUMP, null)
            }
        }
        // Last step of sendPriority. Passing this as the InitCallback connects initialization to
        // the AuthFailureError(status) override above.
        com.netflix.mediaclient.service.user.e.JSONException.JSONException(
            super.a_(),
            userManager
        ).AuthFailureError(this)
    }

    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        // Applies the token only when start.ParseError accepts it and a current profile exists.
        // The updated profile is then passed to userManager.ParseError.
        if (start.ParseError(renewedGamerAccessToken)) {
            getCurrentProfile()?.let { profile ->
                Log.JSONException(
                    TAG,
                    "onGamerAccessTokenRenewed updating gamerAccessToken"
                )
                profile.setGamerAccessToken(renewedGamerAccessToken)
                userManager.ParseError(profile)
            }
        }
    }

    override fun startSsoFlow() {
        // Stores the current time under the logout-serviced key before
        // canSendEvent.AuthFailureError(c_()). loginUser repeats the same two steps.
        com.netflix.mediaclient.util.canSendEvent.NetworkError(
            c_(),
            "pref_ngp_logout_serviced_time",
            System.currentTimeMillis()
        )
        com.netflix.mediaclient.util.canSendEvent.AuthFailureError(c_())
        // When this flag from the config agent is true, SSO is skipped and the password UI is
        // shown instead.
        if (super.a_().AuthFailureError(com.netflix.mediaclient.service.a.AuthFailureError::class.java)!!
                .`Request$ResourceLocationType`()
        ) {
            Log.JSONException(
                TAG,
                "startSsoFlow sso flow disabled."
            )
            AuthFailureError().ServerError().showLoginPasswordUi()
            return
        }
        // On success the profile gate opens with ssoTokenSignIn. The three SSO-token failure codes
        // fall back to the password UI, and any other failure opens the error activity for that
        // status.
        NgpSsoLoginWorkflow(
            b_(),
            this,
            mslAgent,
            super.a_().AuthFailureError()
        ).JSONException { status ->
            Log.NoConnectionError(
                TAG,
                "onSsoLoginComplete $status"
            )
            if (status.NetworkError()) {
                AuthFailureError().ServerError().showProfileGate(
                    ProfileGateReason.ssoTokenSignIn
                )
            } else {
                when (status.ParseError()) {
                    StatusCode.SIGNIN_NO_SSO_TOKEN, StatusCode.CONSUME_SSO_TOKEN_FAILURE, StatusCode.CONSUME_SSO_TOKEN_INVALID -> AuthFailureError().ServerError()
                        .showLoginPasswordUi()
                    else -> AuthFailureError().ServerError().launchErrorActivityForStatus(
                        status
                    )
                }
            }
        }
    }

    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) {
        // When this flag is true, the callback receives false right away and the logout store is
        // not read.
        if (super.a_().AuthFailureError(com.netflix.mediaclient.service.a.AuthFailureError::class.java)!!.values()) {
            Log.JSONException(
                TAG,
                "performSharedLogoutCheck:: disabled"
            )
            callback.onSharedLogoutCheckDone(false)
            return
        }
        super.a_().AuthFailureError()
            .readLogoutStore(object : NgpStoreApi.NetworkError {
                // The nullable cast lets null through, and isResponseValid below already requires
                // a LogoutStoreBlob. shouldLogout becomes true only when Logger.NetworkError
                // accepts the blob, and the result is then handed on together with handler b_().
                override fun onNgpStoreReadDone(blob: Any?) { val logoutStore = blob as NgpStoreApi.LogoutStoreBlob?
                    var shouldLogout = false
                    if (Logger.NetworkError(c_(), logoutStore)) {
                        shouldLogout = true
                    } else {
                        Log.JSONException(
                            TAG,
                            c_().packageName + " onNgpStoreReadDone logoutStore is null"
                        )
                    }
                    Logger.NetworkError(b_(), shouldLogout, callback)
                }

                override fun isResponseValid(logoutStore: Any?): Boolean {
                    // Accepts only a blob written by a different package. A logout record written
                    // by this app therefore never counts as valid.
                    return logoutStore is NgpStoreApi.LogoutStoreBlob && c_().packageName != logoutStore.writer
                }
            })
    }

    override fun loginUser(loginParams: LoginParams, callback: UserAgentCallback) {
        Log.NoConnectionError(
            TAG,
            "loginUser activateAccByEmailPassword"
        )
        com.netflix.mediaclient.util.canSendEvent.NetworkError(
            c_(),
            "pref_ngp_logout_serviced_time",
            System.currentTimeMillis()
        )
        com.netflix.mediaclient.util.canSendEvent.AuthFailureError(c_())
        // Clears any leftover logout claim, so a later logout is not refused as already in
        // progress.
        logoutInProgress.set(false)
        val passwordLoginFlow = PasswordLoginFlow(
            b_(),
            this,
            mslAgent
        )
        // The completion result is always reported through Logger.AuthFailureError. Listeners are
        // notified only when the status succeeded and userManager.NetworkError() is non-null.
        passwordLoginFlow.NetworkError(loginParams) { status ->
            Log.NoConnectionError(
                TAG,
                "onPasswordLoginComplete status=$status"
            )
            Logger.AuthFailureError(
                b_(),
                status,
                userManager.NetworkError(),
                callback
            )
            if (status.NetworkError()) {
                if (userManager.NetworkError() != null) {
                    ExtLogger.JSONException(
                        b_(),
                        userStatusListeners
                    )
                }
            }
        }
    }

    override fun getCurrentAppLanguage(): String {
        // The profile's primaryLanguage wins when start.ParseError accepts it. Otherwise the
        // language comes from the games NetworkError lookup on the context.
        userManager.NoConnectionError()?.let { currentProfile ->
            if (start.ParseError(currentProfile.primaryLanguage)) return currentProfile.primaryLanguage!!
        }
        return com.netflix.games.NetworkError.NetworkError(c_()).JSONException().ParseError()
    }

    override fun isUserLoggedIn(): Boolean {
        // Every state other than NotSignedIn counts as logged in.
        return userManager.values() != UserAgent.UserState.NotSignedIn
    }

    override fun addListener(listener: UserStatusListener) {
        // Because this is a set, adding the same listener twice keeps a single entry.
        userStatusListeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        userStatusListeners.remove(listener)
    }

    override fun NoConnectionError(): String {
        return "user"
    }

    override fun getCurrentProfile(): UserProfile? {
        return userManager.NoConnectionError()
    }

    override fun getCurrentProfileGuid(): String? {
        val currentProfile = userManager.NoConnectionError()
        return currentProfile?.profileGuid
    }

    override fun getCurrentPlayerId(): String? {
        return userManager.NoConnectionError()?.ucid
    }

    /**
     * Returns the pending flag once and clears it. For example, after JSONException(true) the
     * first call returns true and the second returns false until the flag is set again.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        val result = userDataDeletePending
        if (userDataDeletePending) userDataDeletePending = false
        return result
    }

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        // Throws if NoConnectionError(agentRepository) has not yet set ngpRequest.
        ngpRequest!!.NetworkError(callback)
    }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return userManager.ParseError()
    }

    override fun isCurrentProfileActivated(): Boolean {
        return userManager.send()
    }

    override fun getUserState(): UserAgent.UserState {
        return userManager.values()
    }

    override fun getAllProfiles(): Array<UserProfile>? {
        // When userManager.Request() returns null, this returns null rather than an empty array.
        return userManager.Request()?.toTypedArray()
    }

    override fun selectProfile(
        profileId: String?,
        pin: String?,
        selectProfileCallback: UserAgentCallback?
    ) {
        Log.NoConnectionError(
            TAG,
            "selectProfile $profileId"
        )
        // Both flow types take the same arguments and get the same JSONException call.
        // util.Request.ParseError(c_()) alone picks SelectProfileFlow or OfflineUserAgent.
        val userAgencyInterface =
            if (com.netflix.mediaclient.util.Request.ParseError(c_())) {
                SelectProfileFlow(
                    b_(),
                    this,
                    mslAgent,
                    loggingAgent
                )
            } else {
                OfflineUserAgent(
                    b_(),
                    this,
                    mslAgent,
                    loggingAgent
                )
            }
        userAgencyInterface.JSONException(profileId, pin, selectProfileCallback)
    }

    override fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        Log.NoConnectionError(
            TAG,
            "refreshProfiles"
        )
        // Passes false as the second argument and this agent as the workflow's owner.
        RefreshAccountWorkflow(this).ParseError(callback, false)
    }

    // Returns null when the MSL store holds no credentials for the profile.
    override fun getMSLUserCredentialRegistry(profileGuid: String?): MSLUserCredentialRegistry? {
        val msl = mslAgent
        // Returns null early when start.NoConnectionError matches the guid, before the MSL store
        // is queried.
        if (start.NoConnectionError(profileGuid)) {
            return null
        }
        if (!msl.ParseError(profileGuid)) {
            Log.JSONException("CredentialsHelper", "MSL store does not know for profile %s", profileGuid)
            return null
        }
        Log.ParseError("CredentialsHelper", "MSL store know for profile %s", profileGuid)
        return `PinCache$1`(profileGuid)
    }

    @Synchronized
    private fun handleEarlyLogout(callback: UserAgentCallback?): Boolean {
        if (!ServerError()) {
            Log.AuthFailureError(
                TAG,
                "Can't log user out because agent has not been initialized!"
            )
            // Log error
            val status: Status = com.netflix.mediaclient.android.app.ParseError.getSession
            ClLogger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    ErrorDetails(
                        status.ParseError().NoConnectionError().toString(),
                        status.ParseError().name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            if (callback != null) {
                callback.onLogoutComplete(status, null)
            }
            return true
        } else if (!isUserLoggedIn()) {
            Log.AuthFailureError(
                TAG,
                "User is already signed out"
            )
            val status: Status = com.netflix.mediaclient.android.app.ParseError.NoConnectionError
            if (callback != null) {
                callback.onLogoutComplete(status, null)
            }
            return true
        } else if (logoutInProgress.getAndSet(true)) {
            Log.AuthFailureError(
                TAG,
                "Logout is in progress... No need to try new one before we complete current request"
            )
            val status: Status = com.netflix.mediaclient.android.app.ParseError.NoConnectionError
            if (callback != null) {
                callback.onLogoutComplete(status, null)
            }
            return true
        }
        return false
    }

    override fun requestMslLogout() {
        // The SSO token is deleted before the early-exit checks, so it is removed even when the
        // logout itself is refused.
        sSOTokenManager.ParseError("requestMslLogout")
        Log.NoConnectionError(
            TAG,
            "performMslLogout"
        )
        if (handleEarlyLogout(null)) {
            return
        }
        // The MSL path sends a logout request without a completion callback and does not wait for
        // it. It clears logoutInProgress and runs finishLogout right away.
        com.netflix.mediaclient.service.`Request$ResourceLocationType`.JSONException(UserAgent.LogoutReason.MSL.AuthFailureError())
        val userId = getMSLUserCredentialRegistry().ParseError()
        `PinCache$4`(userId, null, userManager.ParseError())
        val request = com.netflix.mediaclient.service.user.b.JSONException(
            NetworkError(),
            null
        )
        request.NoConnectionError()
        Log.NoConnectionError(
            TAG,
            "Logout is required by backend, not waiting for logout response"
        )
        logoutInProgress.set(false)
        finishLogout(UserAgent.LogoutReason.MSL)
    }

    @Synchronized
    override fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        performLogout(logoutReason, callback)
    }

    @Synchronized
    override fun requestSharedLogout() {
        if (super.a_().AuthFailureError(com.netflix.mediaclient.service.a.AuthFailureError::class.java)!!.values()) {
            Log.JSONException(
                TAG,
                "requestSharedLogout disabled"
            )
            return
        }
        performLogout(UserAgent.LogoutReason.SharedLogout, null)
    }

    @Synchronized
    override fun logoutUser(callback: UserAgentCallback?) {
        performLogout(UserAgent.LogoutReason.UserInitiated, callback)
    }

    @Synchronized
    private fun performLogout(logoutReason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        Log.NoConnectionError(
            TAG,
            "logoutUser: logoutReason=$logoutReason"
        )
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.NoConnectionError(
                TAG,
                "${d_()} performClientLogout: deleteSsoToken"
            )
            sSOTokenManager.ParseError("performClientLogout")
        }
        if (handleEarlyLogout(callback)) {
            return
        }
        com.netflix.mediaclient.service.`Request$ResourceLocationType`.JSONException(logoutReason.AuthFailureError())
        val userId = getMSLUserCredentialRegistry().ParseError()
        `PinCache$4`(userId, null, userManager.ParseError())
        val request = com.netflix.mediaclient.service.user.b.JSONException(
            NetworkError(),
            object : com.netflix.mediaclient.service.user.b.JSONException.JSONException_2 {
                override fun onLogoutRequestDone(errorDesc: String?, res: Status) {
                    // The claim is released first, so a new logout can start even while this one
                    // finishes.
                    logoutInProgress.set(false)
                    if (res.NetworkError()) {
                        Log.NoConnectionError(
                            TAG,
                            "Logout was user initiated and it was successfully registered with backend, clear user data..."
                        )
                    } else {
                        Log.AuthFailureError(
                            TAG,
                            "Logout was user initiated and it was NOT successfully registered with backend, clear user data..."
                        )
                    }
                    // Local cleanup runs whether or not the backend accepted the logout. The
                    // callback always gets the NoConnectionError status, not res.
                    finishLogout(logoutReason)
                    val status: Status = com.netflix.mediaclient.android.app.ParseError.NoConnectionError
                    notifyLogoutComplete(status, null, callback)
                }
            }
        )
        request.NoConnectionError()
    }

    private fun notifyLogoutComplete(
        status: Status,
        subscriberIdToSend: String?,
        callback: UserAgentCallback?
    ) {
        // With a null callback, nothing is notified.
        if (callback != null) {
            callback.onLogoutComplete(status, subscriberIdToSend)
        }
    }

    /**
     * Reinitializes logging, either directly or through the handler.
     */
    private fun reinitLogging() {
        // When init.ParseError() is true the re-init runs inline. Otherwise it is posted to
        // handler b_(), where any Throwable is caught and logged instead of escaping on that
        // thread.
        if (init.ParseError()) {
            loggingAgent.`Request$ResourceLocationType`()
        } else {
            b_().post(Runnable {
                try {
                    loggingAgent.`Request$ResourceLocationType`()
                } catch (e: Throwable) {
                    Log.NoConnectionError(
                        TAG, e,
                        "Failed log re-init!"
                    )
                }
            })
        }
    }

    /**
     * The order matters: log SignedOut, re-init logging, clear games state, pass the reason to
     * userManager, call mslAgent.Request(), clear the offline token, clear userManager, then reset
     * the popup. Listeners are notified last with the reason.
     */
    private fun finishLogout(reason: UserAgent.LogoutReason) {
        ClLogger.logEvent(SignedOut())
        reinitLogging()
        com.netflix.games.NetworkError.NetworkError(c_()).NetworkError()
        userManager.AuthFailureError(reason)
        mslAgent.Request()
        // The offline token is cleared only when that agent is registered. A null lookup skips the
        // step.
        super.a_().AuthFailureError(com.netflix.nfgsdk.internal.i.AuthFailureError::class.java)?.let { it ->
            Log.NoConnectionError(
                TAG,
                "doLogout clearing offline token"
            )
            it.VolleyError()
        }
        userManager.ServerError()
        GamesMenuPopupWindow.reset()
        ExtLogger.JSONException(b_(), userStatusListeners, reason)
    }

    fun clearUserManager() {
        // Runs the same userManager.ServerError() step that finishLogout uses.
        userManager.ServerError()
    }

    lateinit var userManager: UserStateManager
        private set
    private var ngpRequest: Request? = null
    /**
     * Set by JSONException(accountSwitched) and cleared by the first oneTimeDeleteUserData call
     * that reads it.
     */
    var userDataDeletePending: Boolean = false
    /**
     * A concurrent key set, so listeners can be added or removed from other threads while
     * notifications go through it.
     */
    val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    /**
     * Claimed in handleEarlyLogout. It is released in loginUser, requestMslLogout and
     * onLogoutRequestDone.
     */
    private val logoutInProgress = AtomicBoolean(false)
    /**
     * Each agent is looked up once on first use. The !! throws at that first access if the
     * repository does not have it.
     */
    private val loggingAgent by lazy {
        a_().AuthFailureError(com.netflix.mediaclient.service.logging.JSONException::class.java)!!
    }
    private val mslAgent by lazy {
        a_().AuthFailureError(com.netflix.mediaclient.service.msl.ParseError::class.java)!!
    }
    private val deviceAuthAgent by lazy {
        a_().AuthFailureError(
            DeviceAuthAgent::class.java
        )!!
    }

    // The names the flows, init steps and platform call these by.
    fun send(): UserStateManager = userManager

    /**
     * Throws UninitializedPropertyAccessException if called before sendPriority.
     */
    fun TimeoutError(): EventSender = sSOTokenManager

    fun VolleyError(): MutableSet<UserStatusListener> = userStatusListeners

    /** A login into another account than the last one leaves the game's user data to be deleted once. */
    fun JSONException(accountSwitched: Boolean) {
        userDataDeletePending = accountSwitched
    }

    /**
     * Same effect as clearUserManager.
     */
    fun EventSender() = clearUserManager()

    /**
     * Used as the prefix in performLogout's SSO token log line.
     */
    fun d_(): String = packageName

    companion object {
        private const val TAG = "nf_userAgent"
        /**
         * A login broadcast with this action must carry "email" and "password" string extras, or
         * it is ignored.
         */
        private const val HEADLESS_LOGIN = "com.netflixgames.HEADLESS_LOGIN"
        private const val HEADLESS_LOGOUT = "com.netflixgames.HEADLESS_LOGOUT"
    }
}
