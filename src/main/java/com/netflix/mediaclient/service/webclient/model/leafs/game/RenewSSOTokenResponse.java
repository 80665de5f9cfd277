/*
 * Gson maps a renew response of the form data.renewSSOToken, with its reason and ssoToken strings,
 * through the nested classes. The outer class holds a raw body and headers, and readFully supplies
 * the body bytes from a stream.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class RenewSSOTokenResponse {
    public Map<String, List<String>> headers;
    public byte[] body;

    public static class RootResponse {

        @SerializedName("data")
        public Data data;

        public RootResponse() {
        }
    }

    public static class Data {
        @SerializedName("renewSSOToken")
        public RenewSSOToken renewSSOToken;

        public Data() {
        }
    }

    public static class RenewSSOToken {
        @SerializedName("reason")
        public String reason;
        @SerializedName("ssoToken")
        public String ssoToken;

        public RenewSSOToken() {
        }
    }

    public RenewSSOTokenResponse() {
    }

    public RenewSSOTokenResponse(byte[] body, Map<String, List<String>> headers) {
        this.body = body;
        this.headers = headers;
    }

    /**
     * Reads to end of stream in 16384-byte chunks and returns every byte read. It does not close
     * the stream, which stays with the caller.
     */
    public static byte[] readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] data = new byte[16384];
        while (true) {
            // read may fill only part of the buffer, so just n bytes are copied. A 40000-byte
            // stream arrives as 16384, 16384 and 7232.
            int n = inputStream.read(data);
            // -1 marks end of stream, and only then is the collected array returned.
            if (n == -1) {
                return buffer.toByteArray();
            }
            buffer.write(data, 0, n);
        }
    }
}
