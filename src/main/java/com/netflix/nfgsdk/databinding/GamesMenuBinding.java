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

/** Holds the games menu button views of games_menu. */
public final class GamesMenuBinding implements ViewBinding {
    public final ConstraintLayout gamesMenuLayout;
    public final TextView messageHeader;
    public final ImageView profileIconImageView;
    private final View rootView;

    private GamesMenuBinding(View rootView, ConstraintLayout gamesMenuLayout, TextView messageHeader, ImageView profileIconImageView) {
        this.rootView = rootView;
        this.gamesMenuLayout = gamesMenuLayout;
        this.messageHeader = messageHeader;
        this.profileIconImageView = profileIconImageView;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static GamesMenuBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.games_menu, (ViewGroup) null, false);
        int i = R.id.games_menu_layout;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (layout != null) {
            i = R.id.message_header;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.profile_icon_image_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    return new GamesMenuBinding(inflate, layout, textView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
