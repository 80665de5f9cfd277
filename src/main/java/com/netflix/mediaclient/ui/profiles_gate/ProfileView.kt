/*
 * Displays one UserProfile in a FrameLayout that inflates the profile_view binding once and fills
 * it in on each bind. Glide loads the avatar, and the content description names the profile,
 * adding its handle when it has one.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfileViewBinding

/** One profile of the gate: avatar, name, PIN lock and game handle. */
class ProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent and added in init, so the binding's root becomes this frame's
     * child.
     */
    private val binding = ProfileViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        // A generated id lets ProfilesGateActivity list each view in its Flow's referencedIds. A
        // view that was given an id in XML keeps that id.
        if (id == View.NO_ID) id = View.generateViewId()
    }

    fun bind(profile: UserProfile) {
        // A null name shows as an empty string and goes into the description the same way.
        val name = profile.profileName ?: ""
        val handle = profile.fullHandle
        binding.profileName.text = name
        binding.avatarPinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
        // A null or empty handle hides the handle row and selects the formatter that leaves the
        // handle out.
        binding.profileHandleContainer.visibility = if (handle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.profileHandle.text = handle
        contentDescription = if (handle.isNullOrEmpty()) {
            context.getString(R.string.accessibility_select_profile_formatter, name)
        } else {
            context.getString(R.string.accessibility_select_profile_with_handle_formatter, name, handle)
        }
        // With no avatar url no load starts, and the avatar keeps whatever it showed before.
        profile.avatarUrl?.let { Glide.with(context).load(it).into(binding.avatar) }
    }
}
