/*
 * Binds an existing view that is itself a NetflixTextView, so the root and textView fields refer
 * to the same object.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class NetflixTextViewBinding implements ViewBinding {

        private final NetflixTextView rootView;

        public final NetflixTextView textView;

        private NetflixTextViewBinding(@NonNull NetflixTextView rootView,
                @NonNull NetflixTextView textView) {
            this.rootView = rootView;
            this.textView = textView;
        }

        @NonNull @Override
        public View getRoot() {
            return rootView;
        }

        @NonNull
        public static NetflixTextViewBinding bind(@NonNull View rootView) {
            // The @NonNull annotation is not enforced at runtime, so null is rejected here with a
            // message naming the parameter.
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }

            // Throws ClassCastException if the view is of any other type.
            NetflixTextView textView = (NetflixTextView) rootView;

            return new NetflixTextViewBinding((NetflixTextView) rootView, textView);
        }
    }
