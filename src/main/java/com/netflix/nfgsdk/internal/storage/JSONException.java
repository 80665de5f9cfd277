/*
 * Base for store writers. The constructor takes the PlatformClientContext and ExecutorService out
 * of a NoConnectionError and keeps that object. Subclasses reach the Android Context, its package
 * name and the target URIs through the helpers.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class JSONException {
    protected final PlatformClientContext context;
    protected final ExecutorService executor;
    private final NoConnectionError request;

    public JSONException(NoConnectionError noConnectionError) {
        this.context = noConnectionError.JSONException;
        this.executor = noConnectionError.NetworkError;
        this.request = noConnectionError;
    }

    protected final Context getContext() {
        return this.context.AuthFailureError();
    }

    protected final String getPackageName() {
        return this.context.AuthFailureError().getPackageName();
    }

    /**
     * The list is read from the NoConnectionError given to the constructor each time this is
     * called.
     */
    protected final List<Uri> getUris() {
        return this.request.NoConnectionError();
    }
}
