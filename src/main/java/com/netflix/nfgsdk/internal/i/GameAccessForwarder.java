/*
 * Wraps another game-access callback and a target object. Errors are logged and passed on. A
 * success is first handed to the target through a reflective call, then passed on. A null next
 * callback is allowed and simply skipped.
 */
package com.netflix.nfgsdk.internal.i;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.c.Request;
import com.netflix.mediaclient.service.webclient.model.leafs.game.JSONException;

class GameAccessForwarder implements GameAccessCallback {
    GameAccessCallback next;
    Object target;

    public GameAccessForwarder(GameAccessCallback gameAccessCallbackDelegate, Object gameState) {
        this.next = gameAccessCallbackDelegate;
        this.target = gameState;
    }

    @Override
    public void onCheckGameAccessError(Status status) {
        Log.JSONException("nf_gameSession", "onCheckGameAccessError statusCode=" + status);
        GameAccessCallback gameAccessCallback = this.next;
        if (gameAccessCallback != null) {
            gameAccessCallback.onCheckGameAccessError(status);
        }
    }

    @Override
    public void onCheckGameAccessSuccess(JSONException jSONException) {
        Log.JSONException("nf_gameSession", "onCheckGameAccessSuccess " + jSONException);
        try {
            // Hand the response to the target through its reflectively resolved class
            Class<?> targetClass = (Class<?>) Request.AuthFailureError(43, 308, (char) 46078);
            targetClass.getMethod("ParseError", JSONException.class).invoke(this.target, jSONException);
        } catch (Throwable th) {
            // A reflective invoke wraps the target's own exception, so that cause is rethrown in
            // its place when present, and the next callback is then not reached.
            Throwable cause = th.getCause();
            throw rethrow(cause != null ? cause : th);
        }
        GameAccessCallback gameAccessCallback = this.next;
        if (gameAccessCallback != null) {
            gameAccessCallback.onCheckGameAccessSuccess(jSONException);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the RuntimeException
     * return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
