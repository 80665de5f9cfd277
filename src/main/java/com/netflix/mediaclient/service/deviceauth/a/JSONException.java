/*
 * Builds a device identity handle and hands it out with logging. The constructor loads a provider
 * class chosen at runtime, calls its static JSONException(Context) method with the application
 * context, and uses the bytes of the provider's NoConnectionError() string to build an
 * AuthFailureError handle. It also passes the preference reader/writer and logger on to that
 * handle. Each NoConnectionError() call updates the handle with the stored context, logs it, and
 * returns it.
 */
package com.netflix.mediaclient.service.deviceauth.a;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.c.Request;
import com.netflix.mediaclient.service.deviceauth.e.canSendEvent;
import com.netflix.mediaclient.util.valueOf;
import com.netflix.msl.e.ParseError;

public final class JSONException {
    private Context context;
    private NetworkError esnHandle;

    public JSONException(Context context, valueOf esnPreferenceReaderWriter, canSendEvent logblobLogger) throws IllegalStateException {
        this.context = context;
        Context appContext = this.context.getApplicationContext();
        ParseError idProvider;
        try {
            // The provider class is resolved at runtime and created through its static factory method
            long uptime = SystemClock.uptimeMillis();
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // Each ternary gives the sign of its value (-1, 0 or 1), so the first two arguments
            // stay within one of 42 and 75.
            idProvider = (ParseError) ((Class<?>) Request.AuthFailureError(
                    42 - (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1)),
                    75 - (zoomTimeout < 0 ? -1 : (zoomTimeout == 0 ? 0 : 1)),
                    (char) (android.os.Process.myTid() >> 22)))
                    .getMethod("JSONException", Context.class).invoke(null, appContext);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            // The reflective invoke wraps errors from the called method, so the cause is rethrown
            // to surface the original exception unchanged.
            throw sneakyThrow(cause != null ? cause : e);
        }
        // getBytes() uses the platform default charset.
        this.esnHandle = new AuthFailureError(idProvider.NoConnectionError().getBytes(), esnPreferenceReaderWriter, logblobLogger);
    }

    public final NoConnectionError NoConnectionError() {
        this.esnHandle.NoConnectionError(this.context);
        // Logs the package name with the handle's valueOf() result under the "nf_esn" tag.
        Log.ParseError("nf_esn", "%s ESN: %s", this.context.getPackageName(), this.esnHandle.valueOf());
        return this.esnHandle;
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
