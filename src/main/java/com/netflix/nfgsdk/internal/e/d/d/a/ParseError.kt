/*
 * A view that inflates its layout into itself and shows an optional title and body, hiding each
 * text view when its value is null. The view itself starts invisible. Setting body or title stores
 * the value and then shows or hides the matching child.
 */
package com.netflix.nfgsdk.internal.e.d.d.a

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netflix.nfgsdk.databinding.NetworkError

class ParseError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AuthFailureError(context, attrs, defStyleAttr) {

    private val binding: NetworkError =
        NetworkError.AuthFailureError(LayoutInflater.from(context), this)

    init {
        visibility = INVISIBLE
    }

    fun setBody(value: String?) {
        value?.let {
            binding.ParseError.text = it
            binding.ParseError.visibility = VISIBLE
        } ?: run { binding.ParseError.visibility = GONE }
    }

    var body: String? = null
        /**
         * Renamed because the default setter name would clash on the JVM with setBody(String?).
         */
        @JvmName("body") set(value) {
            field = value
            setBody(value)
        }

    var title: String? = null
        @JvmName("title") set(value) {
            field = value
            setTitle(value)
        }

    fun setTitle(value: String?) {
        value?.let {
            binding.JSONException.text = it
            binding.JSONException.visibility = VISIBLE
        } ?: run { binding.JSONException.visibility = GONE }
    }
}
