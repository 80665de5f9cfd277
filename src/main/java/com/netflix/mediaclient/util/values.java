package com.netflix.mediaclient.util;

import com.google.gson.Gson;

/** The name callers use for {@link GsonHolder}. */
public final class values {
    private values() {
    }

    public static Gson NoConnectionError() {
        return GsonHolder.getGson();
    }
}
