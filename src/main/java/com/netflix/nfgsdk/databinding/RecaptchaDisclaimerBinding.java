/*
 * Inflates the reCAPTCHA disclaimer directly into the given parent, which then serves as the
 * binding root, and binds the info text and the notbot button. ParseError is a second entry point
 * to the same factory.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class RecaptchaDisclaimerBinding implements ViewBinding {
    public final NetflixTextView recaptchaInfo;
    public final NetflixTextButton recaptchaNotbot;
    private final View rootView;

    private RecaptchaDisclaimerBinding(View view, NetflixTextView netflixTextView, NetflixTextButton netflixTextButton) {
        this.rootView = view;
        this.recaptchaInfo = netflixTextView;
        this.recaptchaNotbot = netflixTextButton;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static RecaptchaDisclaimerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a non-null parent, this attaching inflate adds the views to it, so the lookups
        // below search viewGroup itself and the parent must be non-null.
        layoutInflater.inflate(R.layout.recaptcha_disclaimer, viewGroup);
        // i tracks the ID under test so the exception can name it; a missing notbot button leaves
        // i at R.id.recaptcha_notbot.
        int i = R.id.recaptcha_info;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(viewGroup, i);
        if (netflixTextView != null) {
            i = R.id.recaptcha_notbot;
            NetflixTextButton netflixTextButton = (NetflixTextButton) ViewBindings.findChildViewById(viewGroup, i);
            if (netflixTextButton != null) {
                // The parent, not the inflated layout, is stored as the root, so getRoot returns
                // the caller's own container.
                return new RecaptchaDisclaimerBinding(viewGroup, netflixTextView, netflixTextButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }

    /** The name the disclaimer view calls. */
    public static RecaptchaDisclaimerBinding ParseError(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Attaches to the parent in the same way inflate does, since it only forwards to it.
        return inflate(layoutInflater, viewGroup);
    }
}
