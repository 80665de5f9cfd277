/*
 * Property delegate that looks up the view with a fixed id through the given lookup and returns
 * null when none is found.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import kotlin.reflect.KProperty

internal class OptionalViewLookup<T>(private val lookup: (T, Int) -> View?, private val id: Int) :
    (Any?, KProperty<*>) -> View? {
    override fun invoke(thisRef: Any?, property: KProperty<*>): View? {
        return lookup(thisRef as T, id)
    }
}
