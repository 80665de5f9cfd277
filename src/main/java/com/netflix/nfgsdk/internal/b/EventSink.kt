/*
 * Records a named event by inserting a row into the app's own provider at the eventlog path built
 * from the package name. Any Exception, including a failed insert, is logged and swallowed, so
 * callers never see an error.
 */
package com.netflix.nfgsdk.internal.b

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log
import org.json.JSONObject

object EventSink {
    fun logEvent(context: Context, name: String, eventData: JSONObject?) {
        try {
            Log.NoConnectionError("nf_EventSink", "EventSink logEvent($name, $eventData)")
            val uri = Uri.parse("content://${context.packageName}.provider/eventlog")
            val values = ContentValues().apply {
                put("eventName", name)
                // A null eventData is stored as a null column value, not as text.
                put("eventData", eventData?.toString())
            }
            context.contentResolver.insert(uri, values)
        } catch (e: Exception) {
            Log.NoConnectionError("nf_EventSink", "EventSink logEvent($name, $eventData) failed with $e")
        }
    }
}
