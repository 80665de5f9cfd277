package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.netflix.mediaclient.ui.epoxy_models.api.TextModel
import com.netflix.nfgsdk.R

/** The row that tells the player the list may be out of date while offline. */
abstract class OfflineModel : TextModel() {
    init {
        stringId = R.string.achievements_offline_message
    }
}
