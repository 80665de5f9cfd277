/*
 * Adapts a device-auth crypto manager to the MSL client's crypto interface by forwarding every
 * call to the wrapped delegate with its arguments unchanged. The identifier it reports is the
 * name() of the value returned by the delegate's ServerError(). Request uses that identifier as
 * the key when caching adapters. The adapter holds no state besides the delegate.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

final class DeviceAuthMslAdapter implements com.netflix.msl.client.d.AuthFailureError {
   /**
    * Never reassigned. A null delegate passed in fails only at the first forwarded call.
    */
   private final com.netflix.mediaclient.service.deviceauth.e.NoConnectionError delegate;

   DeviceAuthMslAdapter(com.netflix.mediaclient.service.deviceauth.e.NoConnectionError delegate) {
      this.delegate = delegate;
   }

   @Override
   public final String JSONException() {
      return this.delegate.ServerError().name();
   }

   @Override
   public final byte[] JSONException(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data) {
      return this.delegate.NetworkError(session, keyId, data);
   }

   @Override
   public final boolean NetworkError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra) {
      return this.delegate.NoConnectionError(session, keyId, data, extra);
   }

   @Override
   public final byte[] ParseError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra) {
      return this.delegate.NetworkError(session, keyId, data, extra);
   }

   /**
    * The method names differ between the two interfaces, so each override is paired with one
    * specific delegate method. For example, the 4-argument JSONException goes to AuthFailureError,
    * and ParseError goes to the 4-argument NetworkError. Swapping any pair would route calls to
    * the wrong operation.
    */
   @Override
   public final byte[] JSONException(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra) {
      return this.delegate.AuthFailureError(session, keyId, data, extra);
   }

   @Override
   public final CreateSSOTokenResponse NoConnectionError(com.netflix.msl.a.ServerError keyRequest, byte[] keyResponse) throws ProvideKeyResponseFailedException {
      return this.delegate.ParseError(keyRequest, keyResponse);
   }

   @Override
   public final CreateSSOTokenResponse ParseError(RegisterPushConsentResponse keyId) throws RestoreKeyFailedException {
      return this.delegate.AuthFailureError(keyId);
   }

   @Override
   public final void NoConnectionError(CreateSSOTokenResponse session) {
      this.delegate.JSONException(session);
   }
}
