// Stand-in for the forked Volley's named network dispatcher: an EventSender whose thread carries the given name.
package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

public class send extends EventSender {
    public send(BlockingQueue<Request<?>> queue, sendPriority network, JSONException cache, ExtLogger delivery, String name) {
        super(queue, network, cache, delivery);
        if (name != null) setName(name);
    }
}
