/*
 * Binds one achievement card in an Epoxy list: callers set the public fields, then bind copies
 * them into the views that Holder looks up in the achievement_card layout. Text auto-size limits
 * in pixels and the two stroke color resources come from Assets. Assets is built from the first
 * bound view's context and reused for later binds of this model. Each bind resets auto-sizing
 * before it sets the new title and description. unbind hands the image view its recycle call
 * before the base class releases the holder.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {

  var achievementImageUrl: String? = null

  var fallbackImage: Drawable? = null

  var title: String? = null

  var description: String? = null

  /**
   * The first string is the visible status text and the second its content description; null hides
   * the status view.
   */
  var statusText: Pair<String, String>? = null

  var background: Drawable? = null

  var sublistType: SublistTitlesController.SublistType? = null

  /**
   * Applied as the alpha of the whole item view, so 1 is fully opaque.
   */
  var opacity: Float = 1f

  /**
   * Chooses the glow stroke color instead of the normal stroke color.
   */
  var highlight: Boolean = false

  var posInSublist: Int = 0

  private lateinit var assets: Assets

  override fun bind(holder: Holder) {
    super.bind(holder)
    // The lateinit guard reads the dimension resources only once per model instance.
    if (!::assets.isInitialized) {
      assets = Assets(holder.itemView.context)
    }

    holder.imageView.showImage(achievementImageUrl, fallbackImage, fallbackImage)

    // Reset and reapply the auto-size configuration programmatically.
    holder.titleView.apply {
      val minSize = assets.titleAutoSizeMinTextSize
      val maxSize = assets.titleAutoSizeMaxTextSize
      // Turning auto-size off and clearing the text drops sizes computed for text a recycled view
      // held before. Uniform sizing is then reapplied with a one-pixel step, so with a 12 to 20 px
      // range the text can take any whole size from 12 to 20.
      TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextView.AUTO_SIZE_TEXT_TYPE_NONE)
      text = ""
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX)
      // Request a new layout so the auto-size settings take effect.
      post { resetAutoSizing(this) }
    }

    holder.descriptionView.apply {
      val minSize = assets.descAutoSizeMinTextSize
      val maxSize = assets.descAutoSizeMaxTextSize
      TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextView.AUTO_SIZE_TEXT_TYPE_NONE)
      text = ""
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX)
      // Request a new layout so the auto-size settings take effect.
      post { resetAutoSizing(this) }
    }
    // The text is set only after the auto-size reset, so sizing measures the new text.
    holder.titleView.text = title
    holder.descriptionView.text = description


    // isGone removes the view from layout as well as hiding it; the text and description then
    // become null.
    holder.statusTextView.isGone = statusText == null
    holder.statusTextView.text = statusText?.first
    holder.statusTextView.contentDescription = statusText?.second
    holder.backgroundView.background = background

    val strokeColor = if (highlight) {
      assets.strokeColorHighlightRes
    } else {
      assets.strokeColorNormalRes
    }
    // The value is a color resource id, which setStrokeColorResource resolves against the view's
    // context.
    holder.backgroundView.setStrokeColorResource(strokeColor)
    holder.itemView.alpha = opacity
  }

  override fun unbind(holder: Holder) {
    // The image view is told it was recycled before the base class unbinds the holder.
    holder.imageView.onViewRecycled()
    super.unbind(holder)
  }

  override fun getDefaultLayout() = R.layout.achievement_card

  /**
   * It is called through post, so the layout request runs after the current bind returns.
   */
  private fun resetAutoSizing(view: TextView) {
    view.requestLayout()
  }

  class Holder : KotlinEpoxyHolder() {
    val card: MaterialCardView by bindRequiredView(R.id.achievement_card, true)
    val backgroundView: ShapeableImageView by bindRequiredView(R.id.background, true)
    val group: View by bindRequiredView(R.id.group, true)
    val imageView: NetflixImageView by bindRequiredView(R.id.image, true)
    val titleView: NetflixTextView by bindRequiredView(R.id.body, true)
    val descriptionView: NetflixTextView by bindRequiredView(R.id.description, true)
    val statusTextView: NetflixTextView by bindRequiredView(R.id.statusText, true)
  }

  /**
   * Dimensions are read once as whole pixels, while the colors stay resource ids.
   */
  internal class Assets(context: Context) {
    val titleAutoSizeMinTextSize = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_title_min_text_size)
    val titleAutoSizeMaxTextSize = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_title_max_text_size)
    val descAutoSizeMinTextSize = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_description_min_text_size)
    val descAutoSizeMaxTextSize = context.resources.getDimensionPixelSize(
      R.dimen.achievement_card_description_max_text_size)
    val strokeColorHighlightRes = R.color.achievement_card_glow_stroke
    val strokeColorNormalRes = R.color.achievement_card_stroke
  }
}
