/*
 * A banner view showing the current profile's avatar and a welcome line, sliding in from above and
 * back out. Assigning userAgent records the profile guid and fills in the avatar and text. expand
 * and collapse drive translationY with the view animator. Each time the window becomes visible,
 * the view checks the agent again. A logged-out agent removes the view from its parent, and a
 * changed profile guid reloads the profile and replays the welcome expansion.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ServerError
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.l10n.NoConnectionError
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.GamesMenuBinding

class GamesMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "GamesMenuView"
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
        const val INTERPOLATOR_ANIMATION_TENSION = 2.0f
    }

    /**
     * The setter runs on every assignment, so setting the agent refreshes the UI immediately from
     * its current profile. The guid is recorded only for a logged-in agent.
     */
    var userAgent: UserAgent? = null
        set(value) {
            field = value
            if (value != null) {
                if (value.isUserLoggedIn()) {
                    lastProfileGuid = value.currentProfileGuid
                }
                value.currentProfile?.let { updateProfile(it) }
            }
        }

    private val gamesMenuLayout: View
    private val messageHeader: TextView
    var avatar: ImageView
    /**
     * Compared against the agent's guid in onWindowVisibilityChanged to detect a profile switch.
     */
    private var lastProfileGuid: String? = null
    /**
     * A whole-pixel offset of -100dp, used as the start position for expand so the view enters
     * from above.
     */
    private val hiddenTranslationY: Float

    init {
        val binding = GamesMenuBinding.inflate(LayoutInflater.from(context))
        id = R.id.netflix_menu_view
        avatar = binding.profileIconImageView.apply { clipToOutline = true }
        gamesMenuLayout = binding.gamesMenuLayout
        messageHeader = binding.messageHeader
        // The .toInt() truncates the 5dp elevation to whole pixels before it is stored as a float.
        translationZ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt().toFloat()
        visibility = GONE
        hiddenTranslationY = -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt().toFloat()
        addView(binding.root)
    }

    fun expand(isShowWelcomeMessage: Boolean = false, animate: Boolean = true) {
        // The resting position is whatever translationY holds at the time of the call. The view is
        // moved to the hidden offset and animated back to that value.
        val targetTranslationY = translationY
        translationY = hiddenTranslationY
        visibility = VISIBLE
        avatar.visibility = VISIBLE

        if (isShowWelcomeMessage) {
            messageHeader.visibility = VISIBLE
            // The welcome line stays for 3000 ms and is then hidden, independently of the slide
            // animation.
            postDelayed({ messageHeader.visibility = GONE }, 3000L)
        } else {
            messageHeader.visibility = GONE
        }

        // Cancelling first stops a running collapse or expand from fighting this animation over
        // translationY.
        animate().cancel()
        animate()
            .translationY(targetTranslationY)
            .setInterpolator(OvershootInterpolator(2.0f))
            .setDuration(if (animate) 300L else 0L)
            .start()
    }

    fun collapse(onAnimationEnd: () -> Unit) {
        animate().cancel()
        // Moving up by the view's own height places it fully above its top. The tension-2
        // anticipate curve pulls it down slightly before it leaves.
        animate()
            .translationY(height * -1f)
            .setInterpolator(AnticipateInterpolator(2.0f))
            .setDuration(300L)
            .withEndAction {
                // The view is marked GONE only after the motion ends, and then the caller's
                // callback runs.
                visibility = GONE
                onAnimationEnd()
            }
            .start()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log.ParseError(TAG, "onWindowVisibilityChanged: $visibility ${visibility == VISIBLE}")
        if (visibility == VISIBLE) {
            userAgent?.let { agent ->
                if (!agent.isUserLoggedIn()) {
                    (parent as? ViewGroup)?.removeView(this)
                    return
                }
                // A guid differing from the recorded one means the profile changed while hidden.
                // The guid is updated only when a profile object exists, so a null profile leaves
                // it to be retried on the next visibility change.
                if (agent.currentProfileGuid != lastProfileGuid) {
                    agent.currentProfile?.let { profile ->
                        lastProfileGuid = agent.currentProfileGuid
                        updateProfile(profile)
                        expand(isShowWelcomeMessage = true)
                    }
                }
            }
        }
    }

    private fun updateProfile(profile: UserProfile) {
        try {
            // When this check on the context returns true, nothing is loaded and only a log line
            // is written.
            if (ServerError.AuthFailureError(context)) {
                Log.NoConnectionError(TAG, "updateView: activity finishing or destroyed")
            } else {
                context?.let { ctx ->
                    Glide.with(ctx).load(profile.avatarUrl).into(avatar)
                    // The display name falls back to profileName when fullHandle is null, empty or
                    // only spaces, for example "  ".
                    val displayName = if (profile.fullHandle.isNullOrBlank()) profile.profileName else profile.fullHandle
                    // Resources of the user's chosen locale
                    val resources = NoConnectionError.AuthFailureError(ctx).resources
                    messageHeader.text = Html.fromHtml(
                        resources.getString(R.string.welcome_header, displayName),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    // The content description copies the rendered welcome text for accessibility.
                    gamesMenuLayout.contentDescription = messageHeader.text
                }
            }
        } catch (e: Exception) {
            // Any exception from image loading or text formatting is logged and swallowed, which
            // leaves the previous avatar and text in place.
            Log.AuthFailureError(TAG, "updateView: $e")
        }
    }
}
