package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/** Counts an SDK activity as visible UI from its creation until its scope is cleared. */
class VisibilityCounterViewModel : ViewModel() {
    init {
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        UiVisibilityManager.decrementActivityCounter()
    }
}
