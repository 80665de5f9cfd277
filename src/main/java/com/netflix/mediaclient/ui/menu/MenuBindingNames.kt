/*
 * Maps the names MenuFragment uses to the generated members of the menu, device info and
 * achievement count bindings, and finds the child views of a ProfileView by id. The binding names
 * only forward to generated members. The ProfileView names call ViewCompat.requireViewById on
 * every read, which searches the view's tree each time and throws IllegalArgumentException when
 * the id is missing.
 */
package com.netflix.mediaclient.ui.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementCountBinding
import com.netflix.nfgsdk.databinding.DeviceInfoBinding
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

// The menu's views under the names MenuFragment reads them by.
internal val MenuFragmentBinding.appIcon get() = closeButton
internal val MenuFragmentBinding.content get() = menu
internal val MenuFragmentBinding.handleButton get() = manageGameHandleButton
/**
 * helpButton reads accountSettings, while helpCenterButton reads helpSettings.
 */
internal val MenuFragmentBinding.helpButton get() = accountSettings
internal val MenuFragmentBinding.helpCenterButton get() = helpSettings
internal val MenuFragmentBinding.guidelinesButton get() = communityGuidelinesSettings
internal val MenuFragmentBinding.versionInfo get() = aboutDevice
/**
 * The name achievementCountGroup means two different things. On MenuFragmentBinding it is the
 * generated member that achievementCount returns; on AchievementCountBinding it is an extension
 * that returns card.
 */
internal val MenuFragmentBinding.achievementCount get() = achievementCountGroup
internal val DeviceInfoBinding.esnText get() = deviceEsn
internal val DeviceInfoBinding.sdkVersionText get() = ngpUserVer
internal val DeviceInfoBinding.gameVersionText get() = gameAppVersion
internal val AchievementCountBinding.achievementCountGroup get() = card
internal val AchievementCountBinding.achievementCountText get() = achievementCount

// The profile views of the menu's ProfileView (profile_view layout).
internal val ProfileView.avatar get() = ViewCompat.requireViewById<NetflixImageView>(this, R.id.avatar)
/**
 * Every getter below repeats the tree search, so a view used several times in a row is best read
 * once into a local.
 */
internal val ProfileView.pinLock get() = ViewCompat.requireViewById<View>(this, R.id.avatar_pin_lock)
internal val ProfileView.profileName get() = ViewCompat.requireViewById<TextView>(this, R.id.profile_name)
internal val ProfileView.profileHandle get() = ViewCompat.requireViewById<TextView>(this, R.id.profile_handle)
internal val ProfileView.profileHandleIcon get() = ViewCompat.requireViewById<ImageView>(this, R.id.icon_handle)
internal val ProfileView.profileHandleContainer get() = ViewCompat.requireViewById<View>(this, R.id.profile_handle_container)
