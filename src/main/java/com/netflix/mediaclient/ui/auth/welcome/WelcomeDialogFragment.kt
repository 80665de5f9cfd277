/*
 * Shows a dialog with a transparent window background and one button that passes the welcome
 * action to the activity-scoped SdkAuthViewModel, then closes the dialog. The binding exists only
 * from onCreateView to onDestroyView, and the !! uses depend on that order.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.databinding.eventAdded

class WelcomeDialogFragment : AppCompatDialogFragment() {

    private var binding: eventAdded? = null
    private var viewModel: SdkAuthViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = eventAdded.inflate(inflater, container)

        // Dialog setup
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // ViewModel shared with the hosting activity
        activity?.let {
            // Scoping to the activity gives the dialog the same instance the host uses; with no
            // activity, viewModel stays null and a click only dismisses.
            viewModel = ViewModelProvider(it, SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.ctaButton.setOnClickListener {
            viewModel?.handleWelcomeCta()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view tree.
        binding = null
    }

    companion object {
        val TAG = "WelcomeFragment_TAG"
    }

}
