package com.netflix.nfgsdk.internal.storage;

import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * What every store task takes: the client context, the executor the tasks run on and the URIs of
 * the store providers.
 */
public abstract class NoConnectionError {
    public final PlatformClientContext JSONException;
    public final ExecutorService NetworkError;

    protected NoConnectionError(PlatformClientContext context, ExecutorService executor) {
        this.JSONException = context;
        this.NetworkError = executor;
    }

    /** The provider URIs of every app that shares the store, this app included. */
    public abstract List<Uri> NoConnectionError();

    /** Hands a read result to the thread its listener expects. */
    public abstract void deliver(Runnable runnable);
}
