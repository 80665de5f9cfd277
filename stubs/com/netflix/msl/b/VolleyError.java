// Stand-in for the message-security library's service token builder handed to a message context (no member is used).
package com.netflix.msl.b;

public class VolleyError {
}
