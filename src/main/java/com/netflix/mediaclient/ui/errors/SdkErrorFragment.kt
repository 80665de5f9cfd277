/*
 * Builds an error screen from a Status that travels in the fragment's arguments. newInstance
 * writes the status into a Bundle with addContext.AuthFailureError, and onCreateView reads it back
 * with StatusBundleUtils; when no status can be read, INTERNAL_ERROR's value is the fallback. The
 * status selects one of four title and message pairs and one of two button layouts. Every button
 * reports to the hosting activity through Listener, so an activity that does not implement it gets
 * buttons whose taps do nothing.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.StatusBundleUtils
import com.netflix.mediaclient.util.addContext
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding

/**
 * Shows the title, message and error code of a status with the actions it allows: retry, or for a
 * required update the store and exit.
 */
class SdkErrorFragment : Fragment() {

    /**
     * Implemented by the hosting activity. The fragment casts its activity to this type and calls
     * exactly one method per button tap.
     */
    interface Listener {
        fun onFinish()
        fun onKillApp(reason: String)
        fun onGoPlayStoreAndRetry()
        fun onRetry()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SdkErrorFragmentBinding.inflate(inflater, container)
        val status = StatusBundleUtils.statusFromBundle(requireArguments(), StatusCode.INTERNAL_ERROR.value)
        val listener = activity as? Listener
        // The error code line always goes below whichever message is chosen, with the status code
        // value formatted into R.string.error_code.
        val code = getString(R.string.error_code, status.statusCode.value.toString())
        // A required update is found by comparing status codes with the status code of
        // ParseError.alertSender, not by comparing the status objects themselves.
        val update = status.statusCode == com.netflix.mediaclient.android.app.ParseError.alertSender.statusCode
        // Branch order decides the text. A network error wins over an update, and both win over
        // the status's own message. A null or empty message falls through to the generic failure
        // text.
        val (title, message) = when {
            status.isNetworkError -> R.string.error_no_network_title to getString(R.string.error_no_network_message)
            update -> R.string.error_game_update_title to getString(R.string.error_game_update_message)
            // A status marked for display brings its own (server-localized) message.
            status.NoConnectionError() && !status.message.isNullOrEmpty() ->
                R.string.error_login_failure_unknown_title to status.message
            else -> R.string.error_login_failure_unknown_title to getString(R.string.error_login_failure_unknown_message)
        }
        binding.titleTextView.setText(title)
        binding.messageTextView.text = message + "\n" + code
        // An update offers only the store (primary button) or exiting with a fixed reason
        // (secondary button); it never offers a retry.
        if (update) {
            binding.primaryActionButton.setText(R.string.error_game_update_cta)
            binding.primaryActionButton.setOnClickListener { listener?.onGoPlayStoreAndRetry() }
            binding.secondaryActionButton.setText(R.string.label_cancel)
            binding.secondaryActionButton.setOnClickListener { listener?.onKillApp("Game update required") }
            binding.secondaryActionButton.visibility = View.VISIBLE
        } else {
            binding.primaryActionButton.setText(R.string.error_cta_try_again)
            binding.primaryActionButton.setOnClickListener { listener?.onRetry() }
            // A network error sets up no secondary button here, so that button keeps whatever
            // visibility the layout gives it.
            if (!status.isNetworkError) {
                binding.secondaryActionButton.setText(R.string.label_ok)
                binding.secondaryActionButton.setOnClickListener { listener?.onFinish() }
                binding.secondaryActionButton.visibility = View.VISIBLE
            }
        }
        return binding.root
    }

    companion object {
        fun newInstance(status: Status): SdkErrorFragment =
            SdkErrorFragment().apply { arguments = Bundle().also { addContext.AuthFailureError(status, it) } }
    }
}
