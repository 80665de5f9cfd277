/*
 * Inflates the welcome_games_layout and keeps only its NestedScrollView root and one button.
 * inflate still requires six children: the button, a content constraint layout, an image, a
 * signout button, a sub header and textView2. A layout missing any of them throws, even though
 * only the button is stored.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class WelcomeGamesLayoutBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NetflixTextButton button;

    private WelcomeGamesLayoutBinding(@NonNull NestedScrollView rootView,
            @NonNull NetflixTextButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public NestedScrollView getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated detached from parent; parent may be null and only supplies layout
     * parameters for the root.
     */
    @NonNull
    public static WelcomeGamesLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.welcome_games_layout, parent, false);
        int id;
        missingId: {
            id = R.id.button;
            NetflixTextButton button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }

            // The five lookups after the button serve only as presence checks. Their results are
            // local and are dropped when the block ends, but a null one still breaks out and names
            // its id; for example, a missing signout reports signout.
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(root, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imageView;
            NetflixImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.signout;
            NetflixTextButton signout = ViewBindings.findChildViewById(root, id);
            if (signout == null) {
                break missingId;
            }

            id = R.id.sub_header;
            NetflixTextView subHeader = ViewBindings.findChildViewById(root, id);
            if (subHeader == null) {
                break missingId;
            }

            id = R.id.textView2;
            NetflixTextView textView2 = ViewBindings.findChildViewById(root, id);
            if (textView2 == null) {
                break missingId;
            }

            // Only the button reaches the constructor, and the root must be a NestedScrollView.
            return new WelcomeGamesLayoutBinding((NestedScrollView) root, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
