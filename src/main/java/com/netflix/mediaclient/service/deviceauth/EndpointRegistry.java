/*
 * Builds the HTTPS endpoints the client talks to: a general API host chosen once in the
 * constructor, a sharkboot URL carrying the app id, and a GraphQL URL. Host choice depends on a
 * global flag and on the environment value read from the app context. With the flag off, each
 * builder uses its production host. The sharkboot and GraphQL URLs are cached in fields, and any
 * malformed URL is rethrown as IllegalStateException.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Request;
import com.netflix.mediaclient.util.canSendEvent;
import com.netflix.mediaclient.util.start;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

public final class EndpointRegistry implements com.netflix.mediaclient.service.webclient.JSONException {
    private final Context appContext;
    private final String apiHostname;
    /**
     * Built on the first JSONException() call and reused after that, so the environment is read
     * only once for it.
     */
    private URL graphQlUrl;
    private final PlatformClientContext platformClientContext;
    /**
     * Holds only the most recently built sharkboot URL.
     */
    private URL sharkbootUrl;

    public EndpointRegistry(PlatformClientContext platformClientContext2) {
        String apiHostname2;
        this.appContext = platformClientContext2.AuthFailureError();
        if (com.netflix.mediaclient.util.NetworkError.ParseError) {
            // With the flag on, a stored preference can override the host; it defaults to an empty
            // string.
            String hostnamePref = canSendEvent.NoConnectionError(this.appContext, "api_hostname_preference", "");
            // If start.ParseError returns false, the host is picked from the environment, and any
            // value other than STAGING, INT or TEST falls to production.
            if (!start.ParseError(hostnamePref)) {
                switch (com.netflix.games.NetworkError.AuthFailureError(this.appContext)) {
                    case STAGING:
                        apiHostname2 = "android.staging.cloud.vendor.example";
                        break;
                    case INT:
                        apiHostname2 = "android.int.cloud.vendor.example";
                        break;
                    case TEST:
                        apiHostname2 = "android.test.cloud.vendor.example";
                        break;
                    default:
                        apiHostname2 = "android.prod.cloud.vendor.example";
                        break;
                }
            } else {
                if (Log.NetworkError()) {
                    Log.NoConnectionError("nf_EndpointRegistryProvider", "DEBUG: Setting api hostname to ".concat(String.valueOf(hostnamePref)));
                }
                apiHostname2 = hostnamePref;
            }
        } else {
            apiHostname2 = "android.prod.cloud.vendor.example";
        }
        this.apiHostname = apiHostname2;
        // Hands the location prefix to Request.ResourceLocationType.NoConnectionError before the
        // context is stored.
        String locationPrefix = com.netflix.mediaclient.service.deviceauth.a.NetworkError.NoConnectionError();
        Request.ResourceLocationType locationType = Request.ResourceLocationType.ParseError_3;
        Request.ResourceLocationType.NoConnectionError(locationPrefix);
        this.platformClientContext = platformClientContext2;
    }

    @Override
    public final URL NetworkError(String pathSegment) {
        // The cache check compares the path only, never the appId query. Alternating between two
        // segments rebuilds the URL on every call.
        if (this.sharkbootUrl != null && this.sharkbootUrl.getPath().equals("/sharkboot/" + pathSegment)) {
            return this.sharkbootUrl;
        }
        StringBuilder sb = new StringBuilder("https://");
        String str = "android.sharkboot.vendor.example";
        if (com.netflix.mediaclient.util.NetworkError.ParseError) {
            // Only INT and TEST switch to the test host; STAGING keeps the default.
            switch (com.netflix.games.NetworkError.AuthFailureError(this.appContext)) {
                case INT:
                case TEST:
                    str = "sharkboot.test.vendor.example";
                    break;
                default:
                    break;
            }
        }
        sb.append(str).append("/sharkboot/").append(pathSegment).append("?appId=").append(this.platformClientContext.NetworkError());
        try {
            this.sharkbootUrl = new URL(sb.toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
        return this.sharkbootUrl;
    }

    @Override
    public final String NoConnectionError(String apiName) {
        StringBuilder url = new StringBuilder();
        url.append("https://");
        url.append(this.apiHostname);
        if (apiName != null) {
            url.append(apiName);
        }
        return url.toString();
    }

    /**
     * Returns the same environment value the host switches read.
     */
    public static NoConnectionError resolveEnvironment(Context context) {
        return com.netflix.games.NetworkError.AuthFailureError(context);
    }

    @Override
    public final URL ParseError(String pathSegment) {
        return createUrl(this.apiHostname, pathSegment);
    }

    @Override
    public final URL JSONException() {
        if (this.graphQlUrl != null) {
            return this.graphQlUrl;
        }
        StringBuilder urlBuilder = new StringBuilder("https://");
        String host = "android.ngp.prod.cloud.vendor.example";
        if (com.netflix.mediaclient.util.NetworkError.ParseError) {
            // STAGING maps to the staging host and both INT and TEST to the test host; any other
            // value stays on production.
            switch (com.netflix.games.NetworkError.AuthFailureError(this.appContext)) {
                case STAGING:
                    host = "android.ngp.staging.cloud.vendor.example";
                    break;
                case INT:
                case TEST:
                    host = "android.ngp.test.cloud.vendor.example";
                    break;
                default:
                    break;
            }
        }
        urlBuilder.append(host).append("/graphql");
        try {
            this.graphQlUrl = new URL(urlBuilder.toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException("getGraphQLApiUri:: Unable to create URL", e);
        }
        return this.graphQlUrl;
    }

    /**
     * Appends path straight after host, so path must bring its own leading slash;
     * MalformedURLException is rethrown as IllegalStateException.
     */
    private static URL createUrl(String host, String path) {
        StringBuilder sb = new StringBuilder("https://").append(host).append(path);
        try {
            return new URL(sb.toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
    }
}
