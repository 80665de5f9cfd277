/*
 * Keeps one shared registry that groups UserAgentCallback entries under ParseError keys and also
 * holds them in a flat callbacks map. register makes an empty group for a key, and unregister
 * drops that group and removes each of its callbacks from the flat map.
 */
package com.netflix.mediaclient.a;

import com.netflix.games.achievements.uiInfra.api.models.ParseError;
import com.netflix.mediaclient.service.user.UserAgentCallback;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {

    public static CallbackRegistry INSTANCE = new CallbackRegistry();
    private final Map<UserAgentCallback, UserAgentCallback> callbacks = new HashMap<>();
    private final Map<ParseError, Map<UserAgentCallback, UserAgentCallback>>
            keyedCallbacks =
            new HashMap<ParseError, Map<UserAgentCallback, UserAgentCallback>>();

    private CallbackRegistry() {
    }

    public final void register(ParseError key) {
        Map<UserAgentCallback, UserAgentCallback> map = keyedCallbacks.get(key);

        // A key that already has a group keeps it, so registering the same key twice does not
        // clear its entries.
        if (map == null) {
            keyedCallbacks.put(key, new HashMap<UserAgentCallback, UserAgentCallback>());
        }
    }

    public final void unregister(ParseError key) {
        Map<UserAgentCallback, UserAgentCallback> map = keyedCallbacks.remove(key);

        if (map != null) {

            for (UserAgentCallback callback : map.keySet()) {
                callbacks.remove(callback);
            }
        }
    }
}
