package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.jvm.JvmStatic

/**
 * General utilities to help configure accessibility features.
 */
object AccessibilityUtils {
  /**
   * Different roles that can be assigned to a [View].
   */
  enum class RoleDescription(val role: String) {
    // Declare this view explicitly as a button (clickable)
    BUTTON("Button")
  }

  /**
   * Sets a label for the click action and a hint text on this [View].
   */
  internal fun View.modifyAccessibilityPhrases(
    hintPhrase: String? = null,
    activatePhrase: String? = null
  ) {
    // A view holds one delegate, so this replaces any earlier one, including a role set by
    // setAccessibilityRoleDescription.
    ViewCompat.setAccessibilityDelegate(
      this,
      object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
          host: View,
          info: AccessibilityNodeInfoCompat
        ) {
          // Runs first so the default node info is filled before the custom action and hint are
          // added.
          super.onInitializeAccessibilityNodeInfo(host, info)
          // A null phrase leaves the default click label untouched.
          activatePhrase?.let {
            val activateAction =
              AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                it
              )
            info.addAction(activateAction)
          }
          hintPhrase?.let { info.hintText = it }
        }
      }
    )
  }

  /**
   * Sets the role description of a given [View].
   * @param roleDescription Defines the custom role description of this [View].
   */
  @JvmStatic
  fun View.setAccessibilityRoleDescription(roleDescription: RoleDescription) {
    // Replaces any delegate set by modifyAccessibilityPhrases on the same view.
    ViewCompat.setAccessibilityDelegate(
      this,
      object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
          v: View,
          info: AccessibilityNodeInfoCompat
        ) {
          super.onInitializeAccessibilityNodeInfo(v, info)
          info.roleDescription = roleDescription.role
        }
      }
    )
  }

  // The form the games menu calls it in.
  @JvmName("setRoleDescription")
  fun setAccessibilityRoleDescription(view: View, roleDescription: RoleDescription) = view.setAccessibilityRoleDescription(roleDescription)
}
