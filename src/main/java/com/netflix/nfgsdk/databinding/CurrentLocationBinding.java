/*
 * Binds a pre-inflated linear layout that holds a label and a text view, and gives callers typed
 * fields for both. bind resolves the two children in a fixed order and stops at the first one
 * missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class CurrentLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentLocationLabel;

    @NonNull
    public final TextView text;

    private CurrentLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView currentLocationLabel, @NonNull TextView text) {
        this.rootView = rootView;
        this.currentLocationLabel = currentLocationLabel;
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrentLocationBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a null result breaks out of the
        // labeled block, the exception names exactly the view that was not found; for example, a
        // layout lacking text reports the name of R.id.text.
        int id;
        missingId: {
            id = R.id.currentLocationLabel;
            TextView currentLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationLabel == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new CurrentLocationBinding((LinearLayout) rootView, currentLocationLabel, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
