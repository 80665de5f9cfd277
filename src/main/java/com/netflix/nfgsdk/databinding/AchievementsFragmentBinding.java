/*
 * Holds typed references to the views of the achievements_fragment layout, built by inflate, which
 * inflates the layout unattached, looks up each child by id and throws as soon as a required one
 * is missing. Five ids are required; the three recycler views, the offline group, the title
 * container and the two list-title sub-bindings are optional and stay null when their ids are
 * absent. The layout root must be a NestedScrollView, and getRoot and getScrollView both return
 * that same instance.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementsFragmentBinding implements ViewBinding {
    public final NetflixTextView achievementCount;
    /**
     * May be null; looked up without a presence check, like every field below except backButton
     * and rootView.
     */
    public final EpoxyRecyclerView allAchievementsRecyclerView;
    public final NetflixImageView backButton;
    /**
     * Bound from the list_title_locked child through NetflixTextViewBinding.bind, or null when
     * that child is missing.
     */
    public final NetflixTextViewBinding listTitleLocked;
    public final NetflixTextViewBinding listTitleUnlocked;
    public final EpoxyRecyclerView lockedAchievementsRecyclerView;
    public final LinearLayout offlineGroup;
    private final NestedScrollView rootView;
    public final FrameLayout sublistTitlesContainer;
    public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

    public final NestedScrollView getScrollView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from inflate; the two NetflixTextViewBinding parameters
     * become listTitleLocked and listTitleUnlocked in that order.
     */
    private AchievementsFragmentBinding(NestedScrollView nestedScrollView, NetflixTextView netflixTextView, EpoxyRecyclerView epoxyRecyclerView, NetflixImageView netflixImageView, NetflixTextViewBinding noConnectionError, NetflixTextViewBinding noConnectionError2, EpoxyRecyclerView epoxyRecyclerView2, LinearLayout linearLayout, FrameLayout frameLayout, EpoxyRecyclerView epoxyRecyclerView3) {
        this.rootView = nestedScrollView;
        this.achievementCount = netflixTextView;
        this.allAchievementsRecyclerView = epoxyRecyclerView;
        this.backButton = netflixImageView;
        this.listTitleLocked = noConnectionError;
        this.listTitleUnlocked = noConnectionError2;
        this.lockedAchievementsRecyclerView = epoxyRecyclerView2;
        this.offlineGroup = linearLayout;
        this.sublistTitlesContainer = frameLayout;
        this.unlockedAchievementsRecyclerView = epoxyRecyclerView3;
    }

    public static AchievementsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the new view out of viewGroup, which only supplies layout
        // parameters; the caller must attach getRoot itself.
        View view = layoutInflater.inflate(R.layout.achievements_fragment, viewGroup, false);
        // i always holds the id of the latest required lookup, so if a check fails the exception
        // below names exactly that id.
        int i = R.id.achievement_count;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(view, i);
        if (netflixTextView != null) {
            // achievement_count_trophy, like body and centered_logo below, must be present but is
            // not stored in the binding.
            i = R.id.achievement_count_trophy;
            NetflixImageView netflixImageView = (NetflixImageView) ViewBindings.findChildViewById(view, i);
            if (netflixImageView != null) {
                // Optional lookup with no change to i, so a missing recycler view yields null
                // rather than an exception.
                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.all_achievements_recycler_view);
                i = R.id.back_button;
                NetflixImageView netflixImageView2 = (NetflixImageView) ViewBindings.findChildViewById(view, i);
                if (netflixImageView2 != null) {
                    i = R.id.body;
                    NetflixTextView netflixTextView2 = (NetflixTextView) ViewBindings.findChildViewById(view, i);
                    if (netflixTextView2 != null) {
                        i = R.id.centered_logo;
                        NetflixImageView netflixImageView3 = (NetflixImageView) ViewBindings.findChildViewById(view, i);
                        if (netflixImageView3 != null) {
                            // The remaining views are optional
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.list_title_locked);
                            NetflixTextViewBinding listTitleLocked = findChildViewById != null ? NetflixTextViewBinding.bind(findChildViewById) : null;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.list_title_unlocked);
                            NetflixTextViewBinding listTitleUnlocked = findChildViewById2 != null ? NetflixTextViewBinding.bind(findChildViewById2) : null;
                            EpoxyRecyclerView epoxyRecyclerView2 = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.locked_achievements_recycler_view);
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.offline_group);
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.sublist_titles_container);
                            EpoxyRecyclerView epoxyRecyclerView3 = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.unlocked_achievements_recycler_view);
                            // Casting the root fails with ClassCastException if the layout's top
                            // view is not a NestedScrollView.
                            return new AchievementsFragmentBinding((NestedScrollView) view, netflixTextView, epoxyRecyclerView, netflixImageView2, listTitleLocked, listTitleUnlocked, epoxyRecyclerView2, linearLayout, frameLayout, epoxyRecyclerView3);
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; for example, a layout lacking
        // back_button leaves i at R.id.back_button and the message ends with that resource's full
        // name in package:id/back_button form.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
