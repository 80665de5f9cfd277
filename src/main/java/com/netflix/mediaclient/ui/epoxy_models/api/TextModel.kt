package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/**
 * Epoxy model for rendering simple text that can be optionally clicked.
 * Can optionally have links within the text by setting linksClickable to true.
 */
abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {
    var text: CharSequence? = null
    var onClick: View.OnClickListener? = null
    var stringId: Int = -1
    var linksClickable = false
    override var isSticky = false

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_text_model
    }

    override fun bind(holder: Holder) {
        // A positive stringId takes precedence over text; the default of -1 means text is shown.
        holder.textView.text = if (stringId > 0) {
            holder.textView.resources.getString(stringId)
        } else {
            text
        }
        holder.textView.setOnClickListener(onClick)
        holder.textView.isFocusable = true
        // set movement method to Link Movement method to have support for native
        // links within the text
        holder.textView.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
    }

    override fun unbind(holder: Holder) {
        // Clearing the listener stops a recycled view from calling back into a model it no longer
        // shows.
        holder.textView.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var textView: NetflixTextView

        override fun onViewBound(itemView: View) {
            // If the layout has no child with id text, the item view itself must be the
            // NetflixTextView.
            textView = itemView.findViewById(R.id.text) ?: itemView as NetflixTextView
        }
    }
}
