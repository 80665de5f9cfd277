package com.netflix.nfgsdk.internal.e.d.d.a

import android.app.Activity
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

/**
 * This is a [NetflixPopupWindow] that displays a popup notification
 * for achievements.
 */
internal class AchievementPopupWindow(context: Context) : NetflixPopupWindow(context) {

  /**
   * The controller for the notification view.
   */
  private val controller: NotificationController = NotificationController(
    NotificationContainerLayout(context)
  )

  override var marginX = 0

  /**
   * Shows the popup window and a notification for [achievements].
   *
   * @param activity The activity to use for showing the popup window
   * @param achievements The achievements to announce
   * @param onClick Invoked with the achievement ids when the notification is clicked
   * @param onShown Invoked with the achievement ids once the notification has been added
   */
  suspend fun showAchievements(
    activity: Activity,
    achievements: List<Achievement>,
    onClick: (List<String>) -> Unit,
    onShown: (List<String>) -> Unit,
  ) {
    // The window is shown before the notification is added and animated.
    show(activity, 2)
    controller.showAchievements(achievements, onClick, onShown)
  }

  suspend fun show(activity: Activity, achievements: List<Achievement>, onClick: (List<String>) -> Unit, onShown: (List<String>) -> Unit) =
    showAchievements(activity, achievements, onClick, onShown)

  override fun dismiss() {
    super.dismiss()
    // Removes every notification after dismissal so the next show starts with an empty container.
    controller.clear()
  }

  override fun updateContentView(context: Context) {
    // Assigned once, so the content always stays the container the controller adds notifications
    // to.
    if (contentView == null) {
      contentView = controller.containerView
    }
  }
}
