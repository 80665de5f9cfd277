/*
 * One yes-or-no test applied to a NetflixDataRequest.
 */
package com.netflix.mediaclient.service.e;

import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

public interface RequestFilter {
	boolean accepts(NetflixDataRequest req);
}
