// Stand-in for the message-security library's push message logger type (no member is used).
package com.netflix.msl.io;

public interface AuthFailureError {
}
