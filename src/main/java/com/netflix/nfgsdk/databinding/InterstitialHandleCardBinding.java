/*
 * Binds the interstitial_handle_card layout: a NestedScrollView root holding a required
 * handle_card_title text view and a required profile_avatar view, the latter wrapped in a
 * ProfileViewBinding. Both entry points, inflate and NetworkError, produce the same unattached
 * binding or throw naming the first missing id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialHandleCardBinding implements ViewBinding {
    public final NetflixTextView handleCardTitle;
    public final ProfileViewBinding profileAvatar;
    private final NestedScrollView rootView;

    public final NestedScrollView getScrollView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    private InterstitialHandleCardBinding(NestedScrollView nestedScrollView, NetflixTextView netflixTextView, ProfileViewBinding profileAvatarBinding) {
        this.rootView = nestedScrollView;
        this.handleCardTitle = netflixTextView;
        this.profileAvatar = profileAvatarBinding;
    }

    /**
     * Pure alias: delegates to inflate with the same arguments and adds no behaviour.
     */
    public static InterstitialHandleCardBinding NetworkError(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflate(layoutInflater, viewGroup);
    }

    public static InterstitialHandleCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.interstitial_handle_card, viewGroup, false);
        // The subtitle is optional
        ViewBindings.findChildViewById(view, R.id.handle_card_subtitle);
        // i follows the current required id so the exception below reports the right one; the
        // title is checked before the avatar.
        int i = R.id.handle_card_title;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(view, i);
        if (netflixTextView != null) {
            i = R.id.profile_avatar;
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                // The avatar view is handed to ProfileViewBinding.bind, and the root cast fails if
                // it is not a NestedScrollView.
                return new InterstitialHandleCardBinding((NestedScrollView) view, netflixTextView, ProfileViewBinding.bind(findChildViewById));
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
