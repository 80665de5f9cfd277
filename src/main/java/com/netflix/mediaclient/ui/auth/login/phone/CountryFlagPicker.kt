/*
 * A horizontal, wrap-content view that shows a country flag. updateFlag asks Glide to load the
 * flag asset URL for a country code into the image view. For accessibility the view describes
 * itself as the country code control and reports itself as a button.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.reinitForVppa

class CountryFlagPicker@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private var binding = reinitForVppa.AuthFailureError(LayoutInflater.from(context), this)
    private val flagImage: NetflixImageView = binding.NetworkError

    /**
     * Glide cancels any earlier load into the same view, so the flag from the latest call is the
     * one shown.
     */
    fun updateFlag(countryCode: String) {
        Glide.with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
            .into(flagImage)
    }

    init {
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    /**
     * Reporting Button's class name makes screen readers announce this view as a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
