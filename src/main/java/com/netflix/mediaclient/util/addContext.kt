/*
 * Forwards to StatusBundleUtils. AuthFailureError writes a Status into a Bundle, and getStatus
 * reads a Status from an intent, passing defaultStatusCode along.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.android.app.Status

/** The names callers use for [StatusBundleUtils]. */
object addContext {
    /**
     * JvmStatic lets Java call these on the class without INSTANCE.
     */
    @JvmStatic
    fun AuthFailureError(status: Status, bundle: Bundle) = StatusBundleUtils.addToBundle(status, bundle)

    @JvmStatic
    fun getStatus(intent: Intent, defaultStatusCode: Int): Status = StatusBundleUtils.statusFromIntent(intent, defaultStatusCode)
}
