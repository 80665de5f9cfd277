/*
 * Inflates the interstitial_viewpager_layout, a card holding a ViewPager2, a TabLayout, and back,
 * next, done and close buttons, and returns typed references to all of them. inflate creates the
 * tree without attaching it, checks each required child in turn, and passes everything to the
 * private constructor. Callers get the root either as a View through getRoot or as the CardView
 * itself through getRootLayout, and both return the same object. No adapters or listeners are set
 * here, so the pager, tabs and buttons arrive unwired.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialViewpagerLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final NetflixTextButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final NetflixTextButton doneButton;

    @NonNull
    public final ViewPager2 interstitialPager;

    @NonNull
    public final TabLayout interstitialTabLayout;

    @NonNull
    public final NetflixTextButton nextButton;

    private InterstitialViewpagerLayoutBinding(@NonNull CardView rootView,
            @NonNull NetflixTextButton backButton, @NonNull ImageButton closeButton,
            @NonNull NetflixTextButton doneButton, @NonNull ViewPager2 interstitialPager,
            @NonNull TabLayout interstitialTabLayout, @NonNull NetflixTextButton nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.interstitialPager = interstitialPager;
        this.interstitialTabLayout = interstitialTabLayout;
        this.nextButton = nextButton;
    }

    /**
     * Returns the same object as getRoot, typed as CardView so callers can use card methods
     * without a cast.
     */
    @NonNull
    public CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and may be null; the caller
     * must add getRoot to a parent itself.
     */
    @NonNull
    public static InterstitialViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.interstitial_viewpager_layout, parent, false);
        // The six lookups run in the order back, close, done, pager, tabs, next. The first null
        // jumps past the constructor call to the throw, whose message names the id assigned last;
        // for example, a missing pager reports interstitial_pager.
        int id;
        missingId: {
            id = R.id.back_button;
            NetflixTextButton backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.done_button;
            NetflixTextButton doneButton = ViewBindings.findChildViewById(root, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.interstitial_pager;
            ViewPager2 interstitialPager = ViewBindings.findChildViewById(root, id);
            if (interstitialPager == null) {
                break missingId;
            }

            id = R.id.interstitial_tab_layout;
            TabLayout interstitialTabLayout = ViewBindings.findChildViewById(root, id);
            if (interstitialTabLayout == null) {
                break missingId;
            }

            id = R.id.next_button;
            NetflixTextButton nextButton = ViewBindings.findChildViewById(root, id);
            if (nextButton == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CardView.
            return new InterstitialViewpagerLayoutBinding((CardView) root, backButton, closeButton,
                    doneButton, interstitialPager, interstitialTabLayout, nextButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
