package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

/**
 * Helper object used for dispatching to a registered collection of all UI visibility changes.
 */
object UiVisibilityManager {
    interface UiVisibilityListener {
        /**
         * Callback on any kind of UI visible/hide visibility change.
         */
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }

    /**
     * A listener registered twice is stored once, and one removal drops it.
     */
    private val listeners = mutableSetOf<UiVisibilityListener>()

    /**
     * Count of currently counted activities. The UI is treated as visible while this is above
     * zero.
     */
    private var activityCounter: Int = 0
        set(value) {
            field = value
            Log.i("UiVisibilityManager", "Set activityCounter $activityCounter")
        }

    private var uiVisible = false
    private var lastNotifiedVisible = false

    /**
     * Used for adding an interface to be notified accordingly.
     */
    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    fun incrementActivityCounter() {
        // Listeners are told only on the change from zero to one.
        if (activityCounter == 0) {
            uiVisible = true
            notifyUiVisibility()
        }
        ++activityCounter
    }

    fun decrementActivityCounter() {
        --activityCounter
        if (activityCounter == 0) {
            // delay hiding in case another activity increments the counter in the meantime
            Handler(Looper.getMainLooper()).postDelayed({
                hideIfIdle()
            }, 500)
        }
    }

    private fun hideIfIdle() {
        if (activityCounter == 0) {
            uiVisible = false
            notifyUiVisibility()
        }
    }

    private fun notifyUiVisibility() {
        val visibility = uiVisible
        // Listeners hear only real changes, and repeated identical states are dropped.
        if (lastNotifiedVisible != visibility) {
            Log.i("UiVisibilityManager", "notifyUiVisibility: notifyUiVisible $visibility")
            lastNotifiedVisible = visibility
            for (listener in listeners) {
                listener.onNetflixUiVisibilityChange(visibility)
            }
        }
    }
}
