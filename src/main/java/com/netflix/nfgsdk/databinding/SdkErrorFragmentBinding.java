/*
 * Inflates the sdk_error_fragment layout, a constraint layout with title and message text views
 * and primary and secondary action buttons, and returns typed references to them. inflate creates
 * a detached tree, checks five children including a center guideline, and builds the binding only
 * when all five are present. getRoot and getRootLayout both return the same ConstraintLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class SdkErrorFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final NetflixTextButton primaryActionButton;

    @NonNull
    public final NetflixTextButton secondaryActionButton;

    @NonNull
    public final TextView titleTextView;

    private SdkErrorFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView messageTextView, @NonNull NetflixTextButton primaryActionButton,
            @NonNull NetflixTextButton secondaryActionButton, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent may be null because the tree is never attached to it; the caller must place getRoot
     * into a hierarchy itself.
     */
    @NonNull
    public static SdkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.sdk_error_fragment, parent, false);
        int id;
        missingId: {
            // The centerGuideline lookup comes first and must succeed even though the guideline is
            // not kept, so a layout without it fails before any text or button is checked.
            id = R.id.centerGuideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(root, id);
            if (centerGuideline == null) {
                break missingId;
            }

            // From here the order is message, primary button, secondary button, title, so a
            // missing title is reported only after the other four are found.
            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(root, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.primaryActionButton;
            NetflixTextButton primaryActionButton = ViewBindings.findChildViewById(root, id);
            if (primaryActionButton == null) {
                break missingId;
            }

            id = R.id.secondaryActionButton;
            NetflixTextButton secondaryActionButton = ViewBindings.findChildViewById(root, id);
            if (secondaryActionButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(root, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout; the guideline is dropped and only the
            // four content views are stored.
            return new SdkErrorFragmentBinding((ConstraintLayout) root, messageTextView,
                    primaryActionButton, secondaryActionButton, titleTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
