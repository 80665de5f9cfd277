/*
 * Inflates the achievement notification layout straight into a caller-supplied parent and exposes
 * its title and body text views. The parent itself becomes the binding root, so the children are
 * looked up inside it after they are attached.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementNotificationsBinding implements ViewBinding {
    public final NetflixTextView bodyText;
    public final NetflixTextView titleText;
    private final View rootView;

    private AchievementNotificationsBinding(View view, NetflixTextView netflixTextView, NetflixTextView netflixTextView2) {
        this.rootView = view;
        this.bodyText = netflixTextView;
        this.titleText = netflixTextView2;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * Passes the same arguments to inflate, so the layout is attached to the given parent here as
     * well.
     */
    public static AchievementNotificationsBinding AuthFailureError(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflate(layoutInflater, viewGroup);
    }

    public static AchievementNotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a non-null parent, this two-argument inflate adds the layout's views to that
        // parent. That is why the lookups below search viewGroup rather than a returned view, and
        // why the parent must be non-null.
        layoutInflater.inflate(R.layout.achievement_notifications, viewGroup);
        // i holds the ID being checked, so a failed lookup lets the throw name that view; a
        // missing title leaves i at R.id.title.
        int i = R.id.body;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(viewGroup, i);
        if (netflixTextView != null) {
            i = R.id.title;
            NetflixTextView netflixTextView2 = (NetflixTextView) ViewBindings.findChildViewById(viewGroup, i);
            if (netflixTextView2 != null) {
                i = R.id.trophy_icon;
                // The trophy icon must exist but is not kept in the binding.
                if (((NetflixImageView) ViewBindings.findChildViewById(viewGroup, i)) != null) {
                    return new AchievementNotificationsBinding(viewGroup, netflixTextView, netflixTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}
