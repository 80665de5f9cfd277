// Stand-in for the client-logging library (com.netflix.cl): keeps contexts and open sessions and hands each record to the platform.
package com.netflix.cl

import android.util.Log
import com.netflix.cl.model.Data
import com.netflix.cl.model.context.Context
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object Logger {
    /** Kotlin callers also write Logger.INSTANCE; this getter has no field, so Java still reads the object's own INSTANCE. */
    val INSTANCE: Logger get() = this

    private var platform: Platform? = null
    private val contexts = LinkedHashMap<Class<*>, Context>()
    private val sessions = LinkedHashMap<Long, Session>()
    private var lastId = 0L

    /** Records made before start, or while no platform is set, are dropped. */
    @Synchronized
    fun start(platform: Platform) {
        this.platform = platform
    }

    /** A context stays on every later record until one of the same class replaces it or it is removed. */
    @Synchronized
    fun addContext(context: Context) {
        contexts.remove(context.javaClass)
        contexts[context.javaClass] = context
    }

    @Synchronized
    fun removeExclusiveContext(type: Class<out Context>) {
        contexts.remove(type)
    }

    @Synchronized
    fun logEvent(event: DiscreteEvent): Long = hand("event", ++lastId, event, null, null)

    @Synchronized
    fun logPriorityEvent(event: DiscreteEvent, path: String): Long = hand("event", ++lastId, event, null, path)

    @Synchronized
    fun startSession(session: Session): Long {
        val id = ++lastId
        hand("sessionStarted", id, session, id, null)
        sessions[id] = session
        return id
    }

    /** False when no open session has this id. */
    @Synchronized
    fun endSession(sessionId: Long): Boolean {
        val session = sessions.remove(sessionId) ?: return false
        hand("sessionEnded", ++lastId, session, sessionId, null)
        return true
    }

    /** Ends the open session the event names, with that event as its end record. */
    @Synchronized
    fun endSession(ended: SessionEnded): Boolean {
        val sessionId = sessions.entries.firstOrNull { it.value === ended.session }?.key ?: return false
        sessions.remove(sessionId)
        hand("sessionEnded", ++lastId, ended, sessionId, null)
        return true
    }

    @Synchronized
    fun cancelSession(sessionId: Long): Boolean {
        val session = sessions.remove(sessionId) ?: return false
        hand("sessionCanceled", ++lastId, session, sessionId, null)
        return true
    }

    @Synchronized
    fun flush() {
        platform?.flush()
    }

    private fun hand(kind: String, id: Long, data: Data, sessionId: Long?, path: String?): Long {
        val target = platform ?: return id
        try {
            val record = JSONObject().put("id", id).put("time", System.currentTimeMillis()).put("kind", kind)
                .put("sessionIds", JSONArray(sessions.keys)).put("event", data.toJSONObject())
                .put("contexts", JSONArray(contexts.values.map { it.toJSONObject() }))
            if (sessionId != null) record.put("sessionId", sessionId)
            target.send(record, path)
        } catch (e: JSONException) {
            Log.w("nf_cl", "dropped $kind $id: $e")
        }
        return id
    }
}
