/*
 * Gson maps a response of the form data.createSSOToken through RootResponse and Data into one
 * token string. The outer class keeps session fields that toString prints for logging.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;

public final class CreateSSOTokenResponse {
    public RegisterPushConsentResponse keySetId;
    public byte[] keyRequestData;
    public byte[] sessionId;

    public static class RootResponse {

        @SerializedName("data")
        public Data data;

        public RootResponse() {
        }
    }

    public static class Data {
        @SerializedName("createSSOToken")
        public String createSSOToken;

        public Data() {
        }
    }

    public CreateSSOTokenResponse() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder().append("CryptoSession{keySetId=").append(this.keySetId).append(", sessionId=");
        // Base64 flag 2 is NO_WRAP, so the encoded text has no line breaks. A null sessionId
        // prints as empty text, but a null keyRequestData prints as null.
        return sb.append(this.sessionId == null ? "" : Base64.encodeToString(this.sessionId, 2)).append(", keyRequestData=").append(this.keyRequestData == null ? "null" : Base64.encodeToString(this.keyRequestData, 2)).append('}').toString();
    }
}
