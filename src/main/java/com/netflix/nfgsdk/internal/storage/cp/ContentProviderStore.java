/*
 * Each public call builds a task object from this store and the given listener or blob, then
 * starts it at once with read() or write().
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.mediaclient.service.ParseError;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.concurrent.ExecutorService;

/**
 * The store kept in the apps' content providers, read and written through the store classes of
 * this package.
 */
public final class ContentProviderStore extends NgpStoreApi {
    /**
     * createNgpStoreApi passes a new cached thread pool as the executor.
     */
    public ContentProviderStore(PlatformClientContext context, ParseError agentRepository, ExecutorService executor) {
        super(context, agentRepository, executor);
    }

    @Override
    public void readLogoutStore(NetworkError listener) {
        new LogoutStoreReadError(this, listener).read();
    }

    @Override
    public void readSsoStore(NetworkError listener) {
        new SsoStoreReadError(this, listener).read();
    }

    @Override
    public void writeLogoutStore(LogoutStoreBlob blob) {
        new LogoutStoreWriteError(this, blob).write();
    }

    @Override
    public void writeSsoStore(NgpSsoStoreBlob blob) {
        new SsoStoreWriteError(this, blob).write();
    }
}
