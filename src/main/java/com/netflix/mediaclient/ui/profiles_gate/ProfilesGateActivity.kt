/*
 * Shows the account's profiles as ProfileView children of a constraint layout arranged by a Flow,
 * and passes a tap to SdkAuthViewModel.selectProfile. Two activity-scoped view models drive
 * navigation. SdkAuthViewModel's events open the PIN dialog, show errors, open handle creation or
 * finish. ProfilePinViewModel's events go to the PIN dialog, open handle creation or finish. All
 * observers are registered before fetchProfilesList runs, so the first list and events reach the
 * screen.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.nfgsdk.databinding.ProfilesGateLayoutBinding

/** The profile picker: lists the account's profiles (kids profiles left out) and selects one. */
class ProfilesGateActivity : SdkBaseActivity() {

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    private lateinit var binding: ProfilesGateLayoutBinding
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reason extra is null when the gate was started without one.
        Log.NoConnectionError(TAG, "onCreate reason=${intent.getStringExtra(EXTRA_REASON)}")
        binding = ProfilesGateLayoutBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        // A touch outside the activity's window does not finish it.
        setFinishOnTouchOutside(false)

        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        viewModel.profiles.observe(this) { showProfiles(it) }
        viewModel.navigateTo.observe(this) { handleEvent(it) }
        // Only this view model's events are observed; the instance itself is not kept.
        ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
            .navigateTo.observe(this) { handlePinEvent(it) }
        viewModel.fetchProfilesList()
    }

    private fun showProfiles(profiles: List<UserProfile>) {
        val root = binding.constraintLayoutRoot
        // Removes the ProfileViews that the previous list added, found through the ids the Flow
        // still references, so a repeated list does not pile up views.
        binding.profilesFlow.referencedIds.forEach { id -> root.findViewById<ProfileView>(id)?.let(root::removeView) }
        // Each new view generates its id in init. The ids are collected in list order, so the Flow
        // lays the profiles out in that order.
        val ids = profiles.map { profile ->
            ProfileView(this).apply {
                bind(profile)
                setOnClickListener { viewModel.selectProfile(profile) }
                root.addView(this)
            }.id
        }
        binding.profilesFlow.referencedIds = ids.toIntArray()
    }

    private fun handleEvent(event: SdkAuthViewModel.Event?) {
        when (event) {
            is SdkAuthViewModel.Event.ShowPinDialog -> showPinDialog(event.profile)
            is SdkAuthViewModel.Event.ShowError -> handleErrors(event.status)
            is SdkAuthViewModel.Event.NavigateTo -> if (event.destination == SdkAuthViewModel.AuthFlow.HANDLE_CREATION) openHandleCreation()
            SdkAuthViewModel.Event.Close -> finish()
            else -> Unit
        }
    }

    private fun handlePinEvent(event: ProfilePinViewModel.Event?) {
        // The dialog is looked up for each event; when it is not showing, a PIN error is dropped.
        val dialog = supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) as? ProfilePinDialogFragment
        when (event) {
            is ProfilePinViewModel.Event.ShowError -> dialog?.handlePinError(event.status)
            ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> openHandleCreation()
            ProfilePinViewModel.Event.Close -> finish()
            else -> Unit
        }
    }

    private fun showPinDialog(profile: UserProfile) {
        // The tag check stops a repeated ShowPinDialog from stacking a second PIN dialog.
        if (supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) == null) {
            ProfilePinDialogFragment.newInstance(profile.profileGuid).show(supportFragmentManager, ProfilePinDialogFragment.TAG)
        }
    }

    private fun openHandleCreation() {
        // Handle creation replaces the gate: the identity screen starts and this activity
        // finishes.
        IdentityActivity.startIdentityCreationActivity(this)
        finish()
    }

    companion object {
        private const val TAG = "ProfilesGateActivity"
        const val EXTRA_REASON = "reason"

        fun startProfilesGatesActivity(context: Context, reason: ProfileGateReason? = null) {
            val intent = Intent(context, ProfilesGateActivity::class.java)
            // flags is assigned rather than added to, so FLAG_ACTIVITY_NEW_TASK is the only flag
            // set; it lets any Context start the gate.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The reason travels as its enum name under EXTRA_REASON, and onCreate logs it.
            reason?.let { intent.putExtra(EXTRA_REASON, it.name) }
            context.startActivity(intent)
        }
    }
}
