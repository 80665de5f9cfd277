// Stand-in for the message-security library's crypto context (its crypto is not rebuilt here; no member is used).
package com.netflix.msl.c;

public interface values {
}
