package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.netflix.mediaclient.Log

/** Shows dialogs without failing when their window is already gone. */
object NoConnectionError {
    /** Shows the dialog; false when its window can't be added. */
    @JvmStatic
    fun JSONException(dialog: Dialog): Boolean = try {
        dialog.show()
        true
    } catch (e: WindowManager.BadTokenException) {
        Log.NetworkError("nf_dialog", e, "Unable to show dialog")
        false
    }
}

/** Builds the dialog and shows it as [NoConnectionError.JSONException] does. */
fun AlertDialog.Builder.NoConnectionError(): AlertDialog = create().also { NoConnectionError.JSONException(it) }
