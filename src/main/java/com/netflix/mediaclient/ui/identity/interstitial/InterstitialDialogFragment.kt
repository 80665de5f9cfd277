/*
 * Shows a full-screen dialog with a ViewPager2 of three card fragments and a tab indicator. The
 * back and next buttons step the pager, and the done and close buttons dismiss the dialog. The
 * page callback, together with the first call to showButtonsFor, keeps the buttons in step with
 * the current page. The binding exists only from onCreateView to onDestroyView, so button updates
 * outside that span do nothing.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding

/** Pages through the handle, leaderboard and social cards that explain what a game handle is for. */
class InterstitialDialogFragment : DialogFragment() {
    private var binding: InterstitialViewpagerLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = InterstitialViewpagerLayoutBinding.inflate(inflater, container)
        binding = b
        // Each position builds a new card from CARDS, so the page order is CARDS' order and the
        // adapter can rebuild a card whenever it needs one.
        b.interstitialPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = CARDS.size
            override fun createFragment(position: Int): Fragment = CARDS[position]()
        }
        // The empty tab callback leaves the tabs unlabeled; they only mark the current page.
        TabLayoutMediator(b.interstitialTabLayout, b.interstitialPager) { _, _ -> }.attach()
        b.interstitialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showButtonsFor(position)
        })
        // Back and next each move currentItem by one. showButtonsFor hides back on the first page
        // and removes next on the last page.
        b.backButton.setOnClickListener { b.interstitialPager.currentItem -= 1 }
        b.nextButton.setOnClickListener { b.interstitialPager.currentItem += 1 }
        b.doneButton.setOnClickListener { dismiss() }
        b.closeButton.setOnClickListener { dismiss() }
        // Sets the buttons for page 0 directly instead of waiting for the pager's callback.
        showButtonsFor(0)
        return b.root
    }

    /** The pager has no height of its own; the window fills the screen so the cards get room. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /** Back shows after the first card; next shows before the last one, done on the last one. */
    private fun showButtonsFor(position: Int) {
        val b = binding ?: return
        val last = position == CARDS.size - 1
        // INVISIBLE keeps back's space in the layout on the first page. Next and done swap places
        // using GONE.
        b.backButton.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        b.nextButton.visibility = if (last) View.GONE else View.VISIBLE
        b.doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be released while the fragment lives on;
        // showButtonsFor returns early after this.
        binding = null
    }

    companion object {
        const val TAG = "InterstitialDialogFragment_TAG"
        /**
         * Constructor references, so each call makes a fresh fragment. The list's size sets the
         * page count, and its last index decides when done shows.
         */
        private val CARDS: List<() -> Fragment> = listOf(
            ::InterstitialHandleCardFragment, ::InterstitialLeaderboardCardFragment, ::InterstitialSocialCardFragment)
    }
}
