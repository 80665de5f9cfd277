package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** The image view of the SDK's layouts; loads images by url. */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Loads url into this view, showing placeholder while loading and error if it fails. */
    fun showImage(url: String?, placeholder: Drawable? = null, error: Drawable? = null) {
        Glide.with(this).load(url).placeholder(placeholder).error(error).into(this)
    }

    fun clearImage() {
        onViewRecycled()
        setImageDrawable(null)
    }

    /** Cancels a pending load and releases the loaded image. */
    fun onViewRecycled() {
        Glide.with(this).clear(this)
    }

    /** A drawing layer over the view, fed with the view's state changes. */
    interface Layer {
        var layoutDirection: Int
        fun onMeasured(measuredWidth: Int, measuredHeight: Int)
        fun draw(canvas: Canvas)
        fun drawableHotspotChanged(x: Float, y: Float)
        fun jumpDrawablesToCurrentState()
        fun drawableStateChanged()
        fun verifyDrawable(who: Drawable): Boolean
    }

    companion object {
        // Drawable.setLayoutDirection exists from API 23.
        val SUPPORT_DRAWABLE_LAYOUT_DIRECTION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
