/*
 * Starts the Games SDK screens (auth, profile gate, achievements and error) from the application
 * context taken from gameAppContext, and manages a single games menu popup. Access button events
 * are reported through the injected SdkUICL. Only two pieces of state are kept: the popup, which
 * createMenuView creates lazily and hideNetflixMenu discards, and the achievement notifications
 * object, which is created once and kept. Each error callback ends in
 * launchErrorActivityForStatus, which packs the Status into a Bundle for SdkErrorActivity.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.netflix.games.achievements.uiInfra.api.models.ParseError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ServerError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.addContext
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.e.d.d.JSONException

/**
 * Implementation of the Games SDK related UI touchpoints
 */
class SdkUiImpl(
        val gameAppContext: GameAppContext,
        private val sdkUILogger: SdkUICL) : SdkUiApi {

    private val applicationContext: Context = gameAppContext.AuthFailureError()

    /**
     * Null until the first createMenuView call, and set back to null by hideNetflixMenu so that
     * the next createMenuView builds a fresh window.
     */
    private var gamesMenuPopupWindow: GamesMenuPopupWindow? = null

    /**
     * Assigned at most once, by startAchievementNotifications, and never cleared here.
     */
    private var achievementNotifications: ParseError? = null


    /**
     * The window is built with the first activity passed in and is reused on later calls until it
     * is hidden; its callback logs the presented event. If the window is not ready for this
     * userAgent, nothing is shown and SHOW_NOT_READY is logged with the current game play session
     * id.
     */
    override fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int) {
        if (gamesMenuPopupWindow == null) {
            gamesMenuPopupWindow = GamesMenuPopupWindow(activity) {
                sdkUILogger.logNetflixAccessButtonPresented()
            }
        }
        if (gamesMenuPopupWindow?.isReadyToShowGamesMenu(userAgent) == true) {
            sdkUILogger.logShowNetflixAccessButtonApi()
            gamesMenuPopupWindow?.show(userAgent, activity, location)
        } else {
            sdkUILogger.logNetflixAccessButtonApiError(
                    SDK_API_ERROR_REASON_SHOW_NOT_READY,
                    NetflixPlatformProvider.getGamePlaySessionId()
            )
        }
    }

    override fun showProfileGate(reason: ProfileGateReason) {
        Log.NoConnectionError(TAG, "Show profile gate")
        SdkAuthActivity.startSdkAuthActivityForProfileGate(applicationContext, reason)
    }

    override fun showLoginPasswordUi() {
        SdkAuthActivity.startSdkAuthActivity(applicationContext)
    }

    override fun onNpgCheckAccessUnknownAction(status: Status) {
        Log.JSONException(TAG, "onNpgCheckAccessUnknownAction $status")
        launchErrorActivityForStatus(status)
    }

    override fun onSdkInitFailed(status: Status) {
        Log.JSONException(TAG, "onSdkInitFailed $status")
        launchErrorActivityForStatus(status)
    }

    override fun onGameLimitExceeded(status: Status) {
        Log.NetworkError(TAG, "onGameLimitExceeded")
        launchErrorActivityForStatus(status)
    }

    override fun onOfflineTokenExpired(status: Status) {
        launchErrorActivityForStatus(status)
    }

    override fun startAchievementNotifications() {
        // If any link in this platform chain is null, the request is dropped without a log. Once
        // notifications exist, repeated calls are only logged and ignored.
        NetflixPlatformProvider.getNetflixPlatform()?.NetworkError()?.ParseError()?.let {
            if (achievementNotifications == null) {
                achievementNotifications = JSONException(
                        it,
                        NetflixPlatformProvider.getGamePlaySessionId(),
                        applicationContext)
            } else {
                Log.NoConnectionError(TAG, "achievementNotifications already started, ignore request")
            }
        }
    }

    override fun showAchievementsPanel() {
        AchievementsActivity.startAchievementsActivity(
                applicationContext,
                newTask = true)
    }

    override fun onAppUpdateRequired() {
        Log.JSONException(TAG,"onAppUpdateRequired")
        // The shared alertSender ServerError is passed as the Status, so the update-required
        // screen goes through the same error activity path.
        val alertSender: ServerError = com.netflix.mediaclient.android.app.ParseError.alertSender
        launchErrorActivityForStatus(alertSender)
    }

    override fun launchErrorActivityForStatus(status: Status) {
        Log.JSONException(TAG, "launchErrorActivityForStatus $status")
        val bundle = Bundle()
        // The bundle is filled from the status before the activity starts, so the error screen
        // gets its details only through this bundle.
        addContext.AuthFailureError(status, bundle)
        SdkErrorActivity.startSdkErrorActivity(applicationContext, bundle = bundle)
    }

    override fun hideNetflixMenu() {
        Log.JSONException(TAG, "hideNetflixMenu popupWindow dismiss")
        // If a window exists, it is hidden and a hide event is logged; otherwise
        // HIDE_WINDOW_NOT_PRESENT is logged instead.
        gamesMenuPopupWindow?.run {
            hide()
            sdkUILogger.logHideNetflixAccessButtonApi()
        } ?: run {
            sdkUILogger.logNetflixAccessButtonApiError(
                    SDK_API_ERROR_REASON_HIDE_WINDOW_NOT_PRESENT,
                    NetflixPlatformProvider.getGamePlaySessionId()
            )
        }
        // Cleared in both cases. A second hide in a row therefore logs the not-present error, and
        // the next createMenuView creates a new window.
        gamesMenuPopupWindow = null
    }

    companion object {
        private val TAG = "sdkUiImpl"
        /**
         * These reason strings are sent as the ErrorDetails message through SdkUICL.
         */
        private val SDK_API_ERROR_REASON_SHOW_NOT_READY = "SHOW_NOT_READY"
        private val SDK_API_ERROR_REASON_HIDE_WINDOW_NOT_PRESENT = "HIDE_WINDOW_NOT_PRESENT"
    }
}
