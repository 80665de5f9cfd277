// Stand-in for the message-security library's encoder factory: makes the objects data is encoded into.
package com.netflix.msl.io;

public class valueOf implements EventSender {
    @Override
    public VolleyError NetworkError() {
        return new VolleyError();
    }
}
