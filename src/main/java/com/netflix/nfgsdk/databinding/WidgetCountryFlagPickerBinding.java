/*
 * Inflates the widget_country_flag_picker layout into a given parent and exposes the flagImage
 * found there. Unlike the detached bindings, the parent itself becomes the root, so getRoot
 * returns the caller's view group. AuthFailureError forwards to inflate.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class WidgetCountryFlagPickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NetflixImageView flagImage;

    private WidgetCountryFlagPickerBinding(@NonNull View rootView,
            @NonNull NetflixImageView flagImage) {
        this.rootView = rootView;
        this.flagImage = flagImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null because it receives the inflated children, is searched for
     * flagImage, and is stored as the root. Inflating twice into the same parent adds the views
     * twice.
     */
    @NonNull
    public static WidgetCountryFlagPickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Merge layout: inflated directly into the parent
        inflater.inflate(R.layout.widget_country_flag_picker, parent);
        int id;
        missingId: {
            id = R.id.flagImage;
            NetflixImageView flagImage = ViewBindings.findChildViewById(parent, id);
            if (flagImage == null) {
                break missingId;
            }

            return new WidgetCountryFlagPickerBinding(parent, flagImage);
        }
        // The resource name comes from parent's resources, since there is no separate root.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    /** The name the flag picker calls. */
    public static WidgetCountryFlagPickerBinding AuthFailureError(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }
}
