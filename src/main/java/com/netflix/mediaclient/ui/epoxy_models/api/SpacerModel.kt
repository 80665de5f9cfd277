/*
 * Epoxy model for an empty spacer view. bind copies the visibility, an optional size, the click
 * listener and a measuring opt-in tag onto the item view. Its holder has no bound child views.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
    var clickListener: View.OnClickListener? = null
    var visibility: Int = View.VISIBLE
    var width: Int? = null
    var height: Int? = null
    var optInMeasuring: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.epoxy_basic_view

    override fun createNewHolder(parent: ViewParent): KotlinEpoxyHolder {
        return object : KotlinEpoxyHolder() {}
    }

    override fun bind(holder: KotlinEpoxyHolder) {
        holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)
        holder.itemView.visibility = visibility
        // A null width or height leaves the existing layout params in place, possibly from an
        // earlier bind, and requestLayout makes new sizes take effect.
        width?.let {
            holder.itemView.layoutParams.width = it
        }

        height?.let {
            holder.itemView.layoutParams.height = it
        }

        holder.itemView.requestLayout()
        holder.itemView.setOnClickListener(clickListener)
    }
}
