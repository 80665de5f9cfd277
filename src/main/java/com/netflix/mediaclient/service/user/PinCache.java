/*
 * Keeps PINs per user ID in a map and mirrors the whole map as one JSON object stored under
 * "pin_cache". The Context constructor reloads that object, and each putPin writes it back in
 * full. Static fields hold a server time and the device time at which it was recorded, so the
 * current server time can be estimated from how far the device clock has moved since then.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServerError;
import com.netflix.mediaclient.util.canSendEvent;
import com.netflix.mediaclient.util.start;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PinCache {
    /**
     * Device clock reading taken when serverTimeMs was recorded; the two together give the offset.
     */
    private static long deviceTimeMs;
    private static long serverTimeMs;
    private Context context;
    private Map<String, String> pinCache;

    /**
     * A second PIN for the same user ID replaces the first. If a JSONException is thrown, the
     * object keeps the entries added so far and is still written.
     */
    final void putPin(String userId, String pin) {
        this.pinCache.put(userId, pin);
        JSONObject notify = new JSONObject();
        synchronized (this.pinCache) {
            try {
                for (String key : this.pinCache.keySet()) {
                    notify.put(key, this.pinCache.get(key));
                }
            } catch (JSONException e) {
            }
        }
        canSendEvent.NetworkError(this.context, "pin_cache", notify.toString());
    }

    final String getPin(String userId) {
        return this.pinCache.get(userId);
    }

    /**
     * An absent or empty stored string leaves the map empty. A parse failure is logged, and any
     * entries already put stay in the map.
     */
    private void loadPinCache() {
        String cachePins = canSendEvent.NoConnectionError(this.context, "pin_cache", null);
        if (!start.NoConnectionError(cachePins)) {
            try {
                JSONObject jPins = new JSONObject(cachePins);
                JSONArray userIds = jPins.names();
                if (userIds == null || userIds.length() <= 0) {
                    Log.NoConnectionError("nf_userAgent_pinCache", "PIN cache empty...");
                    return;
                }
                for (int i = 0; i < userIds.length(); i++) {
                    String uId = userIds.getString(i);
                    this.pinCache.put(uId, jPins.getString(uId));
                }
            } catch (Throwable t) {
                Log.NoConnectionError("nf_userAgent_pinCache", t, "Failed to load pin cache!");
            }
        }
    }

    /**
     * The map must exist before loadPinCache runs, because loading writes into it.
     */
    PinCache(Context context2) {
        this.pinCache = new HashMap<>();
        this.context = context2;
        loadPinCache();
    }

    public PinCache() {
    }

    /**
     * Keeps both values in memory and also stores them so a later process can restore them in
     * getCurrentServerTimeMs.
     */
    public static void recordServerTimeMs(Context context2, long serverTime) {
        serverTimeMs = serverTime;
        deviceTimeMs = System.currentTimeMillis();
        canSendEvent.NetworkError(context2, "netflix_server_time_ms", serverTimeMs);
        canSendEvent.NetworkError(context2, "netflix_device_time_ms", deviceTimeMs);
        if (Log.NetworkError()) {
            Log.ParseError("Time", "Time.recordServerTimeMs: currentMs: %d, serverTime: %d", Long.valueOf(deviceTimeMs), Long.valueOf(serverTimeMs));
        }
    }

    // The names the user agent and the MSL layer call these by.
    final void ParseError(String userId, String pin) { putPin(userId, pin); }

    final String NetworkError(String userId) { return getPin(userId); }

    public static long NetworkError() { return getCurrentServerTimeMs(); }

    /**
     * Example: server time 1,000,000 recorded at device time 400,000; with the device now at
     * 400,500, the difference is 500 and the result is 1,000,500. If nothing was recorded and the
     * context is null, both fields stay 0, so the result is the device's current time.
     */
    public static long getCurrentServerTimeMs() {
        if (serverTimeMs == 0) {
            if (Log.NetworkError()) {
                Log.AuthFailureError("Time", "server time was never recorded.");
            }
            Context context2 = ServerError.NetworkError().AuthFailureError();
            long currentTimeMs = System.currentTimeMillis();
            if (context2 != null) {
                serverTimeMs = canSendEvent.NoConnectionError(context2, "netflix_server_time_ms", currentTimeMs);
                deviceTimeMs = canSendEvent.NoConnectionError(context2, "netflix_device_time_ms", currentTimeMs);
            }
        }
        long currentDiff = System.currentTimeMillis() - deviceTimeMs;
        // a negative difference means the device clock was moved back; use the service's reference time instead
        if (currentDiff < 0) {
            currentDiff = System.currentTimeMillis() - ServerError.NetworkError().JSONException();
        }
        return serverTimeMs + currentDiff;
    }
}
