package com.netflix.mediaclient.service.msl;

/**
 * A request the MSL agent handles before it is sent (see MslManager.handleRequest).
 */
public interface MSLRequest {
}
