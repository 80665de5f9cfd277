/*
 * Shows the profile's achievements in a horizontal epoxy list under an unlocked-over-total count.
 * onCreateView inflates the binding, builds the list controller and, where the layout has a
 * container for them, the sublist titles. It then starts coroutines that collect the achievement
 * list and the count. Each new list is stored and drawn through render, together with a network
 * state read on that call. onNetworkChange calls render as well. onDestroyView detaches the titles
 * and drops the view references that render reads.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.netflix.games.achievements.uiInfra.a.ParseError
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.UiSyncState
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.Request
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The achievements of the current profile in one horizontal list, unlocked and locked sublists titled. */
class AchievementsFragment : NetflixFragment() {
    /**
     * These references exist only between onCreateView and onDestroyView. render uses safe calls
     * on them, so a call after the view is gone does nothing.
     */
    private var binding: AchievementsFragmentBinding? = null
    private var controller: AchievementsEpoxyController? = null
    private var titles: SublistTitlesController? = null
    /**
     * Holds the latest list from the repo, so render can redraw it when only the network state
     * changes.
     */
    private var achievements: List<Achievement> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AchievementsFragmentBinding.inflate(inflater, container)
        binding = b
        val repo: AchievementsRepo = ParseError.ParseError()
        // The offline card goes into the list only when the layout has no offline banner of its own.
        val c = AchievementsEpoxyController(requireContext(), arguments?.getStringArrayList(ARG_RECENT_IDS)?.toSet(), b.offlineGroup == null)
        controller = c
        // The recycler view and titles container are nullable in the binding. A layout without
        // them shows no list or titles, but the flows below still run.
        b.allAchievementsRecyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rv.setController(c)
            b.sublistTitlesContainer?.let { titles = SublistTitlesController(it, c).apply { attach(rv) } }
        }
        b.backButton.setOnClickListener { activity?.finish() }
        // These flows are collected in the view's lifecycle scope, so collection stops when the
        // view is destroyed and starts over with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The filter holds every UiSyncState value, so no achievement is left out because of
            // its sync state.
            repo.NoConnectionError(AchievementFilter(UiSyncState.values().toSet())).collect {
                achievements = it
                render()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repo.achievementCount().collect {
                // MessageFormat fills {unlocked} and {total} by name. For example, 3 achieved of
                // 10 puts 3 and 10 into the string.
                b.achievementCount.text = MessageFormat.format(getString(R.string.achievement_count_unlock_over_total),
                    mapOf("unlocked" to it.achieved, "total" to it.total))
                b.achievementCount.contentDescription = MessageFormat.format(getString(R.string.achievement_count_label_with_count_a11y),
                    mapOf("unlocked" to it.achieved, "total" to it.total))
            }
        }
        // Opening the list shows the player every unlocked achievement not shown yet.
        lifecycleScope.launch { repo.ParseError(repo.JSONException().first().map { it.JSONException() }) }
        return b.root
    }

    /**
     * Redraws the stored list with a freshly read offline flag.
     */
    fun onNetworkChange() = render()

    private fun render() {
        // The network state is read on each render and not cached.
        val offline = !Request.JSONException(context)
        binding?.offlineGroup?.visibility = if (offline) View.VISIBLE else View.GONE
        controller?.setData(AchievementsState(achievements, offline))
    }

    /**
     * The titles are detached first, while the list they were attached to is still there. Then the
     * view references are cleared, so the fragment no longer holds the old view.
     */
    override fun onDestroyView() {
        titles?.detach()
        titles = null
        controller = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_RECENT_IDS = "AchievementsFragment_ARG_RECENT_IDS"

        /**
         * A null id list is stored as null and reads back as null.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>?) = AchievementsFragment().apply {
            arguments = Bundle().apply { putStringArrayList(ARG_RECENT_IDS, recentAchievementIds) }
        }
    }
}
