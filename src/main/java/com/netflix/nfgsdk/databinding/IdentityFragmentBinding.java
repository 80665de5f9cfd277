/*
 * Inflates the handle creation screen inside a scroll view root and binds its input field, helper
 * and counter texts, toolbar, progress bars and a nested profile avatar binding. The factory
 * checks children one at a time in a fixed order and returns only once every required one is
 * found. The first missing one ends the method with a NullPointerException naming its resource.
 * The creation button container and loading_view are also looked up, but neither lookup can stop
 * the method.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding implements ViewBinding {
    public final NetflixTextButton handleCreationButton;
    public final NetflixTextView handleDesc;
    public final LinearLayout handleEntryContainer;
    public final NetflixTextView handleHelperText;
    public final TextInputEditText handleInputField;
    public final NetflixTextView handleTextCounter;
    public final TextInputLayout handleTextInputLayout;
    public final Toolbar handleToolbar;
    public final ProgressBar loadingIndicator;
    /**
     * Unlike the other fields, this one can be null, because its lookup result is never checked.
     */
    public final ProgressBar loadingView;
    /**
     * Wraps the profile_avatar subtree through ProfileViewBinding.bind rather than holding the raw
     * view.
     */
    public final ProfileViewBinding profileAvatar;
    private final NestedScrollView rootView;

    private IdentityFragmentBinding(NestedScrollView nestedScrollView, NetflixTextButton netflixTextButton, NetflixTextView netflixTextView, LinearLayout linearLayout, NetflixTextView netflixTextView2, TextInputEditText textInputEditText, NetflixTextView netflixTextView3, TextInputLayout textInputLayout, Toolbar toolbar, ProgressBar progressBar, ProgressBar progressBar2, ProfileViewBinding profileAvatarBinding) {
        this.rootView = nestedScrollView;
        this.handleCreationButton = netflixTextButton;
        this.handleDesc = netflixTextView;
        this.handleEntryContainer = linearLayout;
        this.handleHelperText = netflixTextView2;
        this.handleInputField = textInputEditText;
        this.handleTextCounter = netflixTextView3;
        this.handleTextInputLayout = textInputLayout;
        this.handleToolbar = toolbar;
        this.loadingIndicator = progressBar;
        this.loadingView = progressBar2;
        this.profileAvatar = profileAvatarBinding;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static IdentityFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for
        // that parent while leaving the view detached, so the caller must attach it.
        View inflate = layoutInflater.inflate(R.layout.identity_fragment, viewGroup, false);
        // i is reassigned before every required lookup so the final throw can name the missing
        // view; if handle_desc is absent, i holds R.id.handle_desc when control falls through.
        int i = R.id.handle_creation_button;
        NetflixTextButton netflixTextButton = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
        if (netflixTextButton != null) {
            // Optional view; its absence is tolerated.
            ViewBindings.findChildViewById(inflate, R.id.handle_creation_button_container);
            i = R.id.handle_desc;
            NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(inflate, i);
            if (netflixTextView != null) {
                i = R.id.handle_entry_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout != null) {
                    i = R.id.handle_helper_text;
                    NetflixTextView netflixTextView2 = (NetflixTextView) ViewBindings.findChildViewById(inflate, i);
                    if (netflixTextView2 != null) {
                        i = R.id.handle_helper_text_container;
                        // The helper text container is required to exist but is not kept.
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.handle_input_field;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, i);
                            if (textInputEditText != null) {
                                i = R.id.handle_text_counter;
                                NetflixTextView netflixTextView3 = (NetflixTextView) ViewBindings.findChildViewById(inflate, i);
                                if (netflixTextView3 != null) {
                                    i = R.id.handle_text_input_layout;
                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (textInputLayout != null) {
                                        i = R.id.handle_toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
                                        if (toolbar != null) {
                                            i = R.id.loading_indicator;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                                            if (progressBar != null) {
                                                // loading_view is neither null-checked nor assigned
                                                // to i, so its absence leaves loadingView null and
                                                // cannot trigger the exception.
                                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loading_view);
                                                i = R.id.profile_avatar;
                                                View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                                                if (findChildViewById != null) {
                                                    // The cast assumes the layout root is a
                                                    // NestedScrollView. The nested avatar binding is
                                                    // created only after every required check has
                                                    // passed.
                                                    return new IdentityFragmentBinding((NestedScrollView) inflate, netflixTextButton, netflixTextView, linearLayout, netflixTextView2, textInputEditText, netflixTextView3, textInputLayout, toolbar, progressBar, progressBar2, ProfileViewBinding.bind(findChildViewById));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any required lookup returns null, since each failing branch falls out
        // of the nested ifs to this line.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
