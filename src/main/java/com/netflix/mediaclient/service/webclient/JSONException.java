package com.netflix.mediaclient.service.webclient;

import java.net.URL;

/**
 * ServiceUrls under the names EndpointRegistry implements and its callers use.
 */
public interface JSONException extends ServiceUrls {
    /** The GraphQL endpoint. */
    URL JSONException();

    String NoConnectionError(String apiName);

    URL ParseError(String pathSegment);

    /** The sharkboot endpoint for a path segment. */
    URL NetworkError(String pathSegment);

    @Override
    default URL getServiceUrl() { return JSONException(); }

    @Override
    default String getServiceUrlString(String path) { return NoConnectionError(path); }

    @Override
    default URL getRequestUrl(String path) { return ParseError(path); }

    @Override
    default URL getResourceUrl(String path) { return NetworkError(path); }
}
