package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An Epoxy holder whose views are looked up by id from its item view when first read. */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View
        private set

    override fun bindView(itemView: View) {
        this.itemView = itemView
        onViewBound(itemView)
    }

    open fun onViewBound(itemView: View) {}
}

/** A card or row that can stay pinned at the top of its list. */
interface StickyHeader {
    var isSticky: Boolean
}

internal fun viewNotFound(id: Int, property: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${property.name}' not found.")

/** The view with [id] in the holder's item view; it throws if absent. With [cache] it is looked up once. */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(id: Int, cache: Boolean): ReadOnlyProperty<KotlinEpoxyHolder, V> =
    ViewProperty(RequiredViewLookup<KotlinEpoxyHolder>({ holder, viewId -> holder.itemView.findViewById(viewId) }, id), cache)

private class ViewProperty<V>(private val lookup: (Any?, KProperty<*>) -> View?, private val cache: Boolean) :
    ReadOnlyProperty<KotlinEpoxyHolder, V> {
    private var view: View? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V =
        (view ?: lookup(thisRef, property).also { if (cache) view = it }) as V
}
