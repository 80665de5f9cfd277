/*
 * Holds process-wide client state for the SDK: the application context, a Gson instance, a unique
 * id and a session key obtained through reflective calls, the creation time and the SDK UI
 * implementation. getInstance lazily builds a single instance under the class lock, and the
 * getters then return values fixed during construction. The constructor must finish its reflective
 * lookups before SdkUiImpl is created with this, so that object sees a fully populated context.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.canSendEvent;
import com.netflix.mediaclient.util.values;

public class GameAppContext implements PlatformClientContext {
    private static final String UNIQUE_ID_KEY = "nf_game_unique_id";
    /**
     * Lazily created singleton; reads and writes go through the synchronized getInstance.
     */
    private static GameAppContext INSTANCE;
    private final long createdTimeMillis;
    private final Context appContext;
    private final Gson gson;
    private final String uniqueId;
    private final String sessionKey;
    private final SdkUiApi sdkUi;
    private GameAppContext(Context appContext, Gson gson) {
        // Any failure in the steps below, including checked exceptions from reflection, is
        // rethrown unchanged by sneakyThrow, so the constructor need not declare them.
        try {
            this.appContext = appContext;
            // getInstance already dereferences its argument, so this check catches a null returned
            // by getApplicationContext or a direct null from other construction paths.
            if (appContext == null) {
                throw new IllegalArgumentException("appContext can't be null");
            }
            this.createdTimeMillis = System.currentTimeMillis();
            // The id source class and its methods are resolved reflectively
            Object idSource;
            // Each reflective step works the same way: Request.AuthFailureError returns a Class
            // from three computed arguments, getMethod finds the named method, and invoke calls
            // it. This first call is static (null receiver), takes the context, and returns the
            // object used as the receiver for the id getter below.
            try {
                Object[] args = {appContext};
                int first = 40 - TextUtils.indexOf("", '0', 0, 0);
                int second = View.MeasureSpec.getMode(0) + 74;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                idSource = ((Class) com.netflix.mediaclient.c.Request.AuthFailureError(first, second,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                        .getMethod("JSONException", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // invoke wraps anything thrown by the target method in InvocationTargetException;
                // rethrowing getCause surfaces the original exception instead of the wrapper, and
                // the outer catch passes it on.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String id;
            try {
                // Calls a no-argument instance method on idSource; its String result becomes the
                // unique id.
                id = (String) ((Class) com.netflix.mediaclient.c.Request.AuthFailureError((ViewConfiguration.getKeyRepeatTimeout()
                        >> 16) + 55, Gravity.getAbsoluteGravity(0, 0) + 173,
                        (char) (63364 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                        .getMethod("NoConnectionError", null).invoke(idSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.uniqueId = id;
            Object keySource;
            try {
                Object[] args = {appContext};
                // Same two-step pattern as for the id: a static method taking the context yields
                // the receiver for the session key getter that follows.
                keySource = ((Class) com.netflix.mediaclient.c.Request.AuthFailureError(ExpandableListView.getPackedPositionType(0L)
                        + 41, 73 - TextUtils.lastIndexOf("", '0', 0, 0), (char) TextUtils.getOffsetBefore("", 0)))
                        .getMethod("JSONException", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String key;
            try {
                key = (String) ((Class) com.netflix.mediaclient.c.Request.AuthFailureError(View.MeasureSpec.getMode(0)
                        + 55, 173 - TextUtils.indexOf("", "", 0), (char) (TextUtils.getTrimmedLength("") + 63364)))
                        .getMethod("JSONException", null).invoke(keySource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.sessionKey = key;
            // Hands the context, the UNIQUE_ID_KEY key and the resolved id to
            // canSendEvent.NetworkError.
            canSendEvent.NetworkError(appContext, UNIQUE_ID_KEY, uniqueId);
            this.gson = gson;
            // Created after every other field is assigned, because SdkUiImpl receives this and may
            // read the getters.
            this.sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long getCreatedTimeMillis() {
        return createdTimeMillis;
    }

    @Override
    public final String getUniqueId() {
        return uniqueId;
    }

    @Override
    public final Context getAppContext() {
        return appContext;
    }

    @Override
    public final String getPackageName() {
        return appContext.getPackageName();
    }

    @Override
    public final Gson getGson() {
        return gson;
    }

    @Override
    public final SdkUiApi getSdkUi() {
        return sdkUi;
    }

    public final String getSessionKey() { return sessionKey; }

    public static synchronized GameAppContext getInstance(Context appContext) {
        if (INSTANCE == null) {
            // Only the first caller's context matters; later calls return the existing instance
            // and ignore their argument. Using the application context keeps the singleton from
            // holding a shorter-lived context such as an Activity.
            INSTANCE = new GameAppContext(appContext.getApplicationContext(), values.NoConnectionError());
        }
        return INSTANCE;
    }

    /** The name the SDK facades call getInstance by. */
    public static GameAppContext NoConnectionError(Context appContext) { return getInstance(appContext); }

    /**
     * Rethrows any throwable without wrapping it or declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown without a throws
        // clause at the call site; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
