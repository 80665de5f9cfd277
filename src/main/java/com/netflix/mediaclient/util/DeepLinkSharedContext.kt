/*
 * Pulls a deep-link context (a source and a shared UUID) out of an incoming Intent, and holds a
 * Glide target that paints a loaded drawable as a view's background. fromIntent reads the "source"
 * and "sharedUuid" extras and returns null in three cases: a null intent, a true result from the
 * UUID check, or a source other than "samurai". Otherwise it builds an instance through the
 * private constructor.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netflix.mediaclient.Log

class DeepLinkSharedContext {

    /** Glide target that sets the loaded drawable as the view's background. */
    class BackgroundTarget(private val view: View) : CustomTarget<Drawable>() {
        /**
         * Clearing sets the placeholder as the background, so the view drops the cleared drawable.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        /**
         * Replaces whatever background the view had; no bounds or scaling are applied here.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }
    }

    @JvmField
    var source: String? = null

    @JvmField
    var uuid: String? = null

    /**
     * Leaves both fields null for callers to fill through the public fields.
     */
    constructor() {}

    private constructor(source: String?, uuid: String?) {
        this.source = source
        this.uuid = uuid
    }

    override fun toString(): String {
        return "DeepLinkSharedContext{" +
                "uuid='" + uuid + '\''.toString() +
                ", source='" + source + '\''.toString() +
                '}'.toString()
    }

    companion object {
        private const val TAG = "DeepLinkSharedContext"

        @JvmStatic
        fun fromIntent(intent: Intent?): DeepLinkSharedContext? {
            if (intent == null) return null
            Log.JSONException(TAG, "Checking for deep link from other app", intent)
            val source = intent.getStringExtra("source")
            val sharedContent = intent.getStringExtra("sharedUuid")
            // The UUID is checked first, so a true result returns null before the source is looked
            // at.
            if (start.NoConnectionError(sharedContent)) {
                Log.NoConnectionError(TAG, "Deep link not found.")
                return null
            }
            // The comparison ignores case, so "Samurai" also passes, while a null source fails.
            if (!"samurai".equals(source, ignoreCase = true)) {
                Log.ParseError(TAG, "Source is not streaming app, but %s", source)
                return null
            }
            val deepLinkContext = DeepLinkSharedContext(source, sharedContent)
            Log.ParseError(TAG, "Deep link found: %s", deepLinkContext)
            return deepLinkContext
        }
    }
}
