/*
 * Sends user status events to a set of listeners by posting a Runnable to the given handler, so
 * the callbacks run later on the handler's thread and not in the caller. The set is iterated only
 * when the Runnable runs, so it reflects any changes made between posting and running. The
 * two-argument JSONException sends login, and the three-argument one sends logout.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;

import java.util.Iterator;
import java.util.Set;

final class ExtLogger {
  static void notifyLogout(Handler handler, final Set<UserStatusListener> listeners, final UserAgent.LogoutReason logoutReason) {
    handler.post(new Runnable() {
          public void run() {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext())
              ((UserStatusListener)iterator.next()).onLogout(logoutReason); 
          }
        });
  }
  
  static void notifyLogin(Handler handler, final Set<UserStatusListener> listeners) {
    handler.post(new Runnable() {
          public void run() {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext())
              ((UserStatusListener)iterator.next()).onLogin(); 
          }
        });
  }
  
  /**
   * Each listener gets the negated result of status.JSONException(), which is read when the
   * Runnable runs.
   */
  static void notifyProfileChange(Handler handler, final Set<UserStatusListener> listeners, final Status status) {
    handler.post(new Runnable() {
          public void run() {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext())
              ((UserStatusListener)iterator.next()).onProfileChange(status.JSONException() ^ true); 
          }
        });
  }

  // The names the user agent and its flows call these by.
  static void JSONException(Handler handler, Set<UserStatusListener> listeners, UserAgent.LogoutReason logoutReason) { notifyLogout(handler, listeners, logoutReason); }

  static void JSONException(Handler handler, Set<UserStatusListener> listeners) { notifyLogin(handler, listeners); }

  static void NoConnectionError(Handler handler, Set<UserStatusListener> listeners, Status status) { notifyProfileChange(handler, listeners, status); }
}
