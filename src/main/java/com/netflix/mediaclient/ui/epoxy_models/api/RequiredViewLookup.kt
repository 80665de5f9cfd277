package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.reflect.KProperty

/** Util for finding the view with the given id in the view holder; fails if missing. */
internal class RequiredViewLookup<T>(private val lookup: (T, Int) -> View?, private val id: Int) :
        (Any?, KProperty<*>) -> View {

    override fun invoke(thisRef: Any?, property: KProperty<*>): View {
        val view = lookup(thisRef as T, id)
        // viewNotFound must never return; that lets view be non-null at the return below.
        if (view == null) {
            viewNotFound(id, property)
        }
        return view
    }
}
