/*
 * Adds test allocations to the logger's context as one JSON object that maps each allocation's
 * NetworkError() string to its JSONException() value.
 */
package com.netflix.nfgsdk.internal.g

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import org.json.JSONObject

internal object JSONException {
    fun AuthFailureError(allocations: List<com.netflix.nfgsdk.internal.graphql.data.ParseError.AllocateSyntheticTest>) {
        // associate keeps the last entry when two allocations share a key.
        val allocationsMap = allocations.associate { allocation ->
            allocation.NetworkError().toString() to allocation.JSONException()
        }
        val jsonObject = JSONObject(allocationsMap)
        Logger.addContext(TestAllocations(jsonObject))
    }
}
