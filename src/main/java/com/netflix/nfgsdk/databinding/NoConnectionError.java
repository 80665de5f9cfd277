package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of achievement_card_list_title, a lone title text view (included as the list titles). */
public final class NoConnectionError implements ViewBinding {
    private final TextView rootView;

    private NoConnectionError(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static NoConnectionError ParseError(View view) {
        if (view == null) throw new NullPointerException("rootView");
        return new NoConnectionError((TextView) view);
    }
}
