/*
 * Implements an MSL client configuration callback set by reading context, device values and
 * settings from a DeviceAuthAgent. Most methods forward directly to the agent or to its Request()
 * object. The error handler is created once in the constructor, from the agent's context, and is
 * returned by Request(). ServerError() obtains its result reflectively and rethrows any failure
 * without declaring it.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

public final class ServerError implements com.netflix.msl.client.d.valueOf {
   private final com.netflix.msl.client.d.ParseError mslErrorHandler;
   private final DeviceAuthAgent deviceAuthAgent;

   @Override
   public final boolean NoConnectionError() {
      // Reads a static flag from the utility class on every call.
      return com.netflix.mediaclient.util.NetworkError.ParseError;
   }

   public ServerError(DeviceAuthAgent deviceAuthAgent) {
      this.deviceAuthAgent = deviceAuthAgent;
      // deviceAuthAgent must be assigned before this line, because the handler is built from the
      // agent's context.
      this.mslErrorHandler = new AuthFailureError(this.deviceAuthAgent.AuthFailureError().AuthFailureError());
   }

   @Override
   public final Context AuthFailureError() {
      return this.deviceAuthAgent.AuthFailureError().AuthFailureError();
   }

   @Override
   public final String NetworkError() {
      return this.deviceAuthAgent.Request().valueOf();
   }

   @Override
   public final String JSONException() {
      return this.deviceAuthAgent.Request().Request$ResourceLocationType();
   }

   @Override
   public final String ParseError() {
      return this.deviceAuthAgent.Request().ServerError();
   }

   @Override
   public final byte[] Request$ResourceLocationType() {
      return this.deviceAuthAgent.Request().AuthFailureError();
   }

   @Override
   public final boolean values() {
      return this.deviceAuthAgent.valueOf();
   }

   @Override
   public final String valueOf() {
      return this.deviceAuthAgent.values();
   }

   @Override
   public final void NoConnectionError(String value) {
      // Forwards to the agent's AuthFailureError. NetworkError below goes to the agent's
      // NoConnectionError instead, so do not swap the two.
      this.deviceAuthAgent.AuthFailureError(value);
   }

   @Override
   public final com.netflix.msl.e.ParseError ServerError() {
      try {
         Context context = this.deviceAuthAgent.AuthFailureError().AuthFailureError();
         try {
            // The class is resolved at runtime and its static JSONException(Context) is invoked reflectively
            Object[] args = {context};
            // These three values are computed from runtime state on each call and passed to the
            // helper that returns the Class.
            int first = 41 - (ViewConfiguration.getEdgeSlop() >> 16);
            int second = 74 - ExpandableListView.getPackedPositionGroup(0L);
            long uptimeMillis = SystemClock.uptimeMillis();
            return (com.netflix.msl.e.ParseError) ((Class) com.netflix.mediaclient.c.Request.AuthFailureError(first, second,
                  (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                  .getMethod("JSONException", Context.class).invoke(null, args);
         } catch (Throwable e) {
            // Any caught throwable that has a cause is replaced by that cause, which unwraps the
            // InvocationTargetException that Method.invoke raises when the target throws. A
            // throwable without a cause is rethrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw statement never completes. It only satisfies the
         // compiler that the method does not return normally.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void NetworkError(String value) {
      this.deviceAuthAgent.NoConnectionError(value);
   }

   @Override
   public final com.netflix.msl.client.d.ParseError Request() {
      return this.mslErrorHandler;
   }

   /**
    * The unchecked cast to T makes the compiler treat any Throwable as unchecked, so checked
    * exceptions leave without a throws clause. The RuntimeException return type only lets callers
    * write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
