// Stand-in for the client-logging library (com.netflix.cl): context holding the test allocations.
package com.netflix.cl.model.context

import org.json.JSONObject

class TestAllocations(allocations: JSONObject?) : Context("allocations" to allocations)
