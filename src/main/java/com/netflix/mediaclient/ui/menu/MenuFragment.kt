/*
 * Builds the in-game menu screen by inflating its binding, getting a MenuSettingsViewModel from
 * the host activity, and registering LiveData observers for profiles, navigation events, ESN and
 * achievement counts before attaching click listeners. Profile data flows from the view model's
 * profiles LiveData into handleResponse, which renders the current profile and then clears the
 * loading overlay. Navigation events drive dialogs, toasts and activity launches. The loading
 * overlay is shared state: the Loading event dims and disables the content, and hideLoadingScreen
 * restores it. The view model must exist before any observer is registered, and signOutSetting and
 * switchProfileButton must be assigned before updateButtons runs.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import android.icu.text.MessageFormat
import android.content.res.Configuration

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetworkError
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.uiInfra.a.ParseError
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.JSONException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServerError
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.ShowHandleCreationFlow
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.ShowInAppWebView
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.ShowLogoutError
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.ShowPinDialog
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.ShowProfileSwitchOfflineError
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.ShowRefreshProfilesError
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.ShowTokenError
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.NoConnectionError
import com.netflix.mediaclient.util.removeIfExclusiveContext
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding
import com.netflix.mediaclient.util.e.AuthFailureError

/**
 * Menu fragment whose view model is scoped to the host activity through ViewModelProvider, so view
 * model state such as currentProfile outlives this fragment's view.
 */
class MenuFragment : NetflixFragment() {
  /**
   * Passed to the factory in createViewModel; it only matters when the provider has no existing
   * view model for the activity.
   */
  private val achievementsRepo: AchievementsRepo = ParseError.ParseError()
  /**
   * Built once per fragment instance from the session id; used only to log achievement taps.
   */
  private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

  private lateinit var binding: MenuFragmentBinding
  /**
   * Nullable because it comes from findViewById; every use goes through a safe call.
   */
  private var loadingView: ProgressBar? = null
  private lateinit var viewModel: MenuSettingsViewModel
  private lateinit var switchProfileButton: NetflixTextButton
  private lateinit var signOutSetting: NetflixTextButton

  /**
   * Stays false until the first onPause, so the first onResume does not refetch profiles that
   * onCreateView has just requested.
   */
  private var wasPaused: Boolean = false

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager attaches the returned root view itself.
    binding = MenuFragmentBinding.inflate(inflater, container, false)
    loadingView = binding.root.findViewById(R.id.loading_view)
    // viewModel is lateinit and every observer below reads it, so it must be assigned here before
    // anything else touches it.
    activity?.let { activity ->
      // Obtain view model shared with the activity
      viewModel = createViewModel(activity)
    }
    // Bound to viewLifecycleOwner, so it stops when the view is destroyed; each emission
    // re-renders the current profile and hides the loading overlay.
    viewModel.profiles.observe(viewLifecycleOwner) { profiles ->
      handleResponse(profiles)
    }
    fetchProfilesList()
    refreshProfilesListAsync()

    // Handle navigation Events
    viewModel.navigateTo.observe(viewLifecycleOwner, { event ->
      when (event) {
        // Close finishes the whole host activity, not just this fragment.
        Event.Close -> activity?.finish()
        is ShowProfileSwitchOfflineError -> {
          // If the fragment has no context, no dialog is built and nothing is reported, but the
          // spinner below is still hidden.
          context?.run {
            AlertDialog.Builder(
              this,
              R.style.CustomAlertDialogStyle
            ).setTitle(this@MenuFragment.resources.getText((R.string.error_offline_switch_profile_title)))
              .setMessage(this@MenuFragment.resources.getText(R.string.error_offline_switch_profile_message))
              .setPositiveButton(android.R.string.ok, null).NoConnectionError()
            com.netflix.mediaclient.ParseError.NetworkError(ErrorType.network, "error_offline_profile_switch", StatusCode.NETWORK_ERROR.NoConnectionError().toString())
          }

          // Only the spinner is hidden here; the alpha and disabled state set by the Loading event
          // are left unchanged, unlike in hideLoadingScreen.
          loadingView?.visibility = View.INVISIBLE
        }
        is ShowLogoutError -> {
          // The backend message goes only to the log; the user sees the generic logout-error
          // string.
          Log.NoConnectionError(TAG, "Unable to log user out, message from backend ${event.message}")
          Toast.makeText(context, resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
          // The event's status is passed to the same reporting call that the other error branches
          // use.
          com.netflix.mediaclient.ParseError.NetworkError(ErrorType.identity, event.status, true)
        }
        is ShowRefreshProfilesError -> {
          // This branch calls hideLoadingScreen, so the content is restored to full alpha and
          // enabled again.
          Log.NoConnectionError(TAG, "unable to fetch latest profiles from server")
          Toast.makeText(context, resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
          hideLoadingScreen()
          com.netflix.mediaclient.ParseError.NetworkError(ErrorType.network, "error_no_network_message", StatusCode.NETWORK_ERROR.NoConnectionError().toString())
        }
        is ShowPinDialog -> {
          // The dialog is shown with the tag "ProfilePinDialogFragment_TAG", built from the
          // class's simple name.
          activity?.let { activity ->
            ProfilePinDialogFragment.newInstance(event.profile.profileGuid).show(
              activity.getSupportFragmentManager(),
              ProfilePinDialogFragment::class.java.simpleName + "_TAG");
          }
        }
        is ShowHandleCreationFlow -> {
          // Open Handle creation flow
          activity?.let { activity ->
            IdentityActivity.startIdentityCreationActivity(activity)
          }
        }

        is ShowInAppWebView -> {
          activity?.let { activity ->
            AccountWebViewActivity.startActivity(activity, event.url)
          }
        }

        // Dims the content to 40% opacity and disables it; handleResponse and the refresh-error
        // branch undo this through hideLoadingScreen.
        Event.Loading -> {
          binding.content.alpha = 0.4f
          binding.content.isEnabled = false
          loadingView?.visibility = View.VISIBLE
        }

        // Unlike the other branches, this one uses requireContext, so it needs the fragment to be
        // attached.
        ShowTokenError -> {
          // Inform the user that the auto-login token could not be fetched
          Toast.makeText(requireContext(), R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT).show()
        }
      }
    })

    // Retrieve app icon from activity
    activity?.packageName?.let { packageName ->
      activity?.packageManager?.getPackageInfo(packageName, PackageManager.GET_META_DATA)
    }?.applicationInfo?.let { applicationInfo ->
      binding.appIcon.setImageResource(applicationInfo.icon)
    }

    // Manage handle action behavior
    binding.handleButton.setOnClickListener {
      // Always opens identity creation; only the button's label, set in handleResponse, differs
      // between creating and managing a handle.
      activity?.let { activity ->
        IdentityActivity.startIdentityCreationActivity(activity)
      }
    }


    // Assigned here because updateButtons toggles it by connectivity.
    switchProfileButton = binding.switchProfileButton
    switchProfileButton.setOnClickListener {
      activity?.let { activity ->
        startActivity(Intent(activity, ProfilesGateActivity::class.java))
        // Finishing the host activity means going back from the profiles gate does not return to
        // this menu.
        activity.finish()
      }
    }

    // When Logger.AuthFailureError is true for the current profile, the profiles gate is opened.
    // In every case the activity is then finished, which differs from onActivityBackPressed.
    binding.appIcon.setOnClickListener {
      viewModel.currentProfile?.let { profile ->
        if (Logger.AuthFailureError(profile)) {
          startActivity(Intent(activity,  ProfilesGateActivity::class.java))
        }
      }
      activity?.finish()
    }

    // Community guidelines link
    binding.guidelinesButton.setOnClickListener {
      // The help center button makes the same seven-argument call with a different base address.
      // The page also receives the current profile's ucid, which is null when there is no current
      // profile.
      val url = removeIfExclusiveContext.NetworkError(
          "https://help.streaming.example/legal/gamescommunityguidelines",
          null,
          null,
          false,
          false,
          ServerError.NetworkError()?.ParseError(),
          context?.let { com.netflix.mediaclient.util.ParseError.NoConnectionError(it) })
      ExternalLinkActivity.startActivity(requireActivity(), url, viewModel.currentProfile?.ucid)
    }

    // Each tap registers one more observer on esn, and every registered observer runs again on
    // each later esn emission, starting a new token fetch each time.
    binding.helpButton.setOnClickListener {
      viewModel.esn.observe(viewLifecycleOwner) { it ->
        val helpUrl = removeIfExclusiveContext.ParseError(requireContext())
        // The lambda builds the help address from helpUrl, the fetched token and the ESN value
        // this observer received.
        viewModel.fetchAutoLoginTokenAndOpenUrlInApp { token ->
          removeIfExclusiveContext.NetworkError(helpUrl, token, it, true)
        }
      }
    }

    // Help center link
    binding.helpCenterButton.setOnClickListener {
      val url = removeIfExclusiveContext.NetworkError(
          "https://help.streaming.example/help?",
          null,
          null,
          false,
          false,
          ServerError.NetworkError()?.ParseError(),
          context?.let { com.netflix.mediaclient.util.ParseError.NoConnectionError(it) })
      ExternalLinkActivity.startActivity(requireActivity(), url, viewModel.currentProfile?.ucid)
    }

    // Assigned before updateButtons at the end of onCreateView, which reads it.
    signOutSetting = binding.signOutSetting
    signOutSetting.setOnClickListener {
      // Logout runs only from the confirming button; cancel just closes the dialog.
      activity?.let { activity ->
        AlertDialog.Builder(
          activity,
          R.style.CustomAlertDialogStyle
        )
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ ->
              viewModel.logout()
            }.NoConnectionError()
      }
    }

    // The request is made before the observer below is registered; LiveData still delivers the
    // latest value once that observer becomes active.
    viewModel.getEsn()

    viewModel.esn.observe(viewLifecycleOwner) { it ->
      binding.versionInfo.esnText.text = getString(R.string.label_help_esn, it)
    }

    // A long press reveals the game version and ESN lines; returning true consumes the gesture so
    // no normal click follows.
    binding.versionInfo.sdkVersionText.let { versionInfo ->
      versionInfo.setOnLongClickListener {
        binding.versionInfo.gameVersionText.visibility = View.VISIBLE
        binding.versionInfo.esnText.visibility = View.VISIBLE
        true
      }
      versionInfo.text = getString(R.string.label_help_sdk_version, viewModel.ngpVersion)
    }

    activity?.let { activity ->
      binding.versionInfo.gameVersionText.text = activity.getString(R.string.label_help_game_app_version, viewModel.getGameAppVersion(activity.applicationContext))
    }

    // The achievements block is wired only when this check is true; otherwise the group keeps
    // whatever visibility the layout gives it.
    if (Request.AuthFailureError.NetworkError()) {
      binding.achievementCount.apply {
        AccessibilityUtils.setAccessibilityRoleDescription(achievementCountGroup, AccessibilityUtils.RoleDescription.BUTTON)
        achievementCountGroup.setOnClickListener {
          menuCl.logAchievementsTapped()
          AchievementsActivity.startAchievementsActivity(requireActivity())
        }
        // distinctUntilChanged skips a value that equals the previous one, so repeated identical
        // counts do not re-render.
        viewModel.achievementCount.distinctUntilChanged().observe(viewLifecycleOwner) {
          // AuthFailureError() is used as the total and NetworkError() as the unlocked count. For
          // example, 3 unlocked out of 10 shows the group, and both the spoken label and the
          // visible text receive unlocked=3 and total=10. A total of 0 hides the group.
          if (it.AuthFailureError() > 0) {
            achievementCountGroup.visibility = View.VISIBLE
            // ICU MessageFormat fills named arguments from the map, so the resource string refers
            // to them as unlocked and total.
            achievementCountGroup.contentDescription = mapOf(
              "unlocked" to it.NetworkError(),
              "total" to it.AuthFailureError()
            ).let { hash ->
              MessageFormat.format(getString(R.string.achievement_count_label_with_count_a11y),
                hash
              )
            }
            achievementCountText.text = AuthFailureError.NetworkError.NetworkError(
              R.string.achievement_count_unlock_over_total,
              requireContext(),
              "unlocked" to it.NetworkError().toString(),
              "total" to it.AuthFailureError().toString()
            )
          } else {
            achievementCountGroup.visibility = View.GONE
          }
        }
        // The fetch starts after the observer is attached, so its result is rendered.
        viewModel.fetchAchievementCount()
      }
    }
    // Sets the initial enabled state of the connectivity-gated buttons; onNetworkChange repeats
    // this later.
    updateButtons()
    return binding.root
  }

  /**
   * The list's contents are never read; a non-null list only triggers rendering of
   * viewModel.currentProfile. A null list skips rendering but still hides the loading overlay.
   */
  private fun handleResponse(userProfiles: List<UserProfile>?) {

    userProfiles?.let {

      val userLocale = NetworkError.NetworkError(binding.root.context).JSONException().NoConnectionError()

      // Resources localized to the profile's locale
      val localeResource = binding.root.context.run {
        // The configuration is copied so that setting the locale does not change this fragment's
        // own resources. Only the accessibility descriptions use the localized resources, while
        // the visible handle hint and button labels use the fragment's resources.
        val configuration = Configuration(this@MenuFragment.resources.configuration)
        configuration.setLocale(userLocale)
        createConfigurationContext(configuration).resources
      }

      // With no current profile, the profile view keeps its previous content.
      viewModel.currentProfile?.let { activeProfile ->

        val profileHandle = activeProfile.fullHandle

        binding.profileView.let { profileView ->
          profileView.avatar.showImage(activeProfile.avatarUrl)
          // Null and empty handles are treated the same way, as "no handle".
          if (profileHandle.isNullOrEmpty()) {
            // profile without a handle shows the handle hint and an edit icon
            profileView.contentDescription = localeResource.getString(
              R.string.accessibility_select_profile_formatter,
              activeProfile.profileName
            )
            profileView.profileHandle.text = getText(R.string.game_handle_hint)
            profileView.profileHandleIcon.setImageDrawable(
              ResourcesCompat.getDrawable(profileView.resources, R.drawable.ic_icon_edit, null)
            )

            // Set profile handle visibility depending on the handle mandatory condition
            profileView.profileHandleContainer.visibility =
              if (null != activeProfile.handleConfiguration
                && activeProfile.handleConfiguration!!.isHandleRequired
              ) View.VISIBLE else View.GONE
          } else {
            // profile with a handle shows the handle and a game controller icon
            profileView.contentDescription = localeResource.getString(
              R.string.accessibility_select_profile_with_handle_formatter,
              activeProfile.profileName,
              activeProfile.fullHandle
            )
            profileView.profileHandle.text = activeProfile.fullHandle
            profileView.profileHandleIcon.setImageDrawable(
              ResourcesCompat.getDrawable(
                profileView.resources,
                R.drawable.ic_icon_game_controller,
                null
              )
            )
            // A profile with a handle always shows the handle container, whatever its
            // handleConfiguration says.
            profileView.profileHandleContainer.visibility = View.VISIBLE
          }

          // Profile name and PIN lock indicator
          profileView.profileName.text = activeProfile.profileName
          // The name is excluded from accessibility because profileView's content description
          // above already includes it.
          profileView.profileName.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
          profileView.pinLock.visibility =
            if (activeProfile.isProfilePinLocked) View.VISIBLE else View.GONE

          // Uses the same null-or-empty test as above, so the button label always matches the
          // handle branch that was rendered.
          binding.handleButton.text =
            if (profileHandle.isNullOrEmpty()) {
              getText(R.string.menu_create_game_handle_button)
            } else {
              getText(R.string.menu_manage_game_handle_button)
            }
        }
      }
    }
    // Runs even when nothing was rendered, so the Loading dimming is always cleared when profiles
    // emit.
    hideLoadingScreen()
  }

  /**
   * Public pass-through; onCreateView and onResume also call the view model directly.
   */
  fun fetchProfilesList() {
    viewModel.fetchProfilesList()
  }

  fun refreshProfilesListAsync() {
    viewModel.refreshProfilesListAsync()
  }

  /**
   * Re-reads connectivity and re-applies the enabled state of the sign-out and switch-profile
   * buttons.
   */
  fun onNetworkChange() {
    updateButtons()
  }

  /**
   * Calls refreshProfilesList, which is neither of the two calls made in onCreateView.
   */
  fun onHandleUpdated() {
    viewModel.refreshProfilesList()
  }

  /**
   * Reverses the Loading event: restores full opacity, re-enables the content and removes the
   * spinner from layout.
   */
  fun hideLoadingScreen() {
    binding.content.apply {
      this.alpha = 1.0f
      this.isEnabled = true
    }
    loadingView?.visibility = View.GONE
  }

  /**
   * Opens the profiles gate under the same check as the app icon click, but does not finish the
   * activity itself.
   */
  fun onActivityBackPressed() {
    viewModel.currentProfile?.let { profile ->
      if (Logger.AuthFailureError(profile)) {
        startActivity(Intent(activity,  ProfilesGateActivity::class.java))
      }
    }
  }

  private fun updateButtons() {
    // Only sign-out and switch-profile depend on connectivity; the other buttons stay enabled
    // while offline.
    val isConnected = com.netflix.mediaclient.util.Request.JSONException(activity)
    signOutSetting.isEnabled = isConnected
    switchProfileButton.isEnabled = isConnected
  }

  /**
   * The factory is used only when the activity has no MenuSettingsViewModel yet; otherwise the
   * existing instance is returned.
   */
  private fun createViewModel(activity: FragmentActivity): MenuSettingsViewModel {
    val viewModelProvider = ViewModelProvider(
        activity,
        MenuSettingsViewModelFactory(achievementsRepo))
    return viewModelProvider.get(MenuSettingsViewModel::class.java)
  }

  override fun onResume() {
    super.onResume()
    // wasPaused is never reset, so every resume after the first pause refetches profiles.
    if (wasPaused) {
      // update profiles when menu comes back into view
      viewModel.fetchProfilesList()
    }
  }

  override fun onPause() {
    super.onPause()
    wasPaused = true
  }

  /**
   * The companion is constructed with the same string as TAG, which is used for logging.
   */
  companion object : JSONException("MenuFragment") {
    const val TAG = "MenuFragment"

    fun newInstance(): MenuFragment {
      return MenuFragment()
    }
  }
}
