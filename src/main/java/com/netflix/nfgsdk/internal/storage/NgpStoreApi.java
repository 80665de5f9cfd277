package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Handler;

import com.netflix.mediaclient.service.ParseError;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The store the game apps share (sign-in token, shared sign-out, device id), kept in a content
 * provider of each app under the authority "package.ngp_store".
 */
public abstract class NgpStoreApi extends NoConnectionError {
    public static final String AUTHORITY_SUFFIX = ".ngp_store";
    private final ParseError agentRepository;

    protected NgpStoreApi(PlatformClientContext context, ParseError agentRepository, ExecutorService executor) {
        super(context, executor);
        this.agentRepository = agentRepository;
    }

    public static NgpStoreApi createNgpStoreApi(PlatformClientContext context, ParseError agentRepository) {
        return new com.netflix.nfgsdk.internal.storage.cp.ContentProviderStore(context, agentRepository, Executors.newCachedThreadPool());
    }

    public abstract void readLogoutStore(NetworkError listener);

    public abstract void readSsoStore(NetworkError listener);

    public abstract void writeLogoutStore(LogoutStoreBlob blob);

    public abstract void writeSsoStore(NgpSsoStoreBlob blob);

    @Override
    public List<Uri> NoConnectionError() {
        Context context = this.JSONException.AuthFailureError();
        List<Uri> uris = new ArrayList<>();
        List<ProviderInfo> providers = context.getPackageManager().queryContentProviders(null, 0, PackageManager.GET_META_DATA);
        if (providers != null) {
            for (ProviderInfo provider : providers) {
                if (provider.authority != null && provider.authority.endsWith(AUTHORITY_SUFFIX)) {
                    uris.add(new Uri.Builder().scheme("content").authority(provider.authority).build());
                }
            }
        }
        return uris;
    }

    /** Read results reach the listener on the agents' thread; the repository gives it only after it is built. */
    @Override
    public final void deliver(Runnable runnable) {
        new Handler(this.agentRepository.NetworkError().getLooper()).post(runnable);
    }

    /** Read listener: the reader hands it the newest blob it accepts, or null. */
    public interface NetworkError {
        boolean isResponseValid(Object blob);

        void onNgpStoreReadDone(Object blob);
    }

    /** Fields every blob carries: when and by which app it was written. */
    public static class StoreBlob {
        public long creationTimeInMs;
        public String writer;
    }

    public static class LogoutStoreBlob extends StoreBlob {
        public long sharedSignOutTime;
    }

    public static class NgpSsoStoreBlob extends StoreBlob {
        public String ssoToken;
    }

    public static class NgpDeviceIdStoreBlob extends StoreBlob {
        public String deviceIdToken;
    }
}
