/*
 * Collects removals of "nfxpref" keys in one editor and writes them all at once when ParseError
 * runs. Until then the stored values are unchanged.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Batches removals from the "nfxpref" preferences; ParseError() saves them. */
public final class eventAdded {
    private final SharedPreferences.Editor editor;

    public eventAdded(Context context) {
        editor = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE).edit();
    }

    /**
     * Behaves exactly like NoConnectionError below: both queue a removal of key.
     */
    public final void NetworkError(String key) {
        editor.remove(key);
    }

    public final void NoConnectionError(String key) {
        editor.remove(key);
    }

    /**
     * Writes synchronously and returns false when the write fails.
     */
    public final boolean ParseError() {
        return editor.commit();
    }
}
