/*
 * Adds nothing to MediaDrmWrapper except the e.NoConnectionError interface; its constructor only
 * passes the scheme on.
 */
package com.netflix.mediaclient.b;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public class MediaDrmWrapperCompat extends MediaDrmWrapper implements com.netflix.mediaclient.b.e.NoConnectionError {
    MediaDrmWrapperCompat(final UUID scheme) throws UnsupportedSchemeException {
        super(scheme);
    }
}
