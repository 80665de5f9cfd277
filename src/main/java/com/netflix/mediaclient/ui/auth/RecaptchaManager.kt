/*
 * Front for reCAPTCHA checks: canDoRecaptcha reuses the handler's static device check, and each
 * getRecaptcha call creates a fresh RecaptchaRequestHandler whose single RecaptchaResponse reaches
 * the given callback.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

class RecaptchaManager(val activity: ComponentActivity) {
    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status
    )
    fun canDoRecaptcha(): Boolean =
        RecaptchaRequestHandler.canDoRecaptcha(activity).NetworkError()

    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        RecaptchaRequestHandler(activity, callback).execute()
    }
}
