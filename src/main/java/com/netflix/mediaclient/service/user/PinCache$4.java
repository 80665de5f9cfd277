/*
 * Credential registry that returns a user ID and authentication data fixed when it is built. The
 * registry passed as the third argument is kept in a field.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

class PinCache$4 implements MSLUserCredentialRegistry {
  final MSLUserCredentialRegistry val$registry;
  
  final com.netflix.msl.h.NetworkError val$userAuthenticationData;
  
  final String val$userId;
  
  PinCache$4(String paramString, com.netflix.msl.h.NetworkError paramUserAuthenticationData, MSLUserCredentialRegistry paramMSLUserCredentialRegistry) {
    this.val$userId = paramString;
    this.val$userAuthenticationData = paramUserAuthenticationData;
    this.val$registry = paramMSLUserCredentialRegistry;
  }
  
  @Override
  public com.netflix.msl.h.NetworkError AuthFailureError() {
    return this.val$userAuthenticationData;
  }
  
  @Override
  public String ParseError() {
    return this.val$userId;
  }
  
  /**
   * Prints the user ID and only the simple class name of the authentication data, or "null". For
   * example, ID "abc" with data of class X gives UserAgent$MSLUserCredentialRegistry{userId='abc',
   * userAuthenticationData=X}.
   */
  @Override
  public String toString() {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("UserAgent$MSLUserCredentialRegistry{userId='");
    localStringBuilder.append(this.val$userId);
    localStringBuilder.append('\'');
    localStringBuilder.append(", userAuthenticationData=");
    Object localObject = this.val$userAuthenticationData;
    if (localObject != null) {
      localObject = localObject.getClass().getSimpleName();
    } else {
      localObject = "null";
    }
    localStringBuilder.append((String)localObject);
    localStringBuilder.append('}');
    return localStringBuilder.toString();
  }
}
