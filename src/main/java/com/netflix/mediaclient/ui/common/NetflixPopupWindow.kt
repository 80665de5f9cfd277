package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.mediaclient.android.app.Request
import com.netflix.nfgsdk.R

/**
 * Base class for a [PopupWindow] that is dismissed when the [Activity] that shows it is destroyed
 * and shown again when that [Activity] is recreated (for example on configuration change).
 *
 * The [Activity] is tracked by its hash code, which is saved into its instance state so that
 * the recreated [Activity] can be recognised when it is created.
 */
abstract class NetflixPopupWindow(
    context: Context
) : PopupWindow() {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so the activity underneath keeps input focus while the popup shows.
        isFocusable = false
    }

    private var registered = false
    protected open var marginX: Int = context.resources.getDimensionPixelSize(R.dimen.menu_margin)
    protected open var marginY: Int = context.resources.getDimensionPixelSize(R.dimen.menu_margin)
    private val application: Application = context.applicationContext as Application
    private var activityHashCode = -1
    private var currentLocation = Location.NONE
    private val applicationLifecycleCallbacks = object : Request() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A fresh launch has no saved state. Only a recreated activity whose state carries the
            // tracked hash gets the popup shown again.
            if (savedInstanceState != null &&
                savedInstanceState.getInt(EXTRA_ACTIVITY_HASH_CODE) == activityHashCode
            ) {
                showInActivity(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            if (activity.hashCode() == activityHashCode) {
                // The recreated activity has a new hashCode, so the old one is carried through its
                // state; showInActivity then tracks the new instance.
                outState.putInt(EXTRA_ACTIVITY_HASH_CODE, activityHashCode)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.hashCode() == activityHashCode) {
                // Unless the activity is finishing, callbacks stay registered here, unlike hide(),
                // so the popup can return in the recreated activity. The window closes at once.
                if (activity.isFinishing) {
                    application.unregisterActivityLifecycleCallbacks(this)
                    registered = false
                }
                dismiss()
            }
        }
    }

    protected abstract fun updateContentView(context: Context)

    fun show(activity: Activity, location: Int) {
        // Registers once until hide(); later shows still retarget the hash through showInActivity.
        if (!registered) {
            application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
            registered = true
            activityHashCode = activity.hashCode()
        }
        currentLocation = Location.create(location, marginX, marginY)
        updateContentView(activity)
        showInActivity(activity)
    }

    open fun hide() {
        // Unregistering first means the popup is not brought back when the activity is recreated.
        application.unregisterActivityLifecycleCallbacks(applicationLifecycleCallbacks)
        registered = false
        dismiss()
    }

    private fun showAt(view: View, location: Location) {
        val context = view.context
        currentLocation = location
        updateContentView(context)
        showAtLocation(view, location.gravity, location.x, location.y)
    }

    private fun showInActivity(activity: Activity) {
        activityHashCode = activity.hashCode()
        val rootView = activity.findViewById<View>(android.R.id.content)!!
        // showAtLocation needs the anchor attached to a window.
        if (rootView.isAttachedToWindow) {
            showAt(rootView, currentLocation)
            return
        }
        // Wait until the content view is attached before showing the popup
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                showAt(rootView, currentLocation)
                // Removed after the first attach so the popup is shown once, not on every
                // reattach.
                rootView.removeOnAttachStateChangeListener(this)
            }

            override fun onViewDetachedFromWindow(view: View) {
            }
        })
    }

    companion object {
        const val EXTRA_ACTIVITY_HASH_CODE = "NetflixPopupWindow:activityHashCode"
    }

    private data class Location(var gravity: Int, var x: Int, var y: Int) {
        companion object {
            /**
             * Placeholder before the first show() sets a real location.
             */
            val NONE = Location(-1, -1, -1)

            fun create(location: Int, marginX: Int, marginY: Int): Location {
                val gravity = when (location) {
                    1 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.TOP or Gravity.RIGHT
                    3 -> Gravity.BOTTOM or Gravity.LEFT
                    4 -> Gravity.BOTTOM or Gravity.RIGHT
                    5 -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    else -> Gravity.TOP or Gravity.RIGHT
                }
                // Location 5 is centred vertically, so only the x margin applies. For example, 3
                // gives BOTTOM|LEFT offset by (marginX, marginY). Unknown values fall back to
                // TOP|RIGHT.
                return Location(gravity, marginX, if (location == 5) 0 else marginY)
            }
        }
    }
}
