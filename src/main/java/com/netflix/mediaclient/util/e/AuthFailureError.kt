package com.netflix.mediaclient.util.e

import android.content.Context

/** Fills the named placeholders (`{name}`) of a string resource. */
class AuthFailureError {
    companion object NetworkError {
        private val templates = HashMap<Int, String>()

        /** The same formatter under the name the achievement cards use. */
        @JvmField
        val AuthFailureError_3 = this

        /** The resource [resId] with each `{key}` replaced by its value. */
        @JvmStatic
        fun NetworkError(resId: Int, context: Context, vararg values: Pair<String, String>): String {
            var text = synchronized(templates) { templates.getOrPut(resId) { context.getString(resId) } }
            for ((key, value) in values) text = text.replace("{$key}", value)
            return text
        }

        /** Drops the read templates, so the next call reads them in the current locale. */
        @JvmStatic
        fun NetworkError() = synchronized(templates) { templates.clear() }
    }
}
