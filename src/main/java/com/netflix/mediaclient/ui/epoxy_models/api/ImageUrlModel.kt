/*
 * Epoxy model that puts an image URL, an optional background colour, an accessibility description
 * and a click handler onto the NetflixImageView in its Holder. bind applies these fields and
 * unbind removes the listener and background and calls onViewRecycled, so a reused view keeps
 * nothing from the model it showed before.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
    var url: String? = null
    var onClick: View.OnClickListener? = null
    var contentDescription: CharSequence? = null
    var backgroundColor: Int? = null

    override fun getDefaultLayout(): Int = R.layout.epoxy_image_url_model

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Set image
        if (url.isNullOrBlank()) {
            holder.imageView.clearImage()
        } else {
            holder.imageView.showImage(url)
            // A null backgroundColor sets the background to null; a blank url skips this step,
            // which relies on unbind having cleared it.
            holder.imageView.background = backgroundColor?.let { ColorDrawable(it) }
        }

        // Handle content description
        val description = contentDescription
        if (description != null) {
            holder.imageView.contentDescription = description
            holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // The listener is set only when a description exists, so an image without one gets no
            // click handler from this model.
            holder.imageView.setOnClickListener(onClick)
        } else {
            holder.imageView.contentDescription = null
            holder.imageView.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    override fun unbind(holder: Holder) {
        // Remove the click listener and background and release the image
        holder.imageView.setOnClickListener(null)
        holder.imageView.background = null
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
    }
}
