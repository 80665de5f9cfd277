package com.netflix.nfgsdk.internal.e.d.d.a

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

/**
 * Abstract base class for the notification views shown in the achievement popup.
 *
 * It positions itself at the top-end (top-right) of its parent with a margin and
 * draws a rounded, stroked background with an elevation shadow.
 *
 * @param context The [Context] the view is running in, through which it can
 * access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a
 * reference to a style resource that supplies default values for
 * the view. Can be 0 to not look for defaults.
 */
abstract class NotificationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(
  ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar),
  attrs, defStyleAttr,
) {

  /**
   * Initializes the notification view.
   *
   * Sets the [layoutParams] to position the view at the top-end with specified margins
   * and applies the rounded background.
   */
  init {
    val newLayoutParams = LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    // These are FrameLayout params, so the top-end gravity and margins take effect only when the
    // parent is a FrameLayout.
    newLayoutParams.gravity = Gravity.TOP or Gravity.END
    // Each 20dp margin uses the system display metrics and is truncated to whole pixels, for
    // example 55px at density 2.75.
    newLayoutParams.setMargins(
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics,
      ).toInt(),
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics,
      ).toInt(),
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics,
      ).toInt(),
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics,
      ).toInt(),
    )

    layoutParams = newLayoutParams

    val cornerDimension = context.resources.getDimension(R.dimen.achievement_notification_corner_radius)
    val shapeAppearance = ShapeAppearanceModel()
      .toBuilder()
      .setAllCorners(CornerFamily.ROUNDED, cornerDimension)

    val shapeDrawable = MaterialShapeDrawable(shapeAppearance.build()).apply {
      setTint(
        ContextCompat.getColor(
          context,
          R.color.hawkins_surface_background_color_dark_darktheme,
        ),
      )
      // Draws the compat shadow on every API level, so the elevation below is always rendered.
      setShadowCompatibilityMode(
        MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS,
      )
      // Truncated to whole pixels, so 4dp at density 2.75 gives 11px.
      elevation = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics,
      ).toInt().toFloat()
      // The 1dp stroke is truncated too: 2.75 becomes 2px, and below density 1 it becomes 0 and no
      // stroke shows.
      setStroke(
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics,
        ).toInt().toFloat(),
        context.resources.getColor(R.color.achievement_notification_stroke, context.theme),
      )
      // FILL_AND_STROKE paints both the tinted fill and the stroke set above.
      setPaintStyle(Paint.Style.FILL_AND_STROKE)
    }

    background = shapeDrawable
  }

  /**
   * Begins an animation to bring this [NotificationView] into view.
   *
   * This method cancels any currently running animation on this view. If a starting
   * offset is given for an axis, the view is moved there first; it then animates
   * back to a translation of `(0, 0)`.
   *
   * @param duration Requested animation length; the animation always runs for 300 ms.
   * @param initialX The x translation to start from. If null, the current x translation is used.
   * @param initialY The y translation to start from. If null, the current y translation is used.
   * @param onEnd Block to invoke when the animation completes.
   */
  fun animationIn(
    duration: Long = 300L,
    initialX: Int? = null,
    initialY: Int? = null,
    onEnd: (() -> Unit)? = null,
  ) {
    if (initialX != null) {
      translationX = initialX.toFloat()
    }
    if (initialY != null) {
      translationY = initialY.toFloat()
    }
    // Slide-out leaves the view INVISIBLE, so it is made visible again before each slide-in.
    visibility = View.VISIBLE
    // A running animation is cancelled first so that it stops before this one starts.
    animate().cancel()
    animate().run {
      translationX(0F)
      translationY(0F)
      interpolator = AccelerateDecelerateInterpolator()
      setDuration(300L)
      if (onEnd != null)
        setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            // animate() hands back the same animator on later calls, so the listener is removed
            // before onEnd runs, keeping it from firing on a later animation.
            setListener(null)
            onEnd()
          }
        })
      start()
    }
  }
}
