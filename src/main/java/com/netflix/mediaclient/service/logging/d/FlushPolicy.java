/*
 * Lets callers decide whether to flush logs, from the current log size and the time since the last
 * flush.
 */
package com.netflix.mediaclient.service.logging.d;

public interface FlushPolicy {

  boolean shouldFlush(int currentLogSize, long elapsedSinceLastFlush);

}
