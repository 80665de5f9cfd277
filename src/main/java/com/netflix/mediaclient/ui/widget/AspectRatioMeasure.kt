package com.netflix.mediaclient.ui.widget

import android.view.View
import android.view.ViewGroup

object AspectRatioMeasure {
    /**
     * aspectRatio is width / height, and only one dimension is derived, from the other. Example:
     * width 300, widthPadding 20, heightPadding 10, ratio 2 gives height 280 / 2 + 10 = 150.
     */
    fun updateMeasureSpec(spec: Spec, aspectRatio: Float?, layoutParams: ViewGroup.LayoutParams?, widthPadding: Int, heightPadding: Int) {
        // null, 0f, or negative values are all invalid aspect ratios - ignore
        if (aspectRatio == null || aspectRatio <= 0f || layoutParams == null) {
            return
        }

        val h = layoutParams.height
        // Height takes precedence: when both dimensions are unspecified, only the height is
        // derived.
        if (h == 0 || h == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Height is unspecified, so update the height based on our aspect ratio
            val w = View.MeasureSpec.getSize(spec.width) - widthPadding
            val hNew = (w / aspectRatio + heightPadding).toInt()
            // resolveSize caps the derived size at an AT_MOST or EXACTLY parent limit before it is
            // fixed as EXACTLY.
            spec.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize(hNew, spec.height), View.MeasureSpec.EXACTLY)
            return
        }

        val w = layoutParams.width
        if (w == 0 || w == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Width is unspecified, so update the width based on our aspect ratio
            val h2 = View.MeasureSpec.getSize(spec.height) - heightPadding
            val wNew = (h2 * aspectRatio + widthPadding).toInt()
            spec.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize(wNew, spec.width), View.MeasureSpec.EXACTLY)
        }
    }

    class Spec {
        var width = 0
        var height = 0
    }
}
