/*
 * Pushes one value to every store URI through content providers. write() queues a task that builds
 * the key and data from the subclass hooks, then queues one task per URI. Each of those puts the
 * pair into ContentValues, calls update on that provider and logs the count.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import com.netflix.mediaclient.Log;

public abstract class NetworkError<T> extends JSONException {
    /**
     * Set once by the constructor, and turned into a string on each write.
     */
    private T value;

    protected String getData(T t) { return NoConnectionError(t); }

    protected String getKey() { return ParseError(); }

    // The store classes name the data and key writers so.
    protected abstract String NoConnectionError(T t);

    protected abstract String ParseError();

    /** The serializer every store class uses for its blob. */
    public static com.google.gson.Gson NoConnectionError() {
        return com.netflix.mediaclient.util.GsonHolder.getGson();
    }

    public NetworkError(NoConnectionError noConnectionError, T t) {
        super(noConnectionError);
        this.value = t;
    }

    /**
     * Returns at once, because the key and data are built on an executor thread.
     */
    public final void write() {
        this.executor.execute(new Runnable() {
            public void run() {
                NetworkError.this.writeAll();
            }
        });
    }

    // Writes the value to every store provider, each on its own task.
    private void writeAll() {
        String key = getKey();
        String data = getData(this.value);
        // The key and data are computed once and shared by every URI task; an empty list writes
        // nothing.
        for (final Uri uri : getUris()) {
            this.executor.execute(new Runnable() {
                public void run() {
                    NetworkError.this.writeUri(uri, key, data);
                }
            });
        }
    }

    // The logged result stays -1 when the provider could not be reached or updated.
    private void writeUri(Uri uri, String str, String str2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(str, str2);
        int i = -1;
        try {
            // An unstable client means a provider process that dies does not bring this process
            // down with it.
            ContentProviderClient acquireUnstableContentProviderClient = getContext().getContentResolver().acquireUnstableContentProviderClient(uri);
            try {
                i = acquireUnstableContentProviderClient.update(uri, contentValues, null, null);
                if (acquireUnstableContentProviderClient != null) {
                    acquireUnstableContentProviderClient.close();
                }
            } catch (Throwable th) {
                if (acquireUnstableContentProviderClient != null) {
                    try {
                        acquireUnstableContentProviderClient.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
        } catch (Exception unused) {
        }
        // getKey is called again here, so the key is built a second time for the log line.
        if (Log.NetworkError()) {
            Log.NoConnectionError("nf_ngpStoreWrite", "writeStore thread=%s store=%s caller=%s uri=%s data=%s result=%d", Thread.currentThread().getName(), getKey(), getPackageName(), uri, str2, Integer.valueOf(i));
        }
    }
}
