// Stand-in for the message-security library's service token (no member is used).
package com.netflix.msl.g;

public class JSONException {
}
