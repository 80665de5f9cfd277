package com.netflix.mediaclient.servicemgr;

/** A request that the network agent can queue (MSL or HTTPS). */
public interface NetflixDataRequest {
}
