/*
 * Credential registry that carries only a user ID and returns null as its authentication data.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

class PinCache$1 implements MSLUserCredentialRegistry {
  final String val$userId;
  
  PinCache$1(String paramString) {
    this.val$userId = paramString;
  }
  
  @Override
  public com.netflix.msl.h.NetworkError AuthFailureError() {
    return null;
  }
  
  @Override
  public String ParseError() {
    return this.val$userId;
  }
}
