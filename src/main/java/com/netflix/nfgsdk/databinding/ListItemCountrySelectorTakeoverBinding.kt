package com.netflix.nfgsdk.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.netflix.nfgsdk.R

/** Binds list_item_country_selector_takeover: the country text and the current-location label. */
class ListItemCountrySelectorTakeoverBinding private constructor(
    private val rootView: View,
    val text: TextView,
    val currentLocationLabel: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ListItemCountrySelectorTakeoverBinding =
            ListItemCountrySelectorTakeoverBinding(rootView, find(rootView, R.id.text), find(rootView, R.id.currentLocationLabel))

        @JvmStatic
        fun NetworkError(rootView: View) = bind(rootView)

        private fun find(root: View, id: Int): TextView = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
