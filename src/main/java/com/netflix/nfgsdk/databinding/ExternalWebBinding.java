/*
 * Inflates the external web layout on its own and binds its web view, view flipper and toolbar,
 * with a LinearLayout as the root. Required children are looked up one after another, and the
 * first one missing ends the method with an exception naming its resource.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding implements ViewBinding {
    public final WebView externalWebView;
    public final SafeViewFlipper flipper;
    private final LinearLayout rootView;
    public final Toolbar webToolbar;

    private ExternalWebBinding(LinearLayout linearLayout, WebView webView, SafeViewFlipper safeViewFlipper, Toolbar toolbar) {
        this.rootView = linearLayout;
        this.externalWebView = webView;
        this.flipper = safeViewFlipper;
        this.webToolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ExternalWebBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed and attachToRoot is false, so the returned view is detached and has
        // no parent-derived layout params; the caller must add it to a container.
        View inflate = layoutInflater.inflate(R.layout.external_web, (ViewGroup) null, false);
        int i = R.id.centered_logo;
        // The centered logo is required for the binding to succeed but is not stored.
        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.externalWebView;
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, i);
            if (webView != null) {
                i = R.id.flipper;
                SafeViewFlipper safeViewFlipper = (SafeViewFlipper) ViewBindings.findChildViewById(inflate, i);
                if (safeViewFlipper != null) {
                    i = R.id.web_toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
                    if (toolbar != null) {
                        // The cast assumes the layout's root element is a LinearLayout.
                        return new ExternalWebBinding((LinearLayout) inflate, webView, safeViewFlipper, toolbar);
                    }
                }
            }
        }
        // i still holds the last ID tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
