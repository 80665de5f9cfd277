/*
 * Reports crashes and handled exceptions to the logging pipeline and keeps the logger's
 * network-connection context in step with the device's active network. The static helpers install
 * a chained uncaught-exception handler, read and clear a crash report stored under the
 * "NF_CrashReport" key, and send handled exceptions as non-fatal ExceptionOccurred events. The
 * instance method handleConnectivityChange changes the shared Logger.INSTANCE context set. It adds
 * or removes the Wifi, Mobile and Wired connection contexts to match the active network.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.android.volley.a.NetworkError;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.canSendEvent;

public final class Request {
  private static final String LOGTAG = "nf_log_ex";
  private static final String CL_LOGTAG = "nf_log_cl";
  protected static final String NF_CRASH_REPORT_PREFS = "NF_CrashReport";
  private static final String ERROR_EXCEPTION = "handledException";

  /**
   * Installs a default uncaught exception handler that delegates to crashHandler,
   * passing it the previously installed default handler.
   */
  public static void initializeUncaughtExceptionHandler(boolean isCrashLoggingEnabled,
      final com.netflix.mediaclient.service.logging.b.JSONException crashHandler) {
    // The current default is captured before it is replaced, so crashHandler can hand off to it. A
    // second call would capture the first wrapper as its default and chain through it.
    final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(
      (Thread thread, Throwable throwable) -> crashHandler.JSONException(thread, throwable, defaultHandler)
    );
  }

  /**
   * Reads a stored crash report, if any, and clears it.
   */
  public static NetworkError getCrashReport(Context context) throws IllegalArgumentException {
    NetworkError report = null;
    try {
      // The null default means a missing report leaves report null, so callers get null when
      // nothing was stored.
      final String crashReportStr = canSendEvent.NoConnectionError(context, NF_CRASH_REPORT_PREFS, null);
      Log.ParseError(LOGTAG, "Crash report found: %s", crashReportStr);
      if (crashReportStr != null) {
        report = new NetworkError(crashReportStr);
        Log.ParseError(LOGTAG, "%s", report);
      }
    } catch (Throwable e) {
      Log.NoConnectionError(LOGTAG, e, "Failed to create crash report object!");
    }

    // Clear the stored report even if building the report object failed
    canSendEvent.NoConnectionError(context, NF_CRASH_REPORT_PREFS);
    return report;
  }

  public static void logHandledExceptionWithoutCrashingInDebug(String message) {
    Log.NetworkError(LOGTAG, "logHandledExceptionWithoutCrashingInDebug %s", message);
    logHandledException(new Throwable(message));
  }

  public static void logHandledException(Throwable t) {
    try {
      // ExtCLUtils.toError tags the throwable with "handledException", and the result is
      // serialised to a JSON string for the event payload.
      final String payload = ExtCLUtils.toError(ERROR_EXCEPTION, t).toJSONObject().toString();
      final boolean fatal = false; // handled errors cannot be fatal
      Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.valueOf(fatal), payload));
    } catch (org.json.JSONException e) {
      // Only org.json.JSONException is caught here; on that path no event is sent and the
      // throwable is only written to the local log. Other exceptions still reach the caller.
      Log.NetworkError(LOGTAG, "HandledException", t);
    }
  }

  // getCrashReport and logHandledException under the names their callers use.
  public static NetworkError NoConnectionError(Context context) {
    return getCrashReport(context);
  }

  /**
   * The overload is chosen by argument type: a Throwable is logged as a handled exception, while a
   * Context reads the crash report.
   */
  public static void NoConnectionError(Throwable t) {
    logHandledException(t);
  }

  /**
   * The package-private constructor limits instances to this package; the static helpers need no
   * instance.
   */
  Request() {}

  public final void handleConnectivityChange(Context context) {
    Context appContext = context.getApplicationContext();
    Log.NoConnectionError(CL_LOGTAG, "handleConnectivityChange started");
    final ConnectivityManager cm = (ConnectivityManager) appContext.getApplicationContext().getSystemService(
          Context.CONNECTIVITY_SERVICE);
    // Without a ConnectivityManager all three connection contexts are removed, so later events
    // carry no stale connection type.
    if (cm == null) {
      Log.AuthFailureError(CL_LOGTAG, "Connectivity manager is gone! Connectivity is lost!");
      Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
      Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
      Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
      return;
    }

    final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    if (networkInfo == null) {
      Log.AuthFailureError(CL_LOGTAG, "Connectivity manager exist, but no active connection! Connectivity is lost!");
      Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
      Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
      Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
      return;
    }

    // Connecting counts as connected, so a Wi-Fi network that is still associating already adds
    // WifiConnection.
    final boolean isConnected = networkInfo.isConnectedOrConnecting();
    final int type = networkInfo.getType();
    // The debug message is only built when Log.NetworkError() returns true.
    if (Log.NetworkError()) {
      Log.NoConnectionError(CL_LOGTAG, "handleConnectivityChange:: connected " + isConnected + ", type: " + type);
    }
    // Each supported type adds or removes its own context and always removes the other two. For
    // example, a connected TYPE_MOBILE adds MobileConnection and removes Wired and Wifi.
    switch (type) {
      case ConnectivityManager.TYPE_WIFI: {
        // WiFi context
        if (isConnected) {
          Logger.INSTANCE.addContext(new WifiConnection());
        } else {
          Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
        }
        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        break;
      }
      case ConnectivityManager.TYPE_MOBILE:
      // WiMAX is reported as a mobile connection.
      case ConnectivityManager.TYPE_WIMAX: {
        // Mobile context
        if (isConnected) {
          Logger.INSTANCE.addContext(new MobileConnection());
        } else {
          Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        }
        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
        break;
      }
      case ConnectivityManager.TYPE_ETHERNET: {
        // Wired context
        if (isConnected) {
          Logger.INSTANCE.addContext(new WiredConnection());
        } else {
          Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        }
        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        break;
      }
      // Any other network type leaves the existing connection contexts untouched, so a previous
      // context can remain.
      default: {
        Log.NoConnectionError(CL_LOGTAG, "Not supported network type " + type);
        break;
      }
    }
  }

}
