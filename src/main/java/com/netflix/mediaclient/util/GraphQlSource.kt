/*
 * Supplies a GraphQL base URL and an HTTP engine through interface getters, and has a static
 * helper that tints and resizes a drawable. The two-argument constructor stores the URL and wraps
 * the given request sender in the engine. The no-arg constructor leaves both of them null.
 */
package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.e.AuthFailureError
import kotlinx.coroutines.CoroutineDispatcher

class GraphQlSource :
    com.netflix.nfgsdk.internal.graphql.e.e.ParseError {

    private var baseUrl: String? = null
    private var coroutineDispatcher: CoroutineDispatcher? = null
    private var enabled: Boolean = false
    private var dataSource: com.netflix.nfgsdk.internal.graphql.impl.d.b.NetworkError? = null

    constructor()

    constructor(graphQlBaseUrl: String, dataRequestSender: AuthFailureError) {
        this.baseUrl = graphQlBaseUrl
        dataSource = com.netflix.nfgsdk.internal.graphql.impl.d.b.NetworkError(dataRequestSender)
    }

    companion object {
        @JvmStatic
        fun tintAndResize(drawable: Drawable?, tintColor: ColorStateList?, height: Int): Drawable? {
            if (drawable == null) return null;

            // mutate() comes first so the tint and bounds change only this drawable, not others
            // that share its state.
            val wrapDrawable = DrawableCompat.wrap(drawable.mutate())

            // The width keeps the aspect ratio at the requested height. For example, a 200x100
            // drawable asked for height 48 gives ratio 2.0 and bounds 0,0,96,48.
            val ratio = wrapDrawable.intrinsicWidth.toFloat() / wrapDrawable.intrinsicHeight.toFloat();
            val width = (ratio * height).toInt()
            // A height of zero or less leaves the bounds unchanged, but the tint is still applied.
            if (height > 0) wrapDrawable.setBounds(0, 0, width, height)
            tintColor?.let {
                DrawableCompat.setTintList(wrapDrawable, it)
            }
            return wrapDrawable
        }
    }

    // GraphQL base URL.
    override fun ParseError(): String? {
        return baseUrl
    }

    // Dispatcher for requests.
    override fun JSONException(): CoroutineDispatcher? {
        return coroutineDispatcher
    }

    // Whether the source is enabled.
    override fun NoConnectionError(): Boolean {
        return enabled
    }

    // HTTP engine that sends the requests.
    override fun NetworkError(): HttpEngine? {
        return dataSource
    }
}
