package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Store links. */
public final class AuthFailureError {
    private AuthFailureError() {
    }

    /** An intent that opens the store page of packageName, or null when nothing can open it. */
    public static Intent ParseError(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        return (intent.resolveActivity(context.getPackageManager()) == null) ? null : intent;
    }
}
