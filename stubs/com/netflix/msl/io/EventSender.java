// Stand-in for the message-security library's object maker used while reading encoded objects.
package com.netflix.msl.io;

public interface EventSender {
    /** A new empty object. */
    VolleyError NetworkError();
}
