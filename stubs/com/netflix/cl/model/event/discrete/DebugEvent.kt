// Stand-in for the client-logging library (com.netflix.cl): event holding free-form debug data.
package com.netflix.cl.model.event.discrete

import org.json.JSONObject

class DebugEvent(data: JSONObject?) : DiscreteEvent("data" to data)
