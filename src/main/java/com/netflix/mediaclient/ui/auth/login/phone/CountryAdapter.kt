/*
 * A RecyclerView adapter that lists countries with their dial codes. Entries flagged as the
 * current location come first, and the rest are sorted by upper-cased name. swapData re-sorts the
 * new list and redraws every row, and a null list shows as empty. Each bound row shows the name
 * and code, highlights the current location and sends a tap to the listener.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ServerError
import kotlin.comparisons.compareBy

/**
 * Booleans order false before true, so negating currentLocation sorts those entries before the rest.
 */
private val sortKeyOne = { country: PhoneCodeListWrapper ->  !country.currentLocation}
/**
 * The name key breaks ties only among entries with the same location flag, and upper-casing makes
 * the order ignore case: "albania" sorts before "Algeria" because "ALBANIA" precedes "ALGERIA".
 */
private val sortKeyTwo = { country: PhoneCodeListWrapper ->  country.phoneCode.name.toUpperCase()}
class CountryAdapter(private var listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?, data: List<PhoneCodeListWrapper>?) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    private var countries = sortData(data)
    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        countries = sortData(newData)
        notifyDataSetChanged()
    }

    /**
     * Returns a new sorted list, or null for null input. sortedWith is stable, so entries with
     * equal keys keep their input order.
     */
    fun sortData(list: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        return list?.sortedWith(compareBy(sortKeyOne, sortKeyTwo))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrapper = countries?.get(position)
        if (wrapper?.phoneCode != null) {
            val name = wrapper.phoneCode.name
            val dial_code = wrapper.phoneCode.code
            holder.textView.text = holder.itemView.context?.getString(R.string.country_name_and_phone_code, name, dial_code)
            // The listener captures this row's phoneCode and replaces any listener left by an
            // earlier binding of a recycled holder.
            holder.itemView.setOnClickListener {
                listener?.onCountrySelected(wrapper.phoneCode)
            }
            // Both branches set the label and the background because holders are reused; a row
            // could otherwise keep the highlight of a previous current-location entry.
            if (wrapper.currentLocation) {
                holder.currentLocationLabel.visibility = View.VISIBLE
                holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
            } else {
                holder.currentLocationLabel.visibility = View.GONE
                holder.itemView.background = null
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return countries?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ServerError = ServerError.bind(itemView)
        val textView: TextView = binding.NoConnectionError
        val currentLocationLabel: TextView = binding.NetworkError

    }
}
