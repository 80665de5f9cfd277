/*
 * Callback receiving a context together with an input stream.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.io.removeContext;

import java.io.InputStream;

public interface ResponseListener {
    void onResponse(removeContext context, InputStream inputStream);
}
