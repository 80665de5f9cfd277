// Stand-in for the client-logging library (com.netflix.cl): end of an action that failed.
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

class ActionFailed(action: Session, reason: String?) : SessionEnded(action, "reason" to reason)
