package com.netflix.nfgsdk.internal.e.d.d.a

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Manages the presentation of achievement notifications within a specified [ViewGroup].
 *
 * A notification slides in from above the container, stays visible for a fixed
 * time and then slides back out. If the calling coroutine is cancelled, the
 * running animation is cancelled as well.
 */
internal class NotificationController(
  val containerView: ViewGroup
) {
  /**
   * Shows a notification for [achievements] and suspends until it has been hidden again.
   *
   * A single achievement shows its description with a title; several achievements
   * are combined into one notification. Nothing is shown for an empty list.
   *
   * @param achievements The achievements to announce.
   * @param onClick Invoked with the achievement ids when the notification is clicked.
   * @param onShown Invoked with the achievement ids once the notification has been added.
   */
  suspend fun showAchievements(achievements: List<Achievement>, onClick: (List<String>) -> Unit, onShown: (List<String>) -> Unit) {
    // Returns before any view is added, but the caller's popup has already been shown.
    if (achievements.isEmpty()) return
    val achievementNotification = AchievementNotificationView(context = containerView.context)

    // Only the single-achievement case sets a title; the batched case sets the body alone.
    if (achievements.size == 1){
      achievementNotification.apply {
        body = achievements[0].getAchievementDescription()
        title = containerView.resources.getString(R.string.achievement_notification_single_title)
      }
    } else{
      achievementNotification.body = containerView.resources.getString(R.string.achievement_notification_batched_title)
    }

    achievementNotification.setOnClickListener {
      onClick(achievements.map { it.getAchievementId() })
    }

    // onShown runs as soon as the view is added, before the slide-in starts.
    containerView.addView(achievementNotification).also {
      onShown(achievements.map { it.getAchievementId() })
    }

    showNotification(achievementNotification)
  }

  /**
   * Clears all existing notifications from the view.
   */
  fun clear() {
    containerView.removeAllViews()
  }

  private fun screenY(): Int {
    val coords = IntArray(2)
    containerView.getLocationInWindow(coords)
    containerView.getLocationOnScreen(coords)
    return coords[1]
  }

  private suspend fun showNotification(notification: NotificationView) {
    // Slide in from just above the container, waiting for layout if needed.
    val initialY = suspendCancellableCoroutine<Int> { continuation ->
      continuation.invokeOnCancellation { notification.animate().cancel() }
      // Position and height are valid only after layout; otherwise the slide-in waits for the next
      // layout pass.
      if (ViewCompat.isLaidOut(notification) && !notification.isLayoutRequested) {

        // The negative offset starts the notification above the container's screen position. For
        // example, a container at screen y 100 with height 400 gives -500.
        val bottomYRelativeToScreen = -(screenY() + containerView.height)

        notification.animationIn(300L, null, bottomYRelativeToScreen) {
          continuation.resume(bottomYRelativeToScreen)
        }
      } else {
        notification.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
            oldTop: Int, oldRight: Int, oldBottom: Int
          ) {
            // Removed first so later layout passes neither restart the slide-in nor resume the
            // continuation twice.
            view.removeOnLayoutChangeListener(this)
            val cY = -(screenY() + containerView.height)

            notification.animationIn(300L, initialY = cY) {
              continuation.resume(cY)
            }
          }
        })
      }
    }

    // Visible time between the two 300 ms slides, so one notification lasts about 3 s in all.
    delay(2400L)
    // Slide back out to the starting offset and hide.
    suspendCancellableCoroutine<Unit> { continuation ->
      continuation.invokeOnCancellation {
        notification.animate().cancel()
      }
      notification.animate().run {
        cancel()
        // Slides back to the same offset the slide-in started from.
        initialY?.let { translationY(it.toFloat()) }
        interpolator = AccelerateDecelerateInterpolator()
        setDuration(300)
        setListener(
          object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              // Hidden at rest. The view stays in the container until clear() removes it.
              notification.visibility = View.INVISIBLE
              setListener(null)
              continuation.resume(Unit)
            }
          },
        )
        start()
      }
    }
  }
}
