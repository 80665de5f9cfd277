/*
 * Inflates the games menu layout detached and binds its message header and profile icon. The
 * layout's root ConstraintLayout serves both as the binding root and as the exposed
 * constraintLayout field.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class GamesMenuLayoutBinding implements ViewBinding {
    /**
     * Same object as rootView, as the factory below passes the root for both.
     */
    public final ConstraintLayout constraintLayout;
    public final TextView messageHeader;
    public final ImageView profileIconImageView;
    private final ConstraintLayout rootView;

    private GamesMenuLayoutBinding(ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, ImageView imageView) {
        this.rootView = constraintLayout2;
        this.constraintLayout = constraintLayout3;
        this.messageHeader = textView;
        this.profileIconImageView = imageView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static GamesMenuLayoutBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.games_menu_layout, (ViewGroup) null, false);
        // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException before any missing-view check runs.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
        int i = R.id.message_header;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R.id.profile_icon_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                // The root is passed twice, once for rootView and once for constraintLayout.
                return new GamesMenuLayoutBinding(constraintLayout2, constraintLayout2, textView, imageView);
            }
        }
        // The message carries the resource name of whichever of the two IDs was left in i when its
        // lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
