package com.netflix.nfgsdk.internal.e.d.d.a

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A [FrameLayout] used as the container view of a [NotificationController].
 *
 * It serves as the content view of [AchievementPopupWindow]; notifications are
 * added to and removed from it by the controller.
 */
class NotificationContainerLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Initializes a new instance of [NotificationContainerLayout].
   *
   * This ensures that children placed within this container can draw outside its bounds
   * and into its padding.
   */
  init {
    // Lets a child's shadow, stroke and offset slide-in position draw beyond this layout's bounds
    // and padding instead of being cut off.
    clipChildren = false
    clipToPadding = false
  }
}
