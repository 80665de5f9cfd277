package com.netflix.mediaclient.service.error

/** A one-button alert: title, message, the button's text and what it runs. */
open class AlertDialogDescriptor(
    val title: String?,
    val message: String?,
    val cta1: String?,
    val posButtonHandler: Runnable?
)
