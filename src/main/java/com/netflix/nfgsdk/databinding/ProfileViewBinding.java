/*
 * Binds the profile_view layout, a constraint layout containing the avatar, avatar_pin_lock and
 * icon_handle images, the profile_handle and profile_name texts, and profile_handle_container.
 * There are two entry points: bind wraps a tree that is already inflated, and inflate creates a
 * detached tree and passes it to bind, so all checking lives in bind. Either way the result holds
 * six required children plus the root, and a missing child ends in a NullPointerException naming
 * its resource.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetflixImageView avatar;

    @NonNull
    public final NetflixImageView avatarPinLock;

    @NonNull
    public final NetflixImageView iconHandle;

    @NonNull
    public final NetflixTextView profileHandle;

    @NonNull
    public final LinearLayout profileHandleContainer;

    @NonNull
    public final NetflixTextView profileName;

    private ProfileViewBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
            @NonNull NetflixImageView avatarPinLock, @NonNull NetflixImageView iconHandle,
            @NonNull NetflixTextView profileHandle, @NonNull LinearLayout profileHandleContainer,
            @NonNull NetflixTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPinLock = avatarPinLock;
        this.iconHandle = iconHandle;
        this.profileHandle = profileHandle;
        this.profileHandleContainer = profileHandleContainer;
        this.profileName = profileName;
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
     * Checks the children in declaration order, from avatar through profile_name. Each lookup
     * overwrites id before it runs, so the throw after the block reports the first view missing.
     * For example, a layout without icon_handle fails with that name even if later views are also
     * absent.
     */
    @NonNull
    public static ProfileViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_pin_lock;
            NetflixImageView avatarPinLock = ViewBindings.findChildViewById(rootView, id);
            if (avatarPinLock == null) {
                break missingId;
            }

            id = R.id.icon_handle;
            NetflixImageView iconHandle = ViewBindings.findChildViewById(rootView, id);
            if (iconHandle == null) {
                break missingId;
            }

            id = R.id.profile_handle;
            NetflixTextView profileHandle = ViewBindings.findChildViewById(rootView, id);
            if (profileHandle == null) {
                break missingId;
            }

            id = R.id.profile_handle_container;
            LinearLayout profileHandleContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileHandleContainer == null) {
                break missingId;
            }

            id = R.id.profile_name;
            NetflixTextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here instead of the missing-view exception.
            return new ProfileViewBinding((ConstraintLayout) rootView, avatar, avatarPinLock,
                    iconHandle, profileHandle, profileHandleContainer, profileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is given and nothing is attached, so the root gets no layout parameters from a
     * parent. Callers that need them must set them when they add getRoot to a view group.
     */
    @NonNull
    public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.profile_view, null, false);
        return bind(root);
    }
}
