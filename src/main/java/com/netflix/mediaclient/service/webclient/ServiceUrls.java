/*
 * Declares lookups that turn request and resource paths into service URLs.
 */
package com.netflix.mediaclient.service.webclient;

import java.net.URL;

public interface ServiceUrls {

	URL getServiceUrl();

	String getServiceUrlString(String path);

	URL getRequestUrl(String path);

	URL getResourceUrl(String path);
}
