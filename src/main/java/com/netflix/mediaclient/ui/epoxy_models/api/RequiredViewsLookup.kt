package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.reflect.KProperty

/**
 * Similar to RequiredViewLookup, but deals with collections of ids rather than individual ids.
 */
internal class RequiredViewsLookup<T>(private val ids: IntArray, val lookup: (T, Int) -> View?) :
    (Any?, KProperty<*>) -> List<View> {
    override fun invoke(thisRef: Any?, property: KProperty<*>): List<View> {
        // The first absent id aborts the lookup; otherwise results match ids one to one.
        return ids.map { id -> ((lookup(thisRef as T, id)) ?: viewNotFound(id, property)) }
    }
}
