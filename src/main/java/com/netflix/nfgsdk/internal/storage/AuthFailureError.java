package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;

import com.netflix.mediaclient.Log;

/**
 * Reads one store key from every provider and hands the listener the newest blob it accepts, or
 * null when none is accepted.
 */
public abstract class AuthFailureError extends JSONException {
    private final NoConnectionError store;
    private final NgpStoreApi.NetworkError listener;

    /** The key read. */
    public abstract String NoConnectionError();

    /** Turns the stored string back into its blob. */
    public abstract Object NoConnectionError(String data);

    public AuthFailureError(NoConnectionError store, NgpStoreApi.NetworkError listener) {
        super(store);
        this.store = store;
        this.listener = listener;
    }

    /** Returns at once; the providers are read on the executor. */
    public final void read() {
        this.executor.execute(this::readAll);
    }

    private void readAll() {
        Object newest = null;
        for (Uri uri : getUris()) {
            Object blob = readUri(uri);
            if (blob != null && this.listener.isResponseValid(blob)
                    && (newest == null || timeOf(blob) > timeOf(newest))) {
                newest = blob;
            }
        }
        final Object result = newest;
        this.store.deliver(() -> this.listener.onNgpStoreReadDone(result));
    }

    private static long timeOf(Object blob) {
        return blob instanceof NgpStoreApi.StoreBlob ? ((NgpStoreApi.StoreBlob) blob).creationTimeInMs : 0L;
    }

    // An unreachable provider, a missing row or data that does not parse gives null.
    private Object readUri(Uri uri) {
        String key = NoConnectionError();
        ContentProviderClient client;
        try {
            client = getContext().getContentResolver().acquireUnstableContentProviderClient(uri);
        } catch (RuntimeException e) {
            Log.NoConnectionError("nf_ngpStoreRead", "readStore store=" + key + " uri=" + uri + " failed: " + e);
            return null;
        }
        if (client == null) {
            return null;
        }
        try (Cursor cursor = client.query(uri, new String[]{key}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                return data == null ? null : NoConnectionError(data);
            }
        } catch (Exception e) {
            Log.NoConnectionError("nf_ngpStoreRead", "readStore store=" + key + " uri=" + uri + " failed: " + e);
        } finally {
            client.close();
        }
        return null;
    }
}
