package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.databinding.AchievementCountBinding
import com.netflix.nfgsdk.databinding.DeviceInfoBinding
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

// The menu's views under the names MenuFragment reads them by.
internal val MenuFragmentBinding.appIcon get() = closeButton
internal val MenuFragmentBinding.content get() = menu
internal val MenuFragmentBinding.handleButton get() = manageGameHandleButton
internal val MenuFragmentBinding.helpButton get() = accountSettings
internal val MenuFragmentBinding.helpCenterButton get() = helpSettings
internal val MenuFragmentBinding.guidelinesButton get() = communityGuidelinesSettings
internal val MenuFragmentBinding.versionInfo get() = aboutDevice
internal val MenuFragmentBinding.achievementCount get() = achievementCountGroup
internal val DeviceInfoBinding.esnText get() = deviceEsn
internal val DeviceInfoBinding.sdkVersionText get() = ngpUserVer
internal val DeviceInfoBinding.gameVersionText get() = gameAppVersion
internal val AchievementCountBinding.achievementCountGroup get() = card
internal val AchievementCountBinding.achievementCountText get() = achievementCount
