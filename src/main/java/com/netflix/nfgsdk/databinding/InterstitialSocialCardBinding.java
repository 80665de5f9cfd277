/*
 * Wraps the interstitial social card layout. inflate expands the layout without attaching it, then
 * bind looks up each required text view in turn. bind returns a binding holding the root
 * NestedScrollView and the title view, or throws naming the first id it could not find. ParseError
 * is a second entry point that forwards to inflate.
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

public final class InterstitialSocialCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView socialCardTitle;

  private InterstitialSocialCardBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView socialCardTitle) {
    this.rootView = rootView;
    this.socialCardTitle = socialCardTitle;
  }

  @NonNull
  public final NestedScrollView getNestedScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  public static InterstitialSocialCardBinding ParseError(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static InterstitialSocialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot leaves adding the view to the caller; parent only supplies
    // layout params for the inflated root.
    View root = inflater.inflate(R.layout.interstitial_social_card, parent, false);
    return bind(root);
  }

  /**
   * Checks that all required child views are present and binds the root view.
   */
  @NonNull
  private static InterstitialSocialCardBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break the error message names exactly the view
    // that was missing.
    int id;
    // The lookups run in order invite, online, play, subtitle, title, and the first null breaks
    // out of the labeled block, skipping the return. Only the title is kept in the binding; the
    // other lookups just require that those views exist.
    missingId: {
      id = R.id.social_card_invite;
      NetflixTextView socialCardInvite = ViewBindings.findChildViewById(rootView, id);
      if (socialCardInvite == null) {
        break missingId;
      }

      id = R.id.social_card_online;
      NetflixTextView socialCardOnline = ViewBindings.findChildViewById(rootView, id);
      if (socialCardOnline == null) {
        break missingId;
      }

      id = R.id.social_card_play;
      NetflixTextView socialCardPlay = ViewBindings.findChildViewById(rootView, id);
      if (socialCardPlay == null) {
        break missingId;
      }

      id = R.id.social_card_subtitle;
      NetflixTextView socialCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (socialCardSubtitle == null) {
        break missingId;
      }

      id = R.id.social_card_title;
      NetflixTextView socialCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialCardTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new InterstitialSocialCardBinding((NestedScrollView) rootView, socialCardTitle);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
