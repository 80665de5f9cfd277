package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;

import java.util.UUID;

/**
 * Drm related utility methods.
 */
public final class DrmUtils {
    /**
     * Constants.
     */
    private static String TAG = "nf_MediaDrmUtils";
    /**
     * The UUID is read from a constant in another class, once, when this class loads.
     */
    public static final UUID DRM_UUID = com.netflix.mediaclient.b.e.JSONException.NetworkError;

    /**
     * Returns the security level.
     *
     * @return
     *   Always <code>WIDEVINE_L3</code>.
     */
    public static synchronized com.netflix.mediaclient.service.deviceauth.e.ServerError getSecurityLevel() {
        // Returns the same constant on every call; the device is never queried.
        com.netflix.mediaclient.service.deviceauth.e.ServerError level =
                com.netflix.mediaclient.service.deviceauth.e.ServerError.WIDEVINE_L3;
        return level;
    }

    /**
     * Force L3 security level.
     *
     * @param drm MediaDrm instance.
     */
    public static void forceL3Security(com.netflix.mediaclient.b.e.JSONException drm) {
        // A null instance fails with IllegalStateException before anything is logged or set.
        if (drm == null) {
            throw new IllegalStateException("MediaDrm is null");
        }

        Log.NoConnectionError(TAG, "Forcing L3 security level...");

        drm.ParseError("securityLevel", "L3");
    }

    /**
     * get ESN migration id
     * @param esnProvider provider of the current and previous ESN
     * @return ESN migration id
     */
    public static com.netflix.mediaclient.service.deviceauth.ParseError getEsnMigration(
            final com.netflix.mediaclient.service.deviceauth.a.NoConnectionError esnProvider) {
        // A missing provider is treated as no migration.
        if (esnProvider == null) {
            return com.netflix.mediaclient.service.deviceauth.ParseError.NO_ESN_MIGRATION_L3;
        }
        final String prevEsn = esnProvider.Request$ResourceLocationType();
        final String esn = esnProvider.valueOf();

        // Migration is reported only when a previous ESN exists and differs from the current one.
        // A previous "A" with current "B", or with current null, is a migration. A null previous
        // ESN, or the same value twice, is not.
        if (prevEsn != null && !prevEsn.equals(esn)) {
            return com.netflix.mediaclient.service.deviceauth.ParseError.ESN_MIGRATION_L3_2_L3;
        } else {
            return com.netflix.mediaclient.service.deviceauth.ParseError.NO_ESN_MIGRATION_L3;
        }
    }

    /**
     * Report DRM ESN id
     *
     * @param context
     * @param esn DRM ESN
     */
    public static void reportEsn(Context context, String esn) {
        canSendEvent.NetworkError(context, "nf_drm_esn", esn);
    }
}
