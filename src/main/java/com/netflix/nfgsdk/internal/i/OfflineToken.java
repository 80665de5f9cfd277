/*
 * Holds an offline token and its expiry time in milliseconds, persisted in a shared preference.
 * save stores a non-null token and takes its expiry from a reflectively resolved parser. load
 * restores both only while expiryMs is still -1, and clear resets both fields and the stored
 * value.
 */
package com.netflix.nfgsdk.internal.i;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.c.Request;
import com.netflix.mediaclient.util.canSendEvent;

class OfflineToken {
    private static final String TAG = "nf_gameSession";
    private static final String SHARED_PREFERENCE_TOKEN = "pref_ngp_offlinetoken";
    /**
     * -1 means nothing has been loaded or the token was cleared; load reads storage only in that
     * state.
     */
    public long expiryMs = -1;
    public String token = "";

    OfflineToken() {
    }

    /**
     * A non-positive expiry counts as no expiry and is valid. Otherwise the token is valid up to
     * and including the expiry instant: with expiry 1000, now 1000 is valid and now 1001 is not.
     */
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.expiryMs;
        if (j <= 0 || currentTimeMillis <= j) {
            Log.JSONException(TAG, "isValid yes");
            return true;
        }
        Log.NoConnectionError(TAG, "isValid offline token expired offlineTokenExpiryTimeMs=%d, currentTime=%d", Long.valueOf(j), Long.valueOf(currentTimeMillis));
        return false;
    }

    public void clear(Context context) {
        this.token = "";
        this.expiryMs = -1;
        canSendEvent.NetworkError(context, SHARED_PREFERENCE_TOKEN, (String) null);
    }

    public void load(Context context) {
        if (this.expiryMs == -1) {
            String storedToken = canSendEvent.NoConnectionError(context, SHARED_PREFERENCE_TOKEN, (String) null);
            if (storedToken != null) {
                try {
                    // Expiry time is extracted from the token by a reflectively resolved parser
                    Class<?> parserClass = (Class<?>) Request.AuthFailureError(43, 308, (char) 46078);
                    this.expiryMs = (Long) parserClass.getDeclaredMethod("JSONException", String.class).invoke(null, storedToken);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw rethrow(cause != null ? cause : th);
                }
                // Assigned only after the expiry is parsed, so a parse failure leaves both fields
                // as they were.
                this.token = storedToken;
            }
        }
    }

    public void save(Context context, String str) {
        if (str != null) {
            // Stored before parsing, so if parsing throws, the preference holds the new token
            // while the fields keep their old values.
            canSendEvent.NetworkError(context, SHARED_PREFERENCE_TOKEN, str);
            try {
                Class<?> parserClass = (Class<?>) Request.AuthFailureError(43, 308, (char) 46078);
                this.expiryMs = (Long) parserClass.getMethod("JSONException", String.class).invoke(null, str);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                throw rethrow(cause != null ? cause : th);
            }
            this.token = str;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
