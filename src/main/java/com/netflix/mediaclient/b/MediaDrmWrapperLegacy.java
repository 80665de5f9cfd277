/*
 * Adds nothing to MediaDrmWrapperCompat; the factories return it when the checked value is below
 * 28.
 */
package com.netflix.mediaclient.b;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public class MediaDrmWrapperLegacy extends MediaDrmWrapperCompat {
    
    MediaDrmWrapperLegacy(final UUID scheme) throws UnsupportedSchemeException {
        super(scheme);
    }
}
