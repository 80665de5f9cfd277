/*
 * Inflates the values binding through its ParseError factory and returns the view from
 * NetworkError(). onResume sends a focused accessibility event from the NetworkError view, and
 * onDestroyView clears the binding.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.values

class InterstitialSocialCardFragment : Fragment() {
  private var binding: values? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = values.ParseError(inflater, container)

    return binding!!.NetworkError()
  }

  override fun onResume() {
    super.onResume()
    // Depends on resume coming after onCreateView. If the binding is null, the !! throws.
    binding!!.NetworkError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  companion object {
    val TAG = "InterstitialSocialCardFragment_TAG"
  }
}
