package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity checks. */
public final class Request {
    public enum NetworkError {
        wifi, wired, mobile
    }

    private Request() {
    }

    /** The active network, or null when there is none. */
    public static NetworkInfo NoConnectionError(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm == null) ? null : cm.getActiveNetworkInfo();
    }

    /** True when a network is connected or connecting. */
    public static boolean ParseError(Context context) {
        NetworkInfo info = NoConnectionError(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** True when a network is connected. */
    public static boolean JSONException(Context context) {
        NetworkInfo info = NoConnectionError(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return JSONException(context);
    }

    /** True when no network is connected or connecting. */
    public static boolean isOffline(Context context) {
        return !ParseError(context);
    }

    /** Writes one encoder value in JSON or CBOR through the project's Jackson factories. */
    public static final class ResourceLocationType {
        private final com.netflix.msl.io.MslEncoderFormat format;

        public ResourceLocationType(com.netflix.msl.io.MslEncoderFormat format, com.netflix.msl.io.MslEncoder encoder) {
            this.format = format;
        }

        /** The value is written as its text, the form the decoder reads values in. */
        public byte[] encode(com.netflix.msl.io.CodecError value) throws com.netflix.msl.io.MslEncoderException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            com.fasterxml.jackson.core.JsonFactory factory = com.netflix.msl.io.MslEncoderFormat.CBOR.equals(format)
                    ? com.netflix.msl.io.HttpResponse.cborFactory() : com.netflix.msl.io.JsonFactories.jsonFactory();
            try (com.fasterxml.jackson.core.JsonGenerator generator = factory.createGenerator(out)) {
                generator.writeString(String.valueOf(value));
            } catch (java.io.IOException e) {
                throw new com.netflix.msl.io.MslEncoderException("Could not encode " + format + " value", e);
            }
            return out.toByteArray();
        }
    }
}
