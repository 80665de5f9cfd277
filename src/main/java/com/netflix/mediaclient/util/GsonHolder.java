package com.netflix.mediaclient.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Holder for thread safe Gson instance shared between the classes.
 */
public final class GsonHolder {
    /**
     * Built once at class load; Gson is thread-safe, so all callers share it.
     */
    private static final Gson GSON = new GsonBuilder().create();

    public static Gson getGson() {
        return GSON;
    }
}
