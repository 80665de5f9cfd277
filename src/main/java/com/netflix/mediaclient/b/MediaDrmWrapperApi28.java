/*
 * Subclass of MediaDrmWrapperLegacy whose teardown calls MediaDrm.close() instead of release();
 * the factories use it when the checked value is at least 28.
 */
package com.netflix.mediaclient.b;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class MediaDrmWrapperApi28 extends MediaDrmWrapperLegacy implements com.netflix.mediaclient.b.e.ParseError {
  MediaDrmWrapperApi28(final UUID scheme) throws UnsupportedSchemeException {
    super(scheme);
  }

  @Override
  public final void NoConnectionError() {
    mediaDrm.close();
  }
}
