// Stand-in for the message-security client's response header listener.
package com.netflix.msl.client.b;

import java.util.List;
import java.util.Map;

public interface ParseError {
    void AuthFailureError(Map<String, List<String>> headers);
}
