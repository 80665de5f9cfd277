/*
 * Forwards to DrmUtils under other names: the DRM UUID, forcing L3 security on a DRM object, and
 * reporting an ESN with a context.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import java.util.UUID;

/** The names callers use for {@link DrmUtils}. */
public final class TimeoutError {
    /**
     * Read from DrmUtils.DRM_UUID once, when this class is initialized.
     */
    public static final UUID NetworkError = DrmUtils.DRM_UUID;

    private TimeoutError() {
    }

    public static void ParseError(com.netflix.mediaclient.b.e.JSONException drm) {
        DrmUtils.forceL3Security(drm);
    }

    public static void ParseError(Context context, String esn) {
        DrmUtils.reportEsn(context, esn);
    }
}
