/*
 * Builds its view from the AuthFailureError binding, puts an image and two strings on views inside
 * that binding's NoConnectionError child, and makes the child's ParseError view visible. onResume
 * then sends a focused accessibility event from one view, and onDestroyView clears the binding.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AuthFailureError

class InterstitialHandleCardFragment : Fragment() {
  /**
   * Holds a value only from onCreateView until onDestroyView. Each !! below throws if it is used
   * outside that span.
   */
  private var binding: AuthFailureError? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = AuthFailureError.NetworkError(inflater, container)

    binding!!.NoConnectionError.NoConnectionError.setImageResource(R.drawable.super_gal)
    binding!!.NoConnectionError.profileName.setText(getString(R.string.intersititial_handle_card_profile_name))
    binding!!.NoConnectionError.AuthFailureError.setText(getString(R.string.handle_example_sassycat))
    binding!!.NoConnectionError.ParseError.visibility = View.VISIBLE

    return binding!!.ParseError()
  }

  override fun onResume() {
    super.onResume()
    binding!!.NetworkError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  companion object {
    val TAG = "InterstitialHandleCardFragment_TAG"
  }
}
