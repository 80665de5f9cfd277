package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.NoConnectionError
import com.netflix.nfgsdk.R

/**
 * For [RecyclerView] which displays achievements there needs to be a machinery to display titles over the elements
 * where sublists are rendered side by side.
 * This class exist to meet that requirement. It registers scroll updates on [RecyclerView]
 * and model build updates on [EpoxyControllerAdapter].
 * For every position where sublist begins, new title is rendered on top of [container]
 * */
class SublistTitlesController(
        private val container: ViewGroup,
        private val sublistWidthProvider: SublistWidthProvider
) {

    enum class SublistType {
        UNLOCKED,
        LOCKED
    }

    interface SublistWidthProvider {
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    private val context: Context = container.context
    private var recyclerView: RecyclerView? = null
    private var adapter: EpoxyControllerAdapter? = null
    private val titleViews = mutableMapOf<SublistType, TextView>()

    fun attach(rv: RecyclerView) {
        // Detaching first keeps a second attach from registering every listener twice and clears
        // titles left from an earlier RecyclerView.
        detach()
        // This throws before any listener is registered, so a failed attach leaves nothing
        // attached.
        adapter = rv.adapter as? EpoxyControllerAdapter
                ?: throw IllegalStateException("This class only works with RecyclerView that has EpoxyControllerAdapter set as its adapter")
        rv.addOnScrollListener(onScrollListener)
        rv.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        recyclerView = rv
        // Titles are created only when a model build finishes; until then titleViews is empty and
        // positioning shows nothing.
        adapter?.addModelBuildListener(modelBuildListener)
    }

    fun detach() {
        // remove all titles existing at the time on container
        titleViews.clear()
        container.removeAllViews()

        // remove all listeners
        recyclerView?.let {
            it.removeOnScrollListener(onScrollListener)
            it.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
            recyclerView = null
        }

        adapter?.let {
            it.removeModelBuildListener(modelBuildListener)
            adapter = null
        }
    }

    // guarded by recyclerView/adapter nullabilities
    private fun positionTitles() {
        recyclerView?.let { rv ->
            adapter?.let { adapter ->
                // hide all currently present titles
                titleViews.forEach { (_, view) ->
                    view.visibility = View.INVISIBLE
                }

                // only the currently visible items are inspected; the first visible item may be in the middle
                // of a sublist, so its title is positioned regardless, the others only where a sublist starts
                val topItemPos = (rv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                // Both calls return -1 when nothing is visible; the loop range is then empty and
                // positionCard skips -1.
                val bottomItemPos = (rv.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return

                positionCard(adapter, topItemPos, false)
                for (i in (topItemPos + 1)..bottomItemPos) {
                    positionCard(adapter, i, true)
                }
            }
        }
    }

    private fun positionCard(adapter: EpoxyControllerAdapter, position: Int, onlySublistStart: Boolean) {
        // -1 means no visible item, so there is no model to read.
        if (position != -1) {
            val model = adapter.getModelAtPosition(position)
            if (model is AchievementCardModel_) {
                if (model.posInSublist == 0 || !onlySublistStart) {
                    positionTitle(adapter, model)
                }
            }
        }
    }

    private fun positionTitle(adapter: EpoxyControllerAdapter, model: AchievementCardModel_) {
        // Only bound cards have a holder; cards that are not bound are skipped.
        val holder = (adapter.boundViewHolders.getHolderForModel(model)?.holder as? AchievementCardModel.Holder)
                ?: return

        val sublistType = model.sublistType ?: return
        // sublist start views are indexed by [SublistType] and added to view dynamically, with hiding all existing ones
        val titleView = titleViews[sublistType] ?: return
        titleView.visibility = View.VISIBLE

        val posInSublist = model.posInSublist
        // This is one card's width plus its start and end margins, e.g. 300 + 8 + 8 = 316.
        val sublistWidth = holder.itemView.let {
            // holder.itemView is item view of card
            it.width + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        }
        // This is the distance from the sublist's first card, e.g. posInSublist 2 gives 2 * 316 =
        // 632.
        val interElementDistance = posInSublist * sublistWidth

        // Direction comes from the configuration locale, not from the view's own layout direction.
        val isRtl = TextUtils.getLayoutDirectionFromLocale(NoConnectionError.AuthFailureError(context).resources.configuration.locales.get(0)) == View.LAYOUT_DIRECTION_RTL

        val firstCardOffset: Int = if (isRtl) {
            // In RTL the title's right edge lines up with the card's right edge and is shifted
            // right, e.g. 300 - 120 + 632 = 812.
            holder.itemView.width - titleView.width + interElementDistance
        } else {
            -interElementDistance
        }

        // x includes translationX, so while a card slides, the title follows its current drawn
        // position.
        titleView.x = holder.itemView.x + firstCardOffset

        // x is set clearing all animations, hence we need to move all positioning to animator if any set
        if (holder.itemView.translationX != 0f) {
            titleView.animate()
                    .cancel()

            titleView.animate()
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .x((holder.itemView.left + firstCardOffset).toFloat())
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            positionTitles()
        }
    }

    private val modelBuildListener = OnModelBuildFinishedListener {
        rebuildTitles()
    }

    private fun rebuildTitles() {
        titleViews.clear()
        // Every build recreates titles from the provider's current map; a null map leaves no
        // titles.
        container.removeAllViews()

        sublistWidthProvider.sublistTypeWidthMap?.forEach { entry ->
            titleViews[entry.key] = addTitleView(entry.key, entry.value)
        }

        positionTitles()
    }

    private val onChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            positionTitles()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            positionTitles()
        }
    }

    private fun addTitleView(sublistType: SublistType, estimatedWidth: Int): TextView {
        return LayoutInflater.from(container.context).inflate(R.layout.achievement_card_list_title, container, false).apply {
            container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT)

            val textContentDescription = when (sublistType) {
                SublistType.LOCKED -> context.getString(R.string.achievement_list_title_locked) to context.getString(R.string.achievement_list_title_locked_a11y)
                SublistType.UNLOCKED -> context.getString(R.string.achievement_list_title_unlocked) to context.getString(R.string.achievement_list_title_unlocked_a11y)
            }
            (this as TextView).text = textContentDescription.first
            contentDescription = textContentDescription.second

            (this as TextView).width = estimatedWidth
        } as TextView
    }
}
