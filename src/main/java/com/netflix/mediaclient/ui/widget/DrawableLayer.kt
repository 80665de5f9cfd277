/*
 * Draws one optional drawable as a layer over a host view, placed by gravity inside either the
 * view's full size or its padded box, and forwards tint, layout direction, hotspot and drawable
 * state to it. setDrawable makes the view the drawable's callback and requests layout. setDrawable
 * and onMeasured mark the bounds dirty, and draw recomputes them only then, just before drawing.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View

import com.netflix.mediaclient.JSONException

class DrawableLayer(private val view: View, private val insidePadding: Boolean = true) : NetflixImageView.Layer {
    private var drawable: Drawable? = null
    /**
     * Bounds stay cached between frames until a new measure or a new drawable sets this flag.
     */
    private var boundsDirty: Boolean = true

    private val inRect = Rect()
    private val outRect = Rect()

    var tintList: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintList(value)
            }
        }

    var tintMode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintMode(value)
            }
        }

    override var layoutDirection: Int
        get() {
            // Without drawable layout direction support, or with no drawable, the host view's
            // direction is reported instead.
            return if (!NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION || drawable == null) {
                view.layoutDirection
            } else {
                drawable!!.layoutDirection
            }
        }
        set(value) {
            if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                drawable?.setLayoutDirection(value)
            }
        }

    var gravity = Gravity.FILL
        set(value) {
            var gravity = value
            if (field != gravity) {
                // Missing axes are filled in, so CENTER_VERTICAL alone becomes CENTER_VERTICAL or
                // START, and CENTER_HORIZONTAL alone becomes CENTER_HORIZONTAL or TOP.
                if (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                    gravity = gravity or Gravity.START
                }
                if (gravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                    gravity = gravity or Gravity.TOP
                }

                field = gravity

                // A new gravity only changes placement when a drawable exists, so layout is
                // requested just then.
                if (drawable != null) {
                    view.requestLayout()
                }
            }
        }

    init {
        layoutDirection = view.layoutDirection
    }

    fun getDrawable(): Drawable? = drawable

    fun setDrawable(drawable: Drawable?) {
        if (this.drawable != drawable) {
            // The old drawable's callback is cleared and it is unscheduled, so it no longer
            // invalidates or animates the view.
            if (this.drawable != null) {
                this.drawable!!.callback = null
                view.unscheduleDrawable(this.drawable)
            }

            this.drawable = drawable

            // Tint, direction and state set earlier through the setters are reapplied so the new
            // drawable matches them.
            this.drawable?.setTintList(tintList)
            this.drawable?.setTintMode(tintMode)

            this.drawable?.callback = view
            layoutDirection = view.layoutDirection

            drawableStateChanged()
            boundsDirty = true

            // The intrinsic size may have changed
            view.requestLayout()
        }
    }

    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
        boundsDirty = true
    }

    override fun draw(canvas: Canvas) {
        if (drawable != null) {
            if (boundsDirty) {
                boundsDirty = false

                // Here true uses the whole view and false uses the padded box.
                if (insidePadding) {
                    // Apply using full size.
                    inRect.set(0, 0, view.width, view.height)
                } else {
                    // Apply using padding size.
                    inRect.set(view.paddingLeft, view.paddingTop, view.width - view.paddingRight, view.height - view.paddingBottom)
                }

                // For a 100x100 box and a 20x20 drawable, CENTER gives bounds (40,40,60,60); FILL
                // stretches it to the whole box.
                Gravity.apply(gravity, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight, inRect, outRect, view.layoutDirection)
                drawable!!.bounds = outRect
            }

            drawable!!.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        drawable?.setHotspot(x, y)
    }

    override fun jumpDrawablesToCurrentState() {
        drawable?.jumpToCurrentState()
    }

    override fun drawableStateChanged() {
        if (drawable != null && drawable!!.isStateful()) {
            drawable!!.setState(view.drawableState)
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // The identity check lets the view accept invalidation callbacks from this drawable.
        return who === drawable
    }

    companion object : JSONException("DrawableLayer")
}
