package com.netflix.nfgsdk.internal.i;

/**
 * The game-session agent as the SDK reaches it (the platform builds it through a hidden lookup).
 */
public interface AuthFailureError extends GameSession {
    /** The gameplay session id events are tagged with. */
    String TimeoutError();

    /** The app came to the foreground. */
    void valueOf();

    /** The app went to the background. */
    void values();

    /** True when the session asks for a forced logout. */
    boolean Request$ResourceLocationType();

    /** Checks game access with the server and reports through the callback. */
    void AuthFailureError(GameAccessCallback callback);

    /** True while the stored offline token is valid. */
    default boolean Request() {
        OfflineToken token = new OfflineToken();
        token.load(getClientContext().getAppContext());
        return token.isValid();
    }

    /** Clears the stored offline token. */
    default void VolleyError() {
        new OfflineToken().clear(getClientContext().getAppContext());
    }
}
