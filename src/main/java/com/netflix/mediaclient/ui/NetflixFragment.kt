/*
 * A Fragment base that, once its view exists, has Glide load a bundled blurred portrait image from
 * the app assets into a BackgroundTarget wrapping the root view. Subclasses keep this background
 * only if they call super.onViewCreated.
 */
package com.netflix.mediaclient.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DeepLinkSharedContext as ImageUtils

open class NetflixFragment : Fragment() {

    companion object {
        const val TAG = "NetflixFragment_TAG"
        const val BG_IMAGE_URL =
            "file:///android_asset/BlurredBoxShot_Portrait.jpg"
        const val BG_LANDSCAPE_IMAGE_URL =
            "file:///android_asset/BlurredBoxShot_Landscape.jpg"
        const val SAMPLE_BG_IMAGE_URL =
            "file:///android_asset/Sample_BlurredBoxShot_Portrait.jpg"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only exceptions thrown while starting the load are caught and logged, so view creation
        // continues; Glide reports later load failures elsewhere.
        try {
            Glide.with(this).load(BG_IMAGE_URL).into(ImageUtils.BackgroundTarget(view))
        } catch (e: Exception) {
            Log.e(TAG, "setSDKBackground: Exception while loading game background in SDK")
        }
    }
}
