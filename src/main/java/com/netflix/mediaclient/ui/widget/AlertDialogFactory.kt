package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.service.error.AlertDialogDescriptor

object AlertDialogFactory {
    /** Builds the dialog of descriptor; a button's handler is posted to handler when it is clicked. */
    fun createDialog(context: Context, handler: Handler, descriptor: AlertDialogDescriptor): UpdateDialog.Builder {
        val builder = UpdateDialog.Builder(context)
        builder.setTitle(descriptor.title)
        builder.setMessage(descriptor.message)
        builder.setPositiveButton(descriptor.cta1) { _, _ -> descriptor.posButtonHandler?.let { handler.post(it) } }
        if (descriptor is TwoButtonAlertDialogDescriptor) {
            builder.setNegativeButton(descriptor.cta2) { _, _ -> descriptor.negButtonHandler?.let { handler.post(it) } }
        }
        return builder
    }

    /** An alert with a second, negative button. */
    class TwoButtonAlertDialogDescriptor(
        title: String?,
        message: String?,
        cta1: String?,
        posButtonHandler: Runnable?,
        val cta2: String?,
        val negButtonHandler: Runnable?
    ) : AlertDialogDescriptor(title, message, cta1, posButtonHandler)
}
