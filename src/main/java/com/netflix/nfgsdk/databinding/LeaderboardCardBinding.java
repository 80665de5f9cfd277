/*
 * Inflates the interstitial_leaderboard_card layout and exposes only its title text and its
 * NestedScrollView root. inflate checks that three example leaderboard text views and the title
 * exist before it builds the binding, but it keeps just the title. NetworkError delegates to
 * inflate.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LeaderboardCardBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NetflixTextView leaderboardCardTitle;

    private LeaderboardCardBinding(@NonNull NestedScrollView rootView,
            @NonNull NetflixTextView leaderboardCardTitle) {
        this.rootView = rootView;
        this.leaderboardCardTitle = leaderboardCardTitle;
    }

    @NonNull
    public NestedScrollView getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Same result and failure behavior as inflate; parent is passed through unchanged.
     */
    public static LeaderboardCardBinding NetworkError(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }

    @NonNull
    public static LeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The tree is not attached to parent; parent may be null and only shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
        int id;
        missingId: {
            // The bronze, gold and silver views are required even though none is stored, so a
            // layout missing any one of them makes inflate throw with that id.
            id = R.id.example_leaderboard_bronze;
            NetflixTextView exampleLeaderboardBronze = ViewBindings.findChildViewById(root, id);
            if (exampleLeaderboardBronze == null) {
                break missingId;
            }

            id = R.id.example_leaderboard_gold;
            NetflixTextView exampleLeaderboardGold = ViewBindings.findChildViewById(root, id);
            if (exampleLeaderboardGold == null) {
                break missingId;
            }

            id = R.id.example_leaderboard_silver;
            NetflixTextView exampleLeaderboardSilver = ViewBindings.findChildViewById(root, id);
            if (exampleLeaderboardSilver == null) {
                break missingId;
            }

            // Optional view: not present in every layout variant
            ViewBindings.findChildViewById(root, R.id.leaderboard_card_subtitle);

            // The subtitle lookup just above has no null check, so it never affects the outcome;
            // id still holds the silver id until it is reassigned here.
            id = R.id.leaderboard_card_title;
            NetflixTextView leaderboardCardTitle = ViewBindings.findChildViewById(root, id);
            if (leaderboardCardTitle == null) {
                break missingId;
            }

            // The root element must be a NestedScrollView for this cast to succeed.
            return new LeaderboardCardBinding((NestedScrollView) root, leaderboardCardTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
