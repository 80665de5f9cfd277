/*
 * Inflates the login_layout, a frame layout with an included login form plus a status group and
 * message, and returns typed references to them. The form view is wrapped through
 * LoginBinding.bind, so loginForm holds that nested binding rather than a raw view. ParseError is
 * a second entry point that forwards to inflate.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoginBinding loginForm;

    @NonNull
    public final LinearLayout loginStatusGroup;

    @NonNull
    public final NetflixTextView loginStatusMessage;

    private LoginLayoutBinding(@NonNull FrameLayout rootView, @NonNull LoginBinding loginForm,
            @NonNull LinearLayout loginStatusGroup, @NonNull NetflixTextView loginStatusMessage) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.login_layout, parent, false);
        int id;
        // This lookup is shaped differently from the others. A null login form skips the whole if
        // body and leaves the block normally, so control still reaches the throw with id set to
        // login_form.
        missingId: {
            id = R.id.login_form;
            View loginForm = ViewBindings.findChildViewById(root, id);
            if (loginForm != null) {
                // The form is bound before the status views are looked up, so if LoginBinding.bind
                // throws, it does so before either status check runs.
                LoginBinding eventSender = LoginBinding.bind(loginForm);
                id = R.id.login_status_group;
                LinearLayout loginStatusGroup = ViewBindings.findChildViewById(root, id);
                if (loginStatusGroup == null) {
                    break missingId;
                }

                id = R.id.login_status_message;
                NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(root, id);
                if (loginStatusMessage == null) {
                    break missingId;
                }

                // The root must be a FrameLayout, and the form's binding object, not the raw form
                // view, is the one stored.
                return new LoginLayoutBinding((FrameLayout) root, eventSender, loginStatusGroup, loginStatusMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** The name the login dialog calls. */
    public static LoginLayoutBinding ParseError(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }
}
