/*
 * Copies a Status to and from a Bundle or Intent extras under three fixed keys: the integer status
 * code, a show-message flag and a message string. addToBundle and statusFromBundle mirror each
 * other. toBundle and statusFromIntent are thin wrappers over them.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

internal object StatusBundleUtils {

    @JvmStatic
    fun addToBundle(status: Status, bundle: Bundle) {
        bundle.putInt(STATUS_CODE_INT_VALUE_FIELD, status.ParseError().NoConnectionError())
        bundle.putBoolean(STATUS_CODE_SHOW_MESSAGE, status.NoConnectionError())
        bundle.putString(STATUS_CODE_SHOW_MESSAGE_MSG, status.AuthFailureError())
    }

    @JvmStatic
    fun statusFromBundle(bundle: Bundle, defaultStatusCode: Int): Status {
        // An int that StatusCode cannot map returns ParseError.NoConnectionError. A missing key
        // uses defaultStatusCode, so an empty bundle yields that code with the flag false and a
        // null message.
        val statusCode = StatusCode.ParseError(bundle.getInt(STATUS_CODE_INT_VALUE_FIELD, defaultStatusCode))
            ?: return com.netflix.mediaclient.android.app.ParseError.NoConnectionError
        
        return NetflixStatus(statusCode).apply {
            NetworkError(bundle.getBoolean(STATUS_CODE_SHOW_MESSAGE, false))
            ParseError(bundle.getString(STATUS_CODE_SHOW_MESSAGE_MSG))
        }
    }

    @JvmStatic
    fun statusFromIntent(intent: Intent, defaultStatusCode: Int): Status {
        // Missing extras become an empty Bundle, so the defaults apply.
        return statusFromBundle(intent.extras ?: Bundle(), defaultStatusCode)
    }

    /**
     * Since it is declared inside the object, this extension is callable only where
     * StatusBundleUtils is in scope as a receiver.
     */
    fun Status.toBundle(): Bundle {
        val bundle = Bundle()
        addToBundle(this, bundle)
        return bundle
    }

    /** Bundle key for the [StatusCode] integer value. */
    private const val STATUS_CODE_INT_VALUE_FIELD = "status_code_int_value"

    /** Bundle key for the should show message flag. */
    private const val STATUS_CODE_SHOW_MESSAGE = "status_code_should_show_message"

    /** Bundle key for the status message. */
    private const val STATUS_CODE_SHOW_MESSAGE_MSG = "status_code_should_display_message"

}
