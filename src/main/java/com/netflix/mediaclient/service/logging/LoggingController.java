/*
 * Contract for reacting to network, no-connection and server errors, reporting resource location
 * type, flushing, and taking a scheduled executor.
 */
package com.netflix.mediaclient.service.logging;

import java.util.concurrent.ScheduledExecutorService;

public interface LoggingController {

    public void onNetworkError();

    public void onNoConnection();

    public void onServerError();

    public void reportResourceLocationType();

    public void setExecutor(ScheduledExecutorService executor);

    public void flush();

}
