package com.netflix.mediaclient.service.logging

import android.content.Context
import com.netflix.cl.Platform
import com.netflix.nfgsdk.internal.b.EventSink
import org.json.JSONObject

/**
 * The logger's platform (NoConnectionError.initLogger installs it): it holds each record until a
 * flush, and a flush hands every held record to the app's event log (EventSink). Records made
 * before the logging agent gives it a context wait for it.
 */
class valueOf : Platform, com.netflix.mediaclient.service.logging.a.AuthFailureError {
    private val pending = ArrayList<JSONObject>()
    private var context: Context? = null
    private var lastAdded: JSONObject? = null

    /** A record logged with a priority path is flushed at once. */
    @Synchronized
    override fun send(record: JSONObject, priorityPath: String?) {
        pending.add(record)
        lastAdded = record
        if (priorityPath != null) {
            flush()
        }
    }

    @Synchronized
    override fun flush() {
        val target = context ?: return
        for (record in pending) {
            EventSink.logEvent(target, eventName(record), record)
        }
        pending.clear()
        lastAdded = null
    }

    /** Gives the sink its context and flushes what waited for it. */
    @Synchronized
    fun NetworkError(context: Context) {
        this.context = context.applicationContext ?: context
        flush()
    }

    /** The record added since the last flush, or null. */
    @Synchronized
    override fun ParseError(): JSONObject? = lastAdded

    private fun eventName(record: JSONObject): String =
        record.optJSONObject("event")?.optJSONArray("type")?.optString(0)?.takeIf { it.isNotEmpty() }
            ?: record.optString("kind")
}
