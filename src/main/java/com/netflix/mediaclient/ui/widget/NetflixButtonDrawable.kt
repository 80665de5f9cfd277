/*
 * Builds a button's ripple drawable from one attributes object. Companion helpers derive the three
 * superclass constructor arguments: the ripple color, a rounded filled background with an optional
 * stroke, and a rounded mask with the same corner radius. When borderlessRipple is set, background
 * and mask are both null, so only the ripple layer remains.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.netflix.mediaclient.JSONException

/**
 * NetflixButtonDrawable renders a ripple over a rounded, optionally stroked button background.
 */
class NetflixButtonDrawable(attributes: NetflixButtonAttributes) :
    RippleDrawable(
        createRippleColor(attributes),
        createGradientBackground(attributes),
        createRippleMask(attributes)
    ) {

    /**
     * These helpers live in the companion because the superclass constructor arguments are
     * evaluated before any instance exists.
     */
    companion object : JSONException("NetflixButtonDrawable") {

        private fun createRippleMask(attributes: NetflixButtonAttributes): Drawable? {
            /**
             * The ripple mask is a ShapeDrawable with a RoundRectShape that uses the
             * button's corner radius for every corner.
             */
            if (attributes.borderlessRipple) {
                // With no mask and no content, RippleDrawable draws an unbounded ripple.
                return null
            }

            ShapeDrawable().apply {
                val r = attributes.cornerRadius
                // Eight values are x/y radius pairs for the four corners; r = 8 rounds every
                // corner by 8 px.
                val radius = floatArrayOf(r, r, r, r, r, r, r, r)
                val shape = RoundRectShape(radius, null, null)
                setShape(shape)
                return this
            }
        }

        private fun createGradientBackground(attributes: NetflixButtonAttributes): Drawable? {
            if (attributes.borderlessRipple) {
                return null
            }

            GradientDrawable().apply {
                // A zero or negative width leaves the background without a stroke.
                if (attributes.strokeWidth > 0) {
                    setStroke(attributes.strokeWidth, attributes.strokeColor)
                }
                setColor(attributes.buttonColor)
                cornerRadius = attributes.cornerRadius
                return this
            }
        }

        private fun createRippleColor(attributes: NetflixButtonAttributes): ColorStateList {
            // One color applies to every state.
            return ColorStateList.valueOf(attributes.rippleColor)
        }
    }
}
