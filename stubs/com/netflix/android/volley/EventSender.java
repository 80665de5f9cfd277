// Stand-in for the forked Volley's network dispatcher thread: a com.android.volley.NetworkDispatcher.
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

public class EventSender extends com.android.volley.NetworkDispatcher {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public EventSender(BlockingQueue<Request<?>> queue, sendPriority network, JSONException cache, ExtLogger delivery) {
        super((BlockingQueue) queue, network, cache, delivery);
    }
}
