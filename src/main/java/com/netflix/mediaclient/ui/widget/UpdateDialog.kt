package com.netflix.mediaclient.ui.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Dialogs that NetflixActivity shows, one at a time. */
class UpdateDialog private constructor() {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
