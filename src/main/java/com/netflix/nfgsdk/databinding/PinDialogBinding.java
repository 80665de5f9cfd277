/*
 * Inflates the pin_dialog layout and returns typed references to its progress spinner, its two
 * text views, its error image and its input field. inflate builds a detached tree, resolves the
 * five children in a fixed order, and throws on the first one that is absent. getRoot and
 * getRootLayout return the same root, with getRootLayout already typed as ConstraintLayout.
 * JSONException forwards to inflate.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar dialogPinProgressSpinner;

    @NonNull
    public final NetflixTextView pinForgot;

    @NonNull
    public final ImageView pinIcInputError;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final NetflixTextView pinMessage;

    private PinDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar dialogPinProgressSpinner, @NonNull NetflixTextView pinForgot,
            @NonNull ImageView pinIcInputError, @NonNull EditText pinInput,
            @NonNull NetflixTextView pinMessage) {
        this.rootView = rootView;
        this.dialogPinProgressSpinner = dialogPinProgressSpinner;
        this.pinForgot = pinForgot;
        this.pinIcInputError = pinIcInputError;
        this.pinInput = pinInput;
        this.pinMessage = pinMessage;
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
     * parent may be null. Because attachToRoot is false, parent only provides layout parameters,
     * and the caller must add the root wherever it is shown.
     */
    @NonNull
    public static PinDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.pin_dialog, parent, false);
        int id;
        // The lookup order is spinner, pin_forgot, error icon, input, message. A layout missing
        // both pin_input and pin_message reports only pin_input, because the first null leaves the
        // block.
        missingId: {
            id = R.id.dialog_pin_progress_spinner;
            ProgressBar dialogPinProgressSpinner = ViewBindings.findChildViewById(root, id);
            if (dialogPinProgressSpinner == null) {
                break missingId;
            }

            id = R.id.pin_forgot;
            NetflixTextView pinForgot = ViewBindings.findChildViewById(root, id);
            if (pinForgot == null) {
                break missingId;
            }

            id = R.id.pin_ic_input_error;
            ImageView pinIcInputError = ViewBindings.findChildViewById(root, id);
            if (pinIcInputError == null) {
                break missingId;
            }

            id = R.id.pin_input;
            EditText pinInput = ViewBindings.findChildViewById(root, id);
            if (pinInput == null) {
                break missingId;
            }

            id = R.id.pin_message;
            NetflixTextView pinMessage = ViewBindings.findChildViewById(root, id);
            if (pinMessage == null) {
                break missingId;
            }

            // Every value passed here has been null-checked, so the @NonNull fields hold for every
            // instance built.
            return new PinDialogBinding((ConstraintLayout) root, dialogPinProgressSpinner, pinForgot,
                    pinIcInputError, pinInput, pinMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** The name the PIN dialog calls. */
    public static PinDialogBinding JSONException(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }
}
