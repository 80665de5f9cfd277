/*
 * Inflates the valueOf binding into the container and returns the view from its
 * NoConnectionError() call. On each resume it sends a focused accessibility event from the
 * binding's ParseError view, so accessibility services are told that view has focus.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.valueOf

class InterstitialLeaderboardCardFragment : Fragment() {
  private var binding: valueOf? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = valueOf.NetworkError(inflater, container)

    return binding!!.NoConnectionError()
  }

  override fun onResume() {
    super.onResume()
    binding!!.ParseError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding once the view is destroyed, so the fragment keeps no old view references
    // while it lives on.
    binding = null
  }

  companion object {
    val TAG = "InterstitialLeaderboardCardFragment_TAG"
  }
}
