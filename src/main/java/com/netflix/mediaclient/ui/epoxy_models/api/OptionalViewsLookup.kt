package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.reflect.KProperty

/**
 * Similar to OptionalViewLookup, but deals with collections of ids rather than individual ids.
 */
internal class OptionalViewsLookup<T>(private val ids: IntArray, val lookup: (T, Int) -> View?) :
    (Any?, KProperty<*>) -> List<View> {
    override fun invoke(thisRef: Any?, property: KProperty<*>): List<View> {
        // Absent ids are dropped, so the list can be shorter than ids but keeps their order.
        return ids.map { id -> (lookup(thisRef as T, id)) }.filterNotNull()
    }
}
