package com.netflix.mediaclient.d;

import android.text.Spannable;
import android.widget.TextView;

/** Text helpers for views. */
public final class JSONException {
    private JSONException() {
    }

    /** Shows the formatted text, with its spans, in the view. */
    public static void AuthFailureError(TextView view, Spannable text) {
        view.setText(text, TextView.BufferType.SPANNABLE);
    }
}
