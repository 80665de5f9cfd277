/*
 * Declares one no-argument boolean query.
 */
package com.netflix.mediaclient.service;

public interface ReadinessCheck {
    boolean ServerError();
}
