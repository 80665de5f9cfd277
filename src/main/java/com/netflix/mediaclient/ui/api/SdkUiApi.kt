/*
 * Declares the UI calls the SDK makes into its screens. They cover building and hiding the menu,
 * showing the profile gate with a reason, the login and achievements screens, and error screens
 * for failed init, unknown check-access actions, game limits, expired offline tokens, required
 * updates and any status.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** The SDK's UI touchpoints: menu, profile gate, login, error screens and achievements. */
interface SdkUiApi {
    fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int)
    fun showProfileGate(reason: ProfileGateReason)
    fun showLoginPasswordUi()
    fun onNpgCheckAccessUnknownAction(status: Status)
    fun onSdkInitFailed(status: Status)
    fun onGameLimitExceeded(status: Status)
    fun onOfflineTokenExpired(status: Status)
    fun startAchievementNotifications()
    fun showAchievementsPanel()
    fun onAppUpdateRequired()
    fun launchErrorActivityForStatus(status: Status)
    fun hideNetflixMenu()
}
