/*
 * Callback for the result of a game-access check: an error carries a Status, a success carries a
 * response, and two default methods forward alternate names to these.
 */
package com.netflix.nfgsdk.internal.i;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.JSONException;

public interface GameAccessCallback {
    void onCheckGameAccessError(Status status);
    void onCheckGameAccessSuccess(JSONException response);

    // The names the check-access request reports by.
    default void NetworkError(JSONException response) { onCheckGameAccessSuccess(response); }

    default void JSONException(Status status) { onCheckGameAccessError(status); }
}
